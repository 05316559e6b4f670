// Stand-in for the Pangle/GroMore ad SDK's preload request (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo {
}

// Stand-in for the Pangle/GroMore ad SDK's privacy controller (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return true;
    }
}

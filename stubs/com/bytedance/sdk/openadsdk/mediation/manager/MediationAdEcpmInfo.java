// Stand-in for the Pangle/GroMore ad SDK's eCPM info of a shown ad (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;

    public MediationAdEcpmInfo(String sdkName, String slotId) {
        this.sdkName = sdkName;
        this.slotId = slotId;
    }

    public String getSdkName() { return sdkName; }

    /**
     * Fixed values from here on (empty, "0", 0, null); the SDK reports each shown ad's own.
     */
    public String getCustomSdkName() { return ""; }

    public String getSlotId() { return slotId; }

    public String getLevelTag() { return ""; }

    public String getEcpm() { return "0"; }

    public int getReqBiddingType() { return 0; }

    public String getErrorMsg() { return ""; }

    public String getRequestId() { return ""; }

    public String getRitType() { return ""; }

    public String getSegmentId() { return ""; }

    public String getChannel() { return ""; }

    public String getSubChannel() { return ""; }

    public String getAbTestId() { return ""; }

    public String getScenarioId() { return ""; }

    public Map<String, String> getCustomData() { return null; }
}

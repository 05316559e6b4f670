/*
 * Static store of the CP channel id, set by OrionData.initAppData, with negative values clamped to
 * 0.
 */
package com.evlato.orion.sdk.data.global;

/**
 * cp相关数据
 */
public class CpConfigData {

    private static volatile int mCpChannelId;

    public static int getCpChannelId() {
        return mCpChannelId;
    }

    public static void setCpChannelId(int cpChannelId) {
        mCpChannelId = cpChannelId < 0 ? 0 : cpChannelId;
    }
}

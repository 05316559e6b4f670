/*
 * Static store of publish values, written by OrionData.initPublishData before it builds the
 * publish part of events. Version strings must be non-empty, and the channel id is kept at 1 or
 * above.
 */
package com.evlato.orion.sdk.data.global;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.sdk.core.utils.StringHelper;

/**
 * 发行相关数据
 */
public class PublishConfigData {

    private static volatile int mChannelId;

    private static String mReunionSdkVer;
    private static String mSubChannelId;
    private static String mThirdPartySdkVer;

    public static int getChannelId() {
        return mChannelId;
    }

    public static String getReunionSdkVer() {
        return mReunionSdkVer;
    }

    public static String getSubChannelId() {
        return mSubChannelId;
    }

    public static String getThirdPartySdkVer() {
        return mThirdPartySdkVer;
    }

    public static void setChannelId(int channelId) {
        // Values below 1 become 1, so 0 or -3 store 1, while 42 stays 42.
        mChannelId = channelId < 1 ? 1 : channelId;
    }

    /**
     * An empty value throws, and the previously stored version stays.
     */
    public static void setReunionSdkVer(String reunionSdkVer) throws OrionIllegalParameterException {
        if (StringHelper.isRealEmpty(reunionSdkVer)) {
            throw new OrionIllegalParameterException("[can't use empty reunionSdkVer to init publish data.]");
        }
        mReunionSdkVer = reunionSdkVer;
    }

    /**
     * Stored as given, with no check, so null is accepted.
     */
    public static void setSubChannelId(String subChannelId) {
        mSubChannelId = subChannelId;
    }

    public static void setThirdPartySdkVer(String thirdPartySdkVer) throws OrionIllegalParameterException {
        if (StringHelper.isRealEmpty(thirdPartySdkVer)) {
            throw new OrionIllegalParameterException("[can't use empty thirdPartySdkVer to init publish data.]");
        }
        mThirdPartySdkVer = thirdPartySdkVer;
    }
}

/*
 * Holds process-wide ad adapter values in static fields. OrionData.initAdEventAdData fills them
 * from the ad config before it builds the ad part of events, and readers get whatever value was
 * last set.
 */
package com.evlato.orion.sdk.data.global;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.sdk.core.utils.StringHelper;

/**
 * 媒体sdk适配层数据
 */
public class AdConfigData {

    private static String mAdSdkVer;
    private static volatile int mMediaId;

    public static String getAdSdkVer() {
        return mAdSdkVer;
    }

    public static int getMediaId() {
        return mMediaId;
    }

    public static void setAdSdkVer(String adSdkVer) throws OrionIllegalParameterException {
        if (StringHelper.isRealEmpty(adSdkVer)) {
            throw new OrionIllegalParameterException("[can't use empty adSdkVer to init ad data.]");
        }
        mAdSdkVer = adSdkVer;
    }

    public static void setMediaId(int mediaId) {
        // Negative ids are stored as 0, so -1 becomes 0 while 7 stays 7.
        mMediaId = mediaId < 0 ? 0 : mediaId;
    }
}

package com.lanrelor.reunion.action;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.helper.AssetReader;

/**
 * Sub-channels whose packages are free of payment. The asset "specialSubChannel" (the one the
 * publisher reads for its special sub-channel) names the secondary channel id; a package without
 * that asset is no such sub-channel.
 */
public class SpecialChannelHelper {

    public static boolean isFreePayChannel(Activity activity) {
        String specialSubChannel = AssetReader.readAsset(activity, "specialSubChannel");
        if (TextUtils.isEmpty(specialSubChannel) || AppInfoHelper.getAppInfo() == null) {
            return false;
        }
        return String.valueOf(AppInfoHelper.getAppInfo().getSecondaryChannelId()).equals(specialSubChannel.trim());
    }
}

/*
 * Resolves an optional channel adapter by reflection when the class initializes and forwards
 * ad-option requests to it. It returns an empty string when the activity is null or the adapter
 * could not be created.
 */
package com.evlato.orion.sdk.core.adapter.helper;

import android.app.Activity;

import com.evlato.orion.sdk.thirdparty.IChannelAdapter;
import com.evlato.sdk.core.utils.LogHelper;

public class ChannelAdapterHelper {
    protected static final String THIRD_PARTY_PATH_NAME = "com.evlato.apiadapter.huawei.AdOptionsHelper";
    private volatile static IChannelAdapter channelAdapter;
    static {
        try {
            // Any failure here, including a failed cast, is caught and logged. Class loading still
            // succeeds and the field stays null.
            channelAdapter = (IChannelAdapter) Class.forName(THIRD_PARTY_PATH_NAME).newInstance();
        } catch (Exception e) {
            LogHelper.error("[init channelAdapter fail.]");
        }
    }

    public static String loadAdOptions(Activity activity, String url) {
        if (activity == null) {
            LogHelper.error("loadAdOptions fail, activity can not be null !");
            return "";
        }
        if (channelAdapter == null) {
            LogHelper.error("loadAdOptions fail, channelAdapter is not exists !");
            return "";
        }
        return channelAdapter.loadAdOptions(activity, url);
    }
}

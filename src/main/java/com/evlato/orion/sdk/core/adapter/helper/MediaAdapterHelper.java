/*
 * Resolves an optional media adapter by reflection when the class initializes and asks it for the
 * media channel. It returns an empty string when the context is null or the adapter could not be
 * created.
 */
package com.evlato.orion.sdk.core.adapter.helper;

import android.content.Context;

import com.evlato.orion.sdk.thirdparty.IMediaAdapter;
import com.evlato.sdk.core.utils.LogHelper;

public class MediaAdapterHelper {
    protected static final String THIRD_PARTY_PATH_NAME = "com.evlato.thirdparty.apiadapter.MediaAdapter";
    private volatile static IMediaAdapter mediaAdapter;
    static {
        try {
            // The exception is caught and logged, so later calls find a null adapter instead of
            // the class failing to load.
            mediaAdapter = (IMediaAdapter) Class.forName(THIRD_PARTY_PATH_NAME).newInstance();
        } catch (Exception e) {
            LogHelper.error("[init mediaAdapter fail.]");
        }
    }

    public static String getMediaChannel(Context context) {
        if (context == null) {
            LogHelper.error("getMediaChannel fail, context can not be null !");
            return "";
        }
        if (mediaAdapter == null) {
            LogHelper.error("getMediaChannel fail, mediaAdapter is not exists !");
            return "";
        }
        return mediaAdapter.getChannel(context, null);
    }
}

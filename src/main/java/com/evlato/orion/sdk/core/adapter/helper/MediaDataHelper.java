package com.evlato.orion.sdk.core.adapter.helper;

import android.content.Context;

import com.evlato.orion.sdk.core.adapter.media.IMediaData;
import com.evlato.sdk.core.utils.LogHelper;

/**
 * Helper for IMediaData.
 */
public class MediaDataHelper {
    protected static final String MEDIA_PATH_NAME = "com.evlato.sdk.core.adapter.media.MediaData";

    private volatile static IMediaData mediaDataInstance;

    static {
        // The MediaData class is optional. A failed load only logs and leaves the instance null,
        // so getClickId returns "".
        try {
            mediaDataInstance = (IMediaData) Class.forName(MEDIA_PATH_NAME).newInstance();
        } catch (Exception e){
            LogHelper.error("[init mediaData fail, please check if need MediaData !!!]");
        }
    }

    /**
     * get clickId from the media data.
     *
     * @param context the context.
     * @return The clickId, or an empty string if no media data is available.
     */
    public static String getClickId(Context context) {
        // Only the instance is checked; context is passed through unchecked.
        if (mediaDataInstance == null) {
            return "";
        }
        return mediaDataInstance.getClickId(context);
    }
}

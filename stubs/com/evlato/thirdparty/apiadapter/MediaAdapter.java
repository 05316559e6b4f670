// Stand-in for the media adapter that the analytics' MediaAdapterHelper loads by name, which wraps
// an outside attribution-media SDK that can't be had. It answers the app's media channel it keeps:
// empty until a test sets it.
package com.evlato.thirdparty.apiadapter;

import android.content.Context;

import com.evlato.orion.sdk.thirdparty.IMediaAdapter;

import org.json.JSONObject;

public class MediaAdapter implements IMediaAdapter {
    public static volatile String channel = "";

    @Override
    public String getChannel(Context context, JSONObject customObject) {
        return channel;
    }
}

// Stand-in for the media data that the analytics' MediaDataHelper loads by name, which wraps an
// outside attribution-media SDK that can't be had. It answers the click id it keeps: empty until a
// test sets it.
package com.evlato.sdk.core.adapter.media;

import android.content.Context;

import com.evlato.orion.sdk.core.adapter.media.IMediaData;

public class MediaData implements IMediaData {
    public static volatile String clickId = "";

    @Override
    public String getClickId(Context context) {
        return clickId;
    }
}

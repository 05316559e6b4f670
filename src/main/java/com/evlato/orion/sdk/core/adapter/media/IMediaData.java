/*
 * Supplies a click id string for a given Android context.
 */
package com.evlato.orion.sdk.core.adapter.media;

import android.content.Context;

public interface IMediaData {

    String getClickId(Context context);
}

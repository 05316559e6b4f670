/*
 * Default header set: keep-alive on Froyo and later API levels, plus cache-control no-cache
 * unconditionally.
 */
package com.evlato.sdk.core.network.http.params;

import android.os.Build;

public class DefaultHttpParams extends HttpParams {

    public DefaultHttpParams() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            addHttpParam(new KeepAlive());
        }
        addHttpParam(new CacheControl("no-cache"));
    }
}

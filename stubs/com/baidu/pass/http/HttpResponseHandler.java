// Stand-in for the com.baidu.pass.http client library (not on Maven Central): receives one
// request's outcome from PassHttpClient: a() on start, a(status, body, headers) on a 2xx reply or
// a(throwable, message) on an error, then b() on finish. The callbacks are posted on the given
// Looper, or run on the request's own thread when callbackInBackground is true.
package com.baidu.pass.http;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class HttpResponseHandler {
    private final Handler handler;

    public HttpResponseHandler(Looper looper, boolean callbackInBackground) {
        this.handler = callbackInBackground ? null : new Handler(looper);
    }

    void post(Runnable r) {
        if (handler == null) r.run();
        else handler.post(r);
    }

    protected abstract void a();

    protected abstract void a(int status, String body, HashMap<String, String> headers);

    protected abstract void a(Throwable throwable, String message);

    protected abstract void b();
}

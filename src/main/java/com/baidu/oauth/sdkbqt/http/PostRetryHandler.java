/*
 * Handles responses for AuthHttpRequester.post with the same replay-once logic as the GET handler
 * but with no 304 check. Any failure triggers a resend while the requester's shared retryEnabled
 * flag is still true, and the stored fields hold the original arguments for that resend.
 */
package com.baidu.oauth.sdkbqt.http;

import android.os.Looper;

import com.baidu.pass.http.HttpResponseHandler;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

class PostRetryHandler extends HttpResponseHandler
{
    
    /**
     * 请求结果回调
     */
    final RequestCallback callback;
    
    final AuthHttpRequester outerRequester;
    
    final String url;
    
    final RequestParams params;
    
    final HashMap headers;
    
    final List cookies;
    
    final String extra;
    
    final int flags;
    
    PostRetryHandler(AuthHttpRequester paramRequester, Looper paramLooper, boolean paramBoolean, RequestCallback paramRequestCallback, String paramString, RequestParams paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt)
    {
        super(paramLooper, paramBoolean);
        this.outerRequester = paramRequester;
        this.callback = paramRequestCallback;
        this.url = paramString;
        this.params = paramRequestParams;
        this.headers = paramHashMap;
        this.cookies = ParamCookie;
        this.extra = ParamUa;
        this.flags = paramInt;
    }
    
    @Override
    protected void a()
    {
    }
    
    @Override
    protected void a(int paramInt, String paramString, HashMap<String, String> paramHashMap)
    {
        this.callback.onSuccess(paramInt, paramString, paramHashMap);
    }
    
    @Override
    protected void a(Throwable paramThrow, String paramString)
    {
        if (this.outerRequester.retryEnabled)
        {
            // Clearing the flag first stops endless resending, because the replayed post gets a
            // new PostRetryHandler that sees false and reports its failure. Since the flag is
            // shared, a retry here also removes the retry from later requests on this requester.
            this.outerRequester.retryEnabled = false;
            this.outerRequester.post(this.url, this.params, this.headers, this.cookies, this.extra, this.flags, this.callback);
        }else {
            this.outerRequester.reportError(this.callback, paramThrow, paramString);
        }
    }
    
    @Override
    protected void b()
    {
        this.callback.onFinish();
    }
}

/*
 * Handles responses for AuthHttpRequester.get and stores every request argument, so a failed GET
 * can be replayed once through get. That call builds a fresh GetRetryHandler for the second
 * attempt. Whether to retry depends on the requester's shared retryEnabled flag, not on a
 * per-request count.
 */
package com.baidu.oauth.sdkbqt.http;

import android.os.Looper;

import com.baidu.pass.http.HttpErrorException;
import com.baidu.pass.http.HttpResponseHandler;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

class GetRetryHandler extends HttpResponseHandler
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
    
    GetRetryHandler(AuthHttpRequester paramRequester, Looper paramLooper, boolean paramBoolean, RequestCallback paramRequestCallback, String paramString, RequestParams paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt)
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
        // When the exception's a field equals 304, the shared flag is cleared first. That failure
        // is then reported instead of retried, and later requests on the same requester lose their
        // retry too.
        if ((paramThrow instanceof HttpErrorException) && (((HttpErrorException)paramThrow).a == 304))
        {
            this.outerRequester.retryEnabled = false;
        }
        if (this.outerRequester.retryEnabled)
        {
            // Cleared before resending so that a failure of the replayed request takes the else
            // branch. For example, the first failure retries and the second failure calls
            // reportError.
            this.outerRequester.retryEnabled = false;
            this.outerRequester.get(this.url, this.params, this.headers, this.cookies, this.extra, this.flags, this.callback);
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

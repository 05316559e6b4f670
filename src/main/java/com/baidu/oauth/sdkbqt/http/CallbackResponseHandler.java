/*
 * Adapts PassHttpClient results for sendRequest to a RequestCallback without any retry: its
 * overrides forward to onSuccess, to the requester's reportError and to onFinish.
 */
package com.baidu.oauth.sdkbqt.http;

import android.os.Looper;

import com.baidu.pass.http.HttpResponseHandler;

import java.util.HashMap;

class CallbackResponseHandler extends HttpResponseHandler
{
    
    /**
     * 请求结果回调
     */
    final RequestCallback callback;
    
    final AuthHttpRequester outerRequester;
    
    CallbackResponseHandler(AuthHttpRequester paramRequester, Looper paramLooper, boolean paramBoolean, RequestCallback paramRequestCallback)
    {
        super(paramLooper, paramBoolean);
        this.outerRequester = paramRequester;
        this.callback = paramRequestCallback;
    }
    
    @Override
    protected void a()
    {
    }
    
    @Override
    protected void a(int paramInt, String paramString, HashMap<String, String> paramHashMap)
    {
        // An exception thrown by the callback's onSuccess is sent back into the failure path, so
        // the caller then also gets onFailure with -201 or -203 for the same response.
        try
        {
            this.callback.onSuccess(paramInt, paramString, paramHashMap);
        }
        catch(Throwable e)
        {
            a(e, paramString);
        }
    }
    
    @Override
    protected void a(Throwable paramThrow, String paramString)
    {
        this.outerRequester.reportError(this.callback, paramThrow, paramString);
    }
    
    @Override
    protected void b()
    {
        this.callback.onFinish();
    }
}

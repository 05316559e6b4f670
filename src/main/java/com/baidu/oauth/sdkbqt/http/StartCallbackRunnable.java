package com.baidu.oauth.sdkbqt.http;

/**
 * Calls the callback's onStart; sendRequest posts it on the main looper.
 */
class StartCallbackRunnable implements Runnable
{
    final AuthHttpRequester outerRequester;
    
    final RequestCallback callback;
    
    StartCallbackRunnable(AuthHttpRequester paramRequester, RequestCallback paramRequestCallback)
    {
        this.outerRequester = paramRequester;
        this.callback = paramRequestCallback;
    }
    
    @Override
    public void run()
    {
        this.callback.onStart();
    }
}

package com.baidu.oauth.sdkbqt.http;

import java.util.HashMap;

/**
 * Receives the outcome of one AuthHttpRequester request: onStart, then onSuccess or onFailure,
 * then onFinish. Callbacks run on the main thread unless isCallbackInBackground returns true.
 */
public abstract class RequestCallback
{
    public void onStart()
    {
    }
    
    public abstract void onSuccess(int status, String body, HashMap<String, String> headers);
    
    public abstract void onFailure(Throwable throwable, int errCode, String msg);
    
    public void onFinish()
    {
    }
    
    public boolean isCallbackInBackground()
    {
        return false;
    }
}

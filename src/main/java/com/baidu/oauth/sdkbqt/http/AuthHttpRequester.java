/*
 * Sends HTTP requests through the shared PassHttpClient for the OAuth SDK and turns their results
 * into RequestCallback events. Each entry point first checks that an SDK context was captured and
 * that the network is up, and reports a failed check synchronously with onFailure then onFinish.
 * get and post wrap the callback in GetRetryHandler or PostRetryHandler, which may resend once.
 * sendRequest uses CallbackResponseHandler with no retry and can set a priority. The retryEnabled
 * flag belongs to the instance, so every request made through one requester shares it.
 */
package com.baidu.oauth.sdkbqt.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.oauth.sdkbqt.auth.BdOauthSdk;
import com.baidu.oauth.sdkbqt.internal.NetworkUtils;
import com.baidu.pass.http.HttpHashMap;
import com.baidu.pass.http.PassHttpClient;
import com.baidu.pass.http.PassHttpClientRequest;
import com.baidu.pass.http.PassHttpParamDTO;
import com.baidu.pass.http.ReqPriority;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public class AuthHttpRequester
{
    private PassHttpClient httpClient = PassHttpClient.a();
    /**
     * Read once when the requester is built, so a requester created while the SDK has no context
     * keeps null here, and every request it makes fails the -206 check.
     */
    private Context context = BdOauthSdk.getAuthInfo().getContext();
    // 请求失败时是否还允许重试一次
    boolean retryEnabled = true;
    
    /**
     * Used by get and post. The priority field g is not set here, unlike in the sendRequest
     * overload.
     */
    private PassHttpParamDTO createParamDto(String argString, RequestParams paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt)
    {
        PassHttpParamDTO basePassHttpParamDTO = new PassHttpParamDTO();
        basePassHttpParamDTO.a = argString;
        basePassHttpParamDTO.d = paramRequestParams;
        basePassHttpParamDTO.h = paramHashMap;
        basePassHttpParamDTO.b = ParamCookie;
        basePassHttpParamDTO.c = ParamUa;
        basePassHttpParamDTO.e = paramInt;
        return basePassHttpParamDTO;
    }
    
    private PassHttpParamDTO createParamDto(String argString, HttpHashMap httpHashMap, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt)
    {
        PassHttpParamDTO basePassHttpParamDTO = new PassHttpParamDTO();
        basePassHttpParamDTO.a = argString;
        basePassHttpParamDTO.d = httpHashMap;
        basePassHttpParamDTO.h = paramHashMap;
        basePassHttpParamDTO.b = ParamCookie;
        basePassHttpParamDTO.c = ParamUa;
        basePassHttpParamDTO.e = paramInt;
        return basePassHttpParamDTO;
    }
    
    /**
     * Used only by sendRequest. It builds the DTO through the HttpHashMap overload and then adds
     * the priority, so pri is the only difference from that DTO.
     */
    private PassHttpParamDTO createParamDto(String argString, ReqPriority pri, HttpHashMap paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt)
    {
        PassHttpParamDTO basePassHttpParamDTO = createParamDto(argString, paramRequestParams, paramHashMap, ParamCookie, ParamUa, paramInt);
        basePassHttpParamDTO.g = pri;
        return basePassHttpParamDTO;
    }
    
    /**
     * The class is matched by simple name. An exception whose class is named
     * SSLPeerUnverifiedException gives -203; a differently named subclass, a null throwable or
     * anything else gives -201. -203 is also the no-network code in checkPrerequisites, so the
     * code alone does not separate the two cases.
     */
    void reportError(RequestCallback paramHttpRequestCallbackInner, Throwable paramThrowable, String paramString)
    {
        int errCode;
        // 如果是SSL证书校验错误，则返回-203
    	if((paramThrowable != null) && SSLPeerUnverifiedException.class.getSimpleName().equals(paramThrowable.getClass().getSimpleName())){
    		errCode = -203;
    	}else
    	{
    		errCode = -201;   // 对于其他错误统一处理
    	}
    	
    	paramHttpRequestCallbackInner.onFailure(paramThrowable, errCode, paramString);
    }
    
    /**
     * Returns false after onFailure and onFinish have already run on the calling thread, so
     * callers must stop without using the callback again. The context is checked first because the
     * network check needs it.
     */
    private boolean checkPrerequisites(RequestCallback paramHttpRequestCallbackInner)
    {
        if(context == null)
        {
            paramHttpRequestCallbackInner.onFailure(null, -206, "SDK未初始化");
            paramHttpRequestCallbackInner.onFinish();
            return false;
        }
        if(!NetworkUtils.isNetworkAvailable(context))
        {
            paramHttpRequestCallbackInner.onFailure(null, -203, "网络异常");
            paramHttpRequestCallbackInner.onFinish();
            return false;
        }
        return true;
    }
    
    public PassHttpClientRequest sendRequest(String argString, ReqPriority pri, HttpHashMap paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt, RequestCallback paramHttpRequestCallbackInner)
    {
        // Queued on the main looper rather than run here, so it runs after the synchronous checks
        // below. When a check fails, onFailure and onFinish can reach the callback before this
        // runnable does.
        new Handler(Looper.getMainLooper()).post(new StartCallbackRunnable(this, paramHttpRequestCallbackInner));
        if(!checkPrerequisites(paramHttpRequestCallbackInner))
        {
            return null;
        }
        // No retry on this path, since CallbackResponseHandler reports the first failure directly.
        // A null return above means no request was issued.
        return httpClient.a(this.context, createParamDto(argString, pri, paramRequestParams, paramHashMap, ParamCookie, ParamUa, paramInt), new CallbackResponseHandler(this, Looper.getMainLooper(), paramHttpRequestCallbackInner.isCallbackInBackground(), paramHttpRequestCallbackInner));
    }
    
    public PassHttpClientRequest sendRequest(String argString, ReqPriority pri, HttpHashMap paramRequestParams, List<HttpCookie> ParamCookie, String ParamUa, int paramInt, RequestCallback paramHttpRequestCallbackInner)
    {
        return sendRequest(argString, pri, paramRequestParams, null, ParamCookie, ParamUa, paramInt, paramHttpRequestCallbackInner);
    }
    
    /**
     * Goes through the five-argument overload, which passes null for the map and 0 for the int.
     */
    public void get(String argString, RequestCallback paramHttpRequestCallbackInner)
    {
        get(argString, null, null, null, paramHttpRequestCallbackInner);
    }
    
    public void get(String argString, RequestParams paramRequestParams, RequestCallback paramHttpRequestCallbackInner)
    {
        get(argString, paramRequestParams, null, null, paramHttpRequestCallbackInner);
    }
    
    /**
     * Calls onStart synchronously, unlike sendRequest. The retry handler stores every argument so
     * a failure can be replayed through this same method, which means a retried GET calls onStart
     * and checkPrerequisites a second time.
     */
    public void get(String argString, RequestParams paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt, RequestCallback paramHttpRequestCallbackInner)
    {
        paramHttpRequestCallbackInner.onStart();
        if(!checkPrerequisites(paramHttpRequestCallbackInner))
        {
            return;
        }
        this.httpClient.a(this.context, createParamDto(argString, paramRequestParams, paramHashMap, ParamCookie, ParamUa, paramInt), new GetRetryHandler(this, Looper.getMainLooper(), paramHttpRequestCallbackInner.isCallbackInBackground(), paramHttpRequestCallbackInner, argString, paramRequestParams, paramHashMap, ParamCookie, ParamUa, paramInt));
    }
    
    public void get(String argString, RequestParams paramRequestParams, List<HttpCookie> ParamCookie, String ParamUa, RequestCallback paramHttpRequestCallbackInner)
    {
        get(argString, paramRequestParams, null, ParamCookie, ParamUa, 0, paramHttpRequestCallbackInner);
    }
    
    public void post(String argString, RequestParams paramRequestParams, RequestCallback paramHttpRequestCallbackInner)
    {
        post(argString, paramRequestParams, null, null, paramHttpRequestCallbackInner);
    }
    
    /**
     * Same flow as the full get overload, but through httpClient.b and PostRetryHandler. A retried
     * POST resends the same params.
     */
    public void post(String argString, RequestParams paramRequestParams, HashMap<String, String> paramHashMap, List<HttpCookie> ParamCookie, String ParamUa, int paramInt, RequestCallback paramHttpRequestCallbackInner)
    {
        paramHttpRequestCallbackInner.onStart();
        if(!checkPrerequisites(paramHttpRequestCallbackInner))
        {
            return;
        }
        this.httpClient.b(this.context, createParamDto(argString, paramRequestParams, paramHashMap, ParamCookie, ParamUa, paramInt), new PostRetryHandler(this, Looper.getMainLooper(), paramHttpRequestCallbackInner.isCallbackInBackground(), paramHttpRequestCallbackInner, argString, paramRequestParams, paramHashMap, ParamCookie, ParamUa, paramInt));
    }
    
    public void post(String argString, RequestParams paramRequestParams, List<HttpCookie> ParamCookie, String ParamUa, RequestCallback paramHttpRequestCallbackInner)
    {
        post(argString, paramRequestParams, null, ParamCookie, ParamUa, 0, paramHttpRequestCallbackInner);
    }
    
}

/*
 * Delivers HTTP results to callers on the Android main thread. Code in this package calls
 * onSuccess or onError with a RealResponse. onSuccess parses the body on the calling thread
 * through onParseResponse, and both methods then post onResponse or onFailure to the shared
 * main-looper Handler. JsonCallback parses bodies into a JSONObject and turns a parse failure into
 * onFailure.
 */
package com.evlato.sdk.core.logic.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpCallback<T> {

    static Handler sMainHandler = new Handler(Looper.getMainLooper());

    void onSuccess(RealResponse realResponse) {
        final T data = onParseResponse(realResponse.result);
        sMainHandler.post(() -> onResponse(data));
    }

    void onError(RealResponse realResponse) {
        // The message is the first non-empty value among result, errorMsg and the exception
        // message, else "unknown error". For a 500 whose error stream held busy, result is null,
        // so msg is busy.
        String msg = !TextUtils.isEmpty(realResponse.result) ? realResponse.result :
                (!TextUtils.isEmpty(realResponse.errorMsg) ? realResponse.errorMsg :
                        (realResponse.exception != null ? realResponse.exception.getMessage() : "unknown error"));
        sMainHandler.post(() -> onFailure(realResponse.code, msg));
    }

    public abstract void onResponse(T t);

    public abstract T onParseResponse(String responseStr);

    public abstract void onFailure(int code, String error);

    public static abstract class JsonCallback extends HttpCallback<JSONObject> {

        @Override
        public JSONObject onParseResponse(String responseStr) {
            try {
                return new JSONObject(responseStr);
            } catch (JSONException e) {
                LogHelper.printStackTrace(e);
                // Returning null signals a parse failure to onSuccess below.
                return null;
            }
        }

        @Override
        void onSuccess(RealResponse realResponse) {
            final JSONObject responseObj = onParseResponse(realResponse.result);
            sMainHandler.post(() -> {
                // An unparsable body is reported through onFailure with the raw result text, else
                // errorMsg, else "json parse error".
                if (responseObj==null){
                    String msg = "json parse error" ;
                    if (!TextUtils.isEmpty(realResponse.result)) {
                        msg = realResponse.result ;
                    } else if (!TextUtils.isEmpty(realResponse.errorMsg)) {
                        msg = realResponse.errorMsg ;
                    }
                    onFailure(realResponse.code , msg);
                }else{
                    onResponse(responseObj);
                }
             });
        }

    }


}

/*
 * Turns a finished HttpResponse into callbacks on the main thread. dispatchResult handles a
 * response whose body should be JSON, and dispatchFailure handles a failed request. Both post
 * onSuccess or onFailure through one shared handler on the main looper.
 */
package com.lanrelor.reunion.http3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing runs on the calling thread; the result is posted to the main thread.
 */
public abstract class ResponseCallback {
    static Handler sMainHandler = new Handler(Looper.getMainLooper());

    abstract void dispatchResult(HttpResponse response);

    abstract void dispatchFailure(HttpResponse response);

    static String failureMessage(HttpResponse response) {
        // The message is the first non-empty of the body, errorMsg and the exception's message,
        // else "unknown error". For a request that threw, result is null, so errorMsg wins.
        return !TextUtils.isEmpty(response.result) ? response.result :
                (!TextUtils.isEmpty(response.errorMsg) ? response.errorMsg :
                        (response.exception != null ? response.exception.getMessage() : "unknown error"));
    }

    public static abstract class JsonResponseCallback extends ResponseCallback {

        public abstract void onSuccess(JSONObject jsonObject);

        public abstract void onFailure(int code, String message);

        /**
         * An unparseable body becomes onFailure with the body as message.
         */
        @Override
        void dispatchResult(HttpResponse response) {
            JSONObject json = null;
            try {
                json = new JSONObject(response.result);
            } catch (JSONException | NullPointerException e) {
                ReunionLog.printStackTrace(e);
            }
            // json is reassigned inside the try, so the lambda needs this final copy to capture
            // it.
            final JSONObject result = json;
            sMainHandler.post(() -> {
                if (result == null) {
                    // An empty body gets the fixed text "json parse error", because it has nothing
                    // to show.
                    onFailure(response.code, TextUtils.isEmpty(response.result) ? "json parse error" : response.result);
                } else {
                    onSuccess(result);
                }
            });
        }

        @Override
        void dispatchFailure(HttpResponse response) {
            final String msg = failureMessage(response);
            sMainHandler.post(() -> onFailure(response.code, msg));
        }
    }
}

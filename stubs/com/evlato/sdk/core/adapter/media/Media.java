// Stand-in for the media adapter that the analytics library loads by name (MediaHelper), which wraps
// an outside attribution-media SDK that can't be had. It hands nothing on: it keeps, in call order,
// what it was given, so the caller can read it back, and reports each callback event as delivered.
package com.evlato.sdk.core.adapter.media;

import android.app.Activity;
import android.content.Context;

import com.evlato.orion.sdk.core.adapter.newmedia.IMediaCallbackResult;
import com.evlato.orion.sdk.core.adapter.newmedia.INewMedia;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Media implements INewMedia {
    /** One call: the method's name and what it was given (the JSON, an activity's class name, or "eventName json"). */
    public static final class Call {
        public final String method;
        public final String given;

        Call(String method, String given) {
            this.method = method;
            this.given = given;
        }

        @Override
        public String toString() {
            return method + "(" + given + ")";
        }
    }

    private static final List<Call> calls = new CopyOnWriteArrayList<>();

    /** What every instance was given so far, in call order. */
    public static List<Call> calls() {
        return new ArrayList<>(calls);
    }

    private static void record(String method, Object given) {
        calls.add(new Call(method, String.valueOf(given)));
    }

    @Override
    public void onApplicationCreate(Context context) {
        record("onApplicationCreate", context.getPackageName());
    }

    @Override
    public void reportRegisterEvent(JSONObject jsonObject) {
        record("reportRegisterEvent", jsonObject);
    }

    @Override
    public void reportInfullEvent(JSONObject jsonObject) {
        record("reportInfullEvent", jsonObject);
    }

    @Override
    public void reportLoginEvent(JSONObject jsonObject) {
        record("reportLoginEvent", jsonObject);
    }

    @Override
    public void reportCustomEvent(JSONObject jsonObject) {
        record("reportCustomEvent", jsonObject);
    }

    @Override
    public void onResume(Activity context) {
        record("onResume", context.getClass().getName());
    }

    @Override
    public void onPause(Activity context) {
        record("onPause", context.getClass().getName());
    }

    @Override
    public void reportGameAddiction(JSONObject jsonObject) {
        record("reportGameAddiction", jsonObject);
    }

    @Override
    public void callbackEventName(String eventName, JSONObject jsonObject, IMediaCallbackResult callback) {
        record("callbackEventName", eventName + " " + jsonObject);
        callback.onSuccess();
    }
}

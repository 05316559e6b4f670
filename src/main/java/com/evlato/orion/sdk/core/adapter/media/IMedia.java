/*
 * Declares the lifecycle hooks (application create, activity resume and pause) and the
 * JSON-payload report methods for register, Infull, login, custom and game-addiction events.
 */
package com.evlato.orion.sdk.core.adapter.media;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public interface IMedia {

    void onApplicationCreate(Context context);

    void reportRegisterEvent(JSONObject jsonObject);

    void reportInfullEvent(JSONObject jsonObject);

    void reportLoginEvent(JSONObject jsonObject);

    void reportCustomEvent(JSONObject jsonObject);

    void onResume(Activity context);

    void onPause(Activity context);

    void reportGameAddiction(JSONObject jsonObject);
}

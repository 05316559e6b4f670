/*
 * Declares hooks for application and activity init, the splash and privacy steps, Activity
 * lifecycle events, new intents, activity results, and game start and end reports. All of them
 * return void. Only onSplashInit and onPrivacyInit take a listener, and onEventCallback takes a
 * Handler.Callback.
 */
package com.lanrelor.reunion.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lanrelor.reunion.core.constant.PlayerState;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;

import org.json.JSONObject;

/**
 * The channel's application and activity stages.
 */
public interface IActivityAdapter {
    void onApplicationInit(Context application);

    void onActivityInit(Context activity);

    void onSplashInit(Activity activity, ReunionCommonListener listener);

    void onPrivacyInit(Activity activity, ReunionPrivacyListener listener);

    void onDeviceInfoCallback(String deviceInfo);

    void onEventCallback(Handler.Callback cb);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    /**
     * onStop and onRestart, unlike the other lifecycle hooks, also receive the PlayerState and a
     * JSONObject of pvp info.
     */
    void onStop(Activity activity, PlayerState state, JSONObject pvpInfo);

    void onDestroy(Activity activity);

    void onRestart(Activity activity, PlayerState state, JSONObject pvpInfo);

    void onNewIntent(Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * The game start and end reports both carry the user id as a long and a JSONObject of extra
     * params.
     */
    void reportGameStart(Activity activity, long userId, JSONObject extraParams);

    void reportGameEnd(Activity activity, long userId, JSONObject extraParams);
}

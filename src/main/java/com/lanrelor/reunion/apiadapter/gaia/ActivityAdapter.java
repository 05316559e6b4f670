/*
 * Adapts the reunion activity hooks onto GaiaPublishManager. onApplicationInit hands over the
 * Application and package name, and onActivityInit builds a PublishConfig and registers a
 * switch-account handler. The handler lets a registered reunion listener decide when the quit to
 * the login activity happens. Splash and privacy callbacks complete at once. Device info gets the
 * ad media id and CP channel id added before it is passed to setBaseInfo.
 */
package com.lanrelor.reunion.apiadapter.gaia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.config.PublishConfig;
import com.lanrelor.publisher.core.listener.PublishGameQuitListener;
import com.lanrelor.publisher.core.listener.PublishSwitchAccountListener;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.apiadapter.IActivityAdapter;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.constant.PlayerState;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.core.listener.ReunionGameQuitListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionSwitchAccountListener;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdapter implements IActivityAdapter {


    @Override
    public void onApplicationInit(Context application) {
        // The Context is cast to Application, so passing any other Context throws
        // ClassCastException.
        GaiaPublishManager.getInstance().initApplication((Application) application, application.getPackageName());
    }

    @Override
    public void onActivityInit(Context activity) {
        // Debug mode follows the configured server mode, and log mode is 1 only when ReunionLog
        // debug is on, otherwise 0.
        PublishConfig config = new PublishConfig.builder()
                .initDebugMode(SDKConfig.getServerMode().getServerMode())
                .initLogMode(ReunionLog.isDEBUG() ? 1 : 0)
                .build();
        GaiaPublishManager.getInstance().init((Activity) activity, config);
        // Gaia calls this handler when the account is switched, and the quit back to the login
        // activity only runs through publishGameQuitListener.onQuit.
        GaiaPublishManager.getInstance().setSwitchAccountListener2(new PublishSwitchAccountListener() {
            @Override
            public void onSwitch(final PublishGameQuitListener publishGameQuitListener) {
                ReunionSwitchAccountListener switchAccountListener = ReunionSDK.getSwitchAccountListener();
                // With no game listener registered, the quit to the login activity runs
                // immediately.
                if (switchAccountListener == null) {
                    publishGameQuitListener.onQuit(ReunionSDK.getLoginActivity());
                } else {
                    // With a listener, the game controls timing; if it never calls onQuit, Gaia is
                    // never told to quit.
                    switchAccountListener.onSwitch(new ReunionGameQuitListener() {
                        @Override
                        public void onQuit() {
                            publishGameQuitListener.onQuit(ReunionSDK.getLoginActivity());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onSplashInit(Activity activity, ReunionCommonListener listener) {
        // No splash is shown; the listener finishes immediately.
        listener.onFinish();
    }

    @Override
    public void onPrivacyInit(Activity activity, ReunionPrivacyListener listener) {
        // No privacy dialog is shown; agreement is reported immediately.
        listener.onAgree();
    }


    @Override
    public void onDeviceInfoCallback(String deviceInfo) {
        try {
            JSONObject deviceInfoJson;
            // A blank string becomes an empty object, so the two ids are still sent, for example
            // as {"mediaId":…,"cpChannelId":…}.
            if (CommonUtil.isBlank(deviceInfo)) {
                deviceInfoJson = new JSONObject();
            } else {
                deviceInfoJson = new JSONObject(deviceInfo);
            }

            deviceInfoJson.put("mediaId", ReunionSDK.getAdMediaId());
            deviceInfoJson.put("cpChannelId", AppInfoHelper.getCpChannelId());

            // The string is replaced only after both puts succeed; if parsing fails, the
            // JSONException is logged and the original string goes to setBaseInfo unchanged.
            deviceInfo = deviceInfoJson.toString();
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        GaiaPublishManager.getInstance().setBaseInfo(deviceInfo);
    }

    @Override
    public void onEventCallback(Handler.Callback cb) {
        GaiaPublishManager.getInstance().setEventCallback2(cb);
    }

    @Override
    public void onCreate(Activity activity) {
        ReunionLog.debug("ActivityAdapter onCreate");
        GaiaPublishManager.getInstance().onCreate(activity);
    }

    /**
     * Only onCreate, onDestroy and onActivityResult are forwarded to GaiaPublishManager; the other
     * lifecycle and report hooks do nothing.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity, PlayerState state, JSONObject pvpInfo) {

    }

    @Override
    public void onDestroy(Activity activity) {
        GaiaPublishManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity, PlayerState state, JSONObject pvpInfo) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        GaiaPublishManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void reportGameStart(Activity activity, long userId, JSONObject extraParams) {

    }

    @Override
    public void reportGameEnd(Activity activity, long userId, JSONObject extraParams) {

    }
}

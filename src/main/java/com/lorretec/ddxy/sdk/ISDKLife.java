/*
 * Declares the lifecycle, permission, activity-result and game-event callbacks that an SDK adapter
 * receives from the application and its activity. SDKCommon implements all of them, most as empty
 * defaults.
 */
package com.lorretec.ddxy.sdk;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.lorretec.ddxy.MainActivity;

public interface ISDKLife {
    void onConfigurationChanged(Configuration newConfig);
    /**
     * Gives the adapter its host activity; SDKCommon keeps it for sendToJS, inflation and resource
     * lookups.
     */
    void onCreateBase(MainActivity a);
    void onNewIntent(Intent intent);
    void onAppCreate(Application app);
    void onAppTerminate();
    void onStart();
    void onStop();
    void onCreate(Bundle savedInstanceState);
    void onRestart();
    void onResume();
    void onPause();
    void onDestroy();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults);
    void onPermissionReqFinish();
    void onGameEvent(String event, JSONObject data);
}

/*
 * Retries loading the server app config from connectivity broadcasts, but only when a connected
 * network is active and AppInfoHelper reports the config as not yet loaded.
 */
package com.lanrelor.reunion.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * When the network comes back before the server config was loaded, asks for it again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || AppInfoHelper.isServerConfigLoaded()) {
            return;
        }
        ReunionLog.i("network connected, load the server config again.");
        // Each broadcast that passes these checks starts a load of its own, until
        // isServerConfigLoaded turns true.
        AppInfoHelper.initServerAppConfig(null);
    }
}

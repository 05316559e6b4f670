package com.lanrelor.publisher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.utils.NetUtil;

/**
 * Asks for the server config again when the network comes back before it was loaded.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && NetUtil.isNetworkConnected(context) && !AppInfoHelper.isServerConfigLoaded()) {
            AppInfoHelper.initServerAppConfig(null);
        }
    }
}

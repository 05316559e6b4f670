/*
 * Keeps retrying the server app config load until it succeeds. If the config is not loaded yet, it
 * registers a connectivity-change receiver on the publish manager's activity. It then starts a
 * timer that calls AppInfoHelper.initServerAppConfig after 15 seconds and every 30 seconds after
 * that. The timer cancels itself once the callback reports success.
 */
package com.lanrelor.publisher.config2;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.callback.InitCallback;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.receiver.NetworkChangeReceiver;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: 配置检查处理
 */

public class ServerConfigChecker {

    public static void checkServerConfigInit() {
        // Returning here when the config is already loaded means no receiver is registered and no
        // timer is started.
        if (AppInfoHelper.isServerConfigLoaded()) {
            PublishLog.warn("checkServerConfigInit, serverConfig has init !");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        // A new receiver is registered on each call that gets past the loaded check.
        GaiaPublishManager.getInstance().getActivity().registerReceiver(receiver, filter);

        Timer timer = new Timer();
        // 15s后启动任务，每30s执行一次
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppInfoHelper.initServerAppConfig(new InitCallback() {
                    @Override
                    public void onInit(boolean isInit) {
                        if (isInit) {
                            // Cancelling on success stops any later runs. When isInit is false,
                            // the timer simply fires again 30 seconds later, so a failed load is
                            // retried, for example at 15 s, 45 s, 75 s and so on.
                            timer.cancel();
                        }
                    }
                });
            }
        }, 15000L, 30000L);
    }
}

/*
 * Retries the server configuration load in the background until one attempt succeeds, and
 * registers a network change receiver on the given activity. AppInfoHelper.isServerConfigLoaded is
 * checked once at call time; after that a Timer starts the first load 15 seconds later and another
 * every 30 seconds. The FlagListener passed to each load cancels the timer on its first success,
 * so the loaded check is not repeated between ticks.
 */
package com.lanrelor.reunion.config2;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.receiver.NetworkChangeReceiver;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 服务端配置信息定时获取调度任务
 */
public class ServerConfigChecker {
    public static void scheduleServerConfigCheck(Activity activity) {
        if (AppInfoHelper.isServerConfigLoaded()) {
            ReunionLog.warn("checkServerConfigInit cancel, serverConfig has init !");
            return;
        }

        //注册网络监视器
        IntentFilter netIntentFilter = new IntentFilter();
        //注意，这里添加的是CONNECTIVITY_CHANGE意图。代表网络连接发生改变的事件
        netIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Every call that gets past the loaded check registers another receiver instance on this
        // activity.
        activity.registerReceiver(new NetworkChangeReceiver(), netIntentFilter);

        final Timer timer = new Timer();
        // Timer runs the task on its own background thread, not the UI thread; the delay and
        // period are in milliseconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppInfoHelper.initServerAppConfig(new FlagListener() {
                    @Override
                    public void onFinish(boolean flag) {
                        if (flag) {
                            // timer is final so the nested listener can capture it; cancelling
                            // stops later runs, while a failed load just waits for the next
                            // 30-second tick.
                            timer.cancel();
                            ReunionLog.i("[ScheduleTask] initServerAppConfig success.");
                        } else {
                            ReunionLog.error("[ScheduleTask] initServerAppConfig fail.");
                        }
                    }
                });
            }
        }, 15000, 30000);
    }

}

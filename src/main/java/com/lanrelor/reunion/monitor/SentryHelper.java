/*
 * Creates an APM adapter by reflection when the app's monitor switch allows it. It then forwards
 * user identity, order numbers, tags, breadcrumbs, messages and exceptions to that adapter. The
 * static adapter is null until init succeeds. Each forwarding method checks it through
 * isAdapterMissing and, when it is missing, logs and does nothing; the tag methods return 0.
 */
package com.lanrelor.reunion.monitor;

import android.content.Context;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.thirdparty.ApmBreadcrumb;
import com.lanrelor.reunion.thirdparty.GaiaApmLevel;
import com.lanrelor.reunion.thirdparty.apiadapter.ISentryAdapter;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * Sentry Helper
 */
public class SentryHelper {

    /**
     * Declared volatile so an adapter set by init on one thread is seen by forwarding calls on
     * other threads.
     */
    private static volatile ISentryAdapter adapter;

    public static void init(Context context, AppInfo appInfo, String dsn) {
        // Without appInfo the switch cannot be read, so init stops and any earlier adapter is
        // kept.
        if (appInfo == null) {
            ReunionLog.error("initSentry fail, appInfo is null !");
            return;
        }
        // 0 means the monitor switch is off
        if (appInfo.getMonitorSwitch() != 0) {
            try {
                adapter = (ISentryAdapter) Class.forName("com.lanrelor.reunion.thirdparty.apiadapter.apm.SentryAdapter").newInstance();
                // The DSN is passed through unchecked. The adapter is stored first, so it stays
                // set even if its init throws.
                adapter.init(context, dsn);
            } catch (Exception e) {
                ReunionLog.error("initSentry fail, error exception:" + e.getMessage());
            }
        } else {
            ReunionLog.i("initSentry fail, monitorSwitch is disabled !");
        }
    }

    public static void setUserIdentity(String userId, String email) {
        // The log label for this call is "setUserId", which matches the adapter method rather than
        // this wrapper's name.
        if (isAdapterMissing("setUserId")) {
            return;
        }
        adapter.setUserId(userId, email);
    }

    public static void setOrderNo(String orderNo) {
        if (isAdapterMissing("setOrderNo")) {
            return;
        }
        adapter.setOrderNo(orderNo);
    }

    public static int setTag(String key, String value) {
        if (isAdapterMissing("setTag")) {
            return 0;
        }
        return adapter.setTag(key, value);
    }

    public static int removeTag(String key) {
        if (isAdapterMissing("removeTag")) {
            return 0;
        }
        return adapter.removeTag(key);
    }

    public static void addBreadcrumb(ApmBreadcrumb breadcrumb) {
        if (isAdapterMissing("addBreadcrumb")) {
            return;
        }
        adapter.addBreadcrumb(breadcrumb);
    }

    public static void captureMessage(String msg, GaiaApmLevel level) {
        if (isAdapterMissing("captureMessage")) {
            return;
        }
        adapter.captureMessage(msg, level);
    }

    public static void captureException(Throwable throwable) {
        if (isAdapterMissing("captureException")) {
            return;
        }
        adapter.captureException(throwable);
    }

    private static boolean isAdapterMissing(String action) {
        if (adapter == null) {
            ReunionLog.error(String.format("%s fail, apmAdapter is not exists, please init sdk first !", action));
            return true;
        }
        return false;
    }
}

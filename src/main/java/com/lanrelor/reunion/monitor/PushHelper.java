/*
 * Loads a push-notification adapter by reflection and forwards calls to it. These cover binding a
 * user, reading the registration id, permission results and local notifications. init must run
 * first. If loading fails, the static adapter stays null. Every other method then logs and returns
 * without acting, giving "" or -1 where a value is expected.
 */
package com.lanrelor.reunion.monitor;

import android.content.Context;

import com.lanrelor.reunion.core.bean.GaiaNotification;
import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.thirdparty.apiadapter.IPushAdapter;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * 消息推送Helper
 */
public class PushHelper {

    private static IPushAdapter adapter;

    public static void init(Context context, ReunionConfig config) {
        try {
            // Loading is attempted on every init call with no precondition. The adapter is stored
            // before its init runs, so an exception from init still leaves it set.
            adapter = (IPushAdapter) Class.forName("com.lanrelor.reunion.thirdparty.apiadapter.push.PushAdapter").newInstance();
            adapter.init(context, config);
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
            ReunionLog.error("initJPush fail, error exception:" + e.getMessage());
        }
    }

    public static void bindUserService(int userId, String tags) {
        if (adapter == null) {
            ReunionLog.error("setTags fail, pushAdapter is null");
            return;
        }
        // The numeric user id is passed as its decimal string, and the tags string is passed
        // unchanged.
        adapter.bindUserService(String.valueOf(userId), tags);
    }

    public static String getRegistrationId() {
        if (adapter == null) {
            ReunionLog.error("getJPushRID fail, pushAdapter is null");
            return "";
        }
        return adapter.getRegistrationId();
    }

    public static void onNotificationPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (adapter == null) {
            ReunionLog.error("onNotificationPermissionResult fail, pushAdapter is null");
            return;
        }
        // Forwards the three arguments of an Android permission result unchanged.
        adapter.onNotificationPermissionResult(requestCode, permissions, grantResults);
    }

    public static int getNotificationStatus() {
        if (adapter == null) {
            ReunionLog.error("getNotificationStatus fail, pushAdapter is null");
            // Returns -1 when no adapter is loaded.
            return -1;
        }
        return adapter.getNotificationStatus();
    }

    public static void addLocalNotification(GaiaNotification notification) {
        if (adapter == null) {
            ReunionLog.error("addLocalNotification fail, pushAdapter is null");
            return;
        }
        adapter.addLocalNotification(notification);
    }

    public static void removeLocalNotification(long id) {
        if (adapter == null) {
            ReunionLog.error("removeLocalNotification fail, pushAdapter is null");
            return;
        }
        adapter.removeLocalNotification(id);
    }

    public static void clearLocalNotifications() {
        if (adapter == null) {
            ReunionLog.error("clearLocalNotifications fail, pushAdapter is null");
            return;
        }
        // Clearing maps to the adapter's removeAllLocalNotifications.
        adapter.removeAllLocalNotifications();
    }
}

/*
 * Static facade for notifications. Each method forwards directly to PushHelper and adds no checks
 * of its own.
 */
package com.lanrelor.reunion;

import com.lanrelor.reunion.core.bean.GaiaNotification;
import com.lanrelor.reunion.monitor.PushHelper;

public class GaiaPush {

    public static void addLocalNotification(GaiaNotification notification) {
        PushHelper.addLocalNotification(notification);
    }

    public static int getNotificationStatus() {
        return PushHelper.getNotificationStatus();
    }

    public static String getRegistrationId() {
        return PushHelper.getRegistrationId();
    }

    /**
     * The public name says removeAll, but the call goes to PushHelper.clearLocalNotifications.
     */
    public static void removeAllLocalNotifications() {
        PushHelper.clearLocalNotifications();
    }

    public static void removeLocalNotification(long notificationId) {
        PushHelper.removeLocalNotification(notificationId);
    }

}

package com.lanrelor.reunion.thirdparty.apiadapter;

import android.content.Context;

import com.lanrelor.reunion.core.bean.GaiaNotification;
import com.lanrelor.reunion.core.config.ReunionConfig;

import java.util.Set;

public interface IPushAdapter {

    /**
     * Initialize the third-party SDK.
     */
    void init(Context applicationContext, ReunionConfig reunionConfig);

    /**
     * Get the pushId
     */
    String getRegistrationId();
    // 获取设备通知栏状态
    int getNotificationStatus();


    /**
     * Set the alias for push device.
     */
    void setAlias(String alias);

    /**
     * set tag
     */
    void setTags(Set<String> tags);


    /**
     * Bind the user to a push service.
     *
     * @param gaiaId      userId
     * @param serviceName name of the service
     */
    void bindUserService(String gaiaId, String serviceName);



    /**
     * add local notification
     *
     * @param gaiaNotification notification to add
     */
    void addLocalNotification(GaiaNotification gaiaNotification);

    /**
     * @param notificationId to remove
     */
    void removeLocalNotification(long notificationId);

    /**
     * Clears local notifications added through addLocalNotification.
     */
    void removeAllLocalNotifications();

    /**
     * Receives the arguments of an Activity permission callback. permissions and grantResults are
     * parallel arrays.
     */
    void onNotificationPermissionResult(int requestCode, String[] permissions, int[] grantResults );

}

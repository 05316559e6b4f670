// Stand-in for the push adapter that reunion's PushHelper loads by name, which wraps an outside push
// SDK that can't be had. It makes this app's registration id once (a random UUID kept in the app's
// preferences), keeps the alias and tags it is given (binding a user sets the alias to the user's
// id and the tags to the service name), and posts and removes the local notifications through
// Android's NotificationManager (each on the main looper after its delay, in milliseconds). The
// notification status is what NotificationManager says: 1 enabled, 0 not.
package com.lanrelor.reunion.thirdparty.apiadapter.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanrelor.reunion.core.bean.GaiaNotification;
import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.thirdparty.apiadapter.IPushAdapter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushAdapter implements IPushAdapter {
    private static final String CHANNEL = "local";

    public static volatile String alias;
    public static volatile Set<String> tags = Collections.emptySet();

    private Context context;
    private NotificationManager manager;
    private String registrationId;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The local notifications added, by id, each with its post (waiting or done). */
    private final Map<Long, Runnable> local = new ConcurrentHashMap<>();

    @Override
    public void init(Context applicationContext, ReunionConfig reunionConfig) {
        context = applicationContext.getApplicationContext();
        manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Local notifications", NotificationManager.IMPORTANCE_DEFAULT));
        SharedPreferences prefs = context.getSharedPreferences("push.standin", Context.MODE_PRIVATE);
        registrationId = prefs.getString("registrationId", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
            prefs.edit().putString("registrationId", registrationId).apply();
        }
    }

    @Override
    public String getRegistrationId() {
        return registrationId;
    }

    @Override
    public int getNotificationStatus() {
        return manager.areNotificationsEnabled() ? 1 : 0;
    }

    @Override
    public void setAlias(String alias) {
        PushAdapter.alias = alias;
    }

    @Override
    public void setTags(Set<String> tags) {
        PushAdapter.tags = new HashSet<>(tags);
    }

    @Override
    public void bindUserService(String gaiaId, String serviceName) {
        setAlias(gaiaId);
        setTags(TextUtils.isEmpty(serviceName) ? Collections.emptySet() : Collections.singleton(serviceName));
    }

    @Override
    public void addLocalNotification(GaiaNotification gaiaNotification) {
        long id = gaiaNotification.getNotificationId();
        Bundle extras = new Bundle();
        extras.putString("extra", gaiaNotification.getExtra());
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(gaiaNotification.getTitle())
                .setContentText(gaiaNotification.getContent())
                .addExtras(extras)
                .build();
        Runnable post = () -> manager.notify((int) id, notification);
        main.removeCallbacks(local.put(id, post));
        main.postDelayed(post, gaiaNotification.getDelayTime());
    }

    @Override
    public void removeLocalNotification(long notificationId) {
        Runnable post = local.remove(notificationId);
        if (post != null) {
            main.removeCallbacks(post);
            manager.cancel((int) notificationId);
        }
    }

    @Override
    public void removeAllLocalNotifications() {
        for (Long id : local.keySet()) {
            removeLocalNotification(id);
        }
    }

    /** The status is read from NotificationManager at each ask, so a permission answer needs no work. */
    @Override
    public void onNotificationPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

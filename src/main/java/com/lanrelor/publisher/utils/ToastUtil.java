/*
 * Shows toast messages through one shared Toast that every call reuses, so a new message replaces
 * the text, duration and gravity of the current toast instead of queuing another one. The work is
 * posted to the UI thread of the Activity passed in.
 */
package com.lanrelor.publisher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;

    private ToastUtil() {
    }

    public static void showShortToast(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        showToast(context, msg, duration, Gravity.CENTER);
    }

    /**
     * The context must be an Activity because it is cast to post the work, while the toast itself
     * is built from the application context. Whitespace-only messages are dropped. A gravity of 0
     * leaves the shared toast's previous gravity in place.
     */
    public static void showToast(final Context context, final String msg, final int duration, final int gravity) {
        if (context == null || msg.trim().isEmpty()) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(context.getApplicationContext(), "", duration);
                }
                if (gravity != 0) {
                    mToast.setGravity(gravity, 0, 0);
                }
                mToast.setText(msg);
                mToast.setDuration(duration);
                mToast.show();
            }
        });
    }

}

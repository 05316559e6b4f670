/*
 * Shows a toast on the main thread, reusing one static Toast so a new message replaces the current
 * text. The shorter overloads default to duration 0 (Toast.LENGTH_SHORT) and gravity 17
 * (Gravity.CENTER). Gravity 0 keeps the toast's existing gravity.
 */
package com.lanrelor.reunion.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {
   /**
    * Created lazily on the UI thread from the application context, so it holds no caller activity.
    */
   private static Toast toast;

   public static void show(final Context context, final int resId) {
      show(context, context.getString(resId), 0);
   }

   public static void show(final Context context, final String info) {
      show(context, info, 0);
   }

   public static void show(final Context context, final String info, final int duration) {
      show(context, info, duration, 17);
   }

   public static void show(final Context context, final String info, final int duration, final int gravity) {
      // A null context or whitespace-only text shows nothing.
      if (null != context && !info.trim().isEmpty()) {
         Runnable task = new Runnable() {
            public void run() {
               if (null == ToastHelper.toast) {
                  ToastHelper.toast = Toast.makeText(context.getApplicationContext(), "", duration);
               }

               if (0 != gravity) {
                  ToastHelper.toast.setGravity(gravity, 0, 0);
               }

               ToastHelper.toast.setText(info);
               ToastHelper.toast.setDuration(duration);
               ToastHelper.toast.show();
            }
         };
         // runOnUiThread runs at once when already on the UI thread; non-activity contexts post to
         // the main looper.
         if (context instanceof Activity) {
            ((Activity)context).runOnUiThread(task);
         } else {
            new Handler(Looper.getMainLooper()).post(task);
         }
      }
   }
}

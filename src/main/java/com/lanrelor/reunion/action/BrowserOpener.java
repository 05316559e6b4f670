/*
 * Opens a URL with an ACTION_VIEW intent. When no app can handle it, the ActivityNotFoundException
 * is logged and the call returns normally. Afterwards the resolved handler's class name is logged
 * at debug level.
 */
package com.lanrelor.reunion.action;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanrelor.reunion.utils.ReunionLog;

public class BrowserOpener {
   public static void openUrl(Context context, String url) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         ReunionLog.printStackTrace(e);
      }
      // Resolution happens after the launch and only feeds the debug log.
      if (null != intent.resolveActivity(context.getPackageManager())) {
         ComponentName componentName = intent.resolveActivity(context.getPackageManager());
         if (null != componentName) {
            ReunionLog.debug(String.format("componentName : %s", componentName.getClassName()));
         }
      }

   }
}

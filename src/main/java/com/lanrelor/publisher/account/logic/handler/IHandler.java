package com.lanrelor.publisher.account.logic.handler;

import android.app.Activity;
import android.os.Handler;

/**
 * The login activity's handler: screen messages run on the activity's main looper, where its
 * dialogs are built.
 */
public class IHandler extends Handler {

    public IHandler(Activity activity) {
        super(activity.getMainLooper());
    }
}

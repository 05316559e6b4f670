package com.lanrelor.publisher.account.logic.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The login activity's handler: screen messages run on the main looper, where the activity builds
 * its dialogs. It is created in the activity's field initialiser, before the activity has a
 * context, so it takes the process's main looper rather than the activity's.
 */
public class IHandler extends Handler {

    public IHandler(Activity activity) {
        super(Looper.getMainLooper());
    }
}

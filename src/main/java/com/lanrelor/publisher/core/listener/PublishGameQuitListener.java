/*
 * Quit callback receiving an Activity; PublishSwitchAccountListener.onSwitch is handed one.
 */
package com.lanrelor.publisher.core.listener;

import android.app.Activity;

public interface PublishGameQuitListener {
    void onQuit(Activity activity);
}

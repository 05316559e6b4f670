package com.lanrelor.publisher.core.helper;

import android.os.Handler;

/**
 * Holds the game's event callback, set through GaiaPublishManager.setEventCallback2; the account
 * part's event helper falls back to it.
 */
public class OrionEventHelper {

    private static Handler.Callback eventCallback;

    public static void setEventCallback(Handler.Callback callback) {
        eventCallback = callback;
    }

    public static Handler.Callback getEventCallback() {
        return eventCallback;
    }
}

/*
 * Registered through setSwitchAccountListener; onSwitch receives a PublishGameQuitListener.
 */
package com.lanrelor.publisher.core.listener;

public interface PublishSwitchAccountListener {
    void onSwitch(PublishGameQuitListener gameQuitListener);
}

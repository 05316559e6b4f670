/*
 * Single callback receiving a ReunionGameQuitListener whose onQuit the receiver may call.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionSwitchAccountListener {
    void onSwitch(ReunionGameQuitListener quitListener);
}

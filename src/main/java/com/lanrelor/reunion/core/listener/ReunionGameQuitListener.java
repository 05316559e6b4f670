/*
 * Single argument-free onQuit callback; ReunionSwitchAccountListener.onSwitch receives an instance
 * of it.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionGameQuitListener {
    void onQuit();
}

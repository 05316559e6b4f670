/*
 * Single callback reporting only a boolean outcome, with no further data.
 */
package com.lanrelor.reunion.core.listener;

public interface FlagListener {
    void onFinish(boolean ok);
}

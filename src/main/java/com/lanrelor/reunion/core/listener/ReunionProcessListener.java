/*
 * Progress as an int percent, plus success or a failure message.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionProcessListener {
    void onProcess(int percent);
    void onSuccess();
    void onFailed(String msg);
}

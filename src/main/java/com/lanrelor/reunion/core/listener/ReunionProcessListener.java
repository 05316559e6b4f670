package com.lanrelor.reunion.core.listener;

/**
 * Progress of a long task in percent, then its end.
 */
public interface ReunionProcessListener {
    void onProcess(int process);

    void onSuccess();

    void onFailed(String errorMsg);
}

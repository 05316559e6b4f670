/*
 * Share result in the douyin package; ShareHelper's ShareResult implements it.
 */
package com.lanrelor.publisher.core.listener.douyin;

public interface DyShareListener {
    void onSuccess();

    void onFailed(String msg);
}

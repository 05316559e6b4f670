/*
 * Result reported by IShareModule.share and ShareHelper.share: success, or a failure message.
 */
package com.lanrelor.publisher.core.listener;

public interface PublishShareListener {
    void onSuccess();

    void onFailed(String msg);
}

/*
 * Callback reporting, through a single boolean, whether initialization succeeded.
 */
package com.lanrelor.publisher.callback;

public interface InitCallback {
    void onInit(boolean isInitSucceeded);
}

/*
 * Two argument-free callbacks, onAgree and onRefuse, with nothing passed.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionPrivacyListener {
    void onAgree();
    void onRefuse();
}

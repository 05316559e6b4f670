/*
 * Three argument-free notices: already agreed, agreed now, or refused.
 */
package com.lanrelor.reunion.core.listener;

public interface CheckPrivacyListener {
    void hasAgreed();
    void onAgree();
    void onRefuse();
}

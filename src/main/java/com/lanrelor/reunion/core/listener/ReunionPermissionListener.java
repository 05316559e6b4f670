/*
 * Three argument-free notices, shaped exactly like CheckPrivacyListener's three methods.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionPermissionListener {
    void hasAgreed();
    void onAgree();
    void onRefuse();
}

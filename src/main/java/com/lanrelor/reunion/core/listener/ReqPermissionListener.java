/*
 * Single callback receiving the permission names and their matching grant result codes.
 */
package com.lanrelor.reunion.core.listener;

public interface ReqPermissionListener {
    void onResult(String[] permissions, int[] grantResults);
}

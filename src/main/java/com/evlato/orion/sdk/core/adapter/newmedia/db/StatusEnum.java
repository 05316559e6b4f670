/*
 * Integer codes for the event status column: 0 pending, 1 success, 2 failed.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.db;

public class StatusEnum {
    public static final int PENDING = 0;  // 等待处理
    public static final int SUCCESS = 1;  // 上报成功
    public static final int FAILED = 2;  // 上报失败
}

package com.lanrelor.publisher.account.core.constant;

/**
 * Same scale as DialogInfo.dialogRate: 0 is default, 1 can be closed, 2 cannot be closed.
 */
public class DialogRate {

    public static final int DEFAULT = 0; // 默认不用
    public static final int WEAK = 1; // 弱提示 可关闭
    public static final int FORCE = 2; // 强提醒 不可关闭
}

package com.lanrelor.publisher.core.constant;

/**
 * Screen codes shared by the publisher's screens; the account screens add their own in
 * com.lanrelor.publisher.account.core.constant.DialogType.
 */
public class DialogType {

    public static final int QUICK_AUTH = 16; // 快捷登录

}

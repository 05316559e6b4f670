/*
 * Integer ids for dialog types; most lie in the 4097 to 4102 block, while NO_LEFT is 0 and two
 * others use the hex values 0x35 and 0x41, all distinct.
 */
package com.lanrelor.reunion.core.constant;

public class DialogType {
    public static final int NO_LEFT = 0;
    public static final int PAY_CONFIRM = 4098; //支付确认弹出框
    public static final int PERM_REQ = 4099; //应用权限申请提示
    public static final int PRIVACY = 4100; //隐私协议
    public static final int APP_INSTALL_NOTICE = 4101; //应用安装提醒
    public static final int APP_DOWNLOAD_LOADING = 4102; //应用安装下载进度
    public static final int EXIT_GAME = 4097;   //退出游戏弹出框
    public static final int INFULL_ADDICT = 0x35;
    public static final int DEL_ACCOUNT_FINISH = 0x41;//删除账号完成
}

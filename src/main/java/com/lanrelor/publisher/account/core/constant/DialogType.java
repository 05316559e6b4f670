/*
 * Adds three dialog type codes to the inherited set and classifies codes by range to choose a
 * style resource name.
 */
package com.lanrelor.publisher.account.core.constant;

/**
 * 类型弹窗
 */
public class DialogType extends com.lanrelor.publisher.core.constant.DialogType {

    public static final int PRIVACY_CONFIRM = 11;

    public static final int QUICK_AUTH_SHADOM = 15; // Oneky快捷登陆

    public static final int VERIFIED_ALI = 75; //支付宝实名认证

    /**
     * 获取弹窗style
     */
    public static String getDialogStyleName(int dialogType) {
        // Full-screen style for either range, e.g. 60 matches isDelAccountDialog and 70
        // isMobileUpdateDialog; 11, 15 and 75 fall outside both and get the custom style.
        return isDelAccountDialog(dialogType) || isMobileUpdateDialog(dialogType)
                ? "gpa_style_full_screen_dialog"
                : "gpa_style_custom_dialog";
    }

    /**
     * 是否是注销账号弹窗
     */
    public static boolean isDelAccountDialog(int dialogType) {
        return 56 <= dialogType && dialogType <= 65;
    }

    /**
     * 是否是修改绑定手机弹窗
     */
    public static boolean isMobileUpdateDialog(int dialogType) {
        return 68 <= dialogType && dialogType <= 73;
    }

}

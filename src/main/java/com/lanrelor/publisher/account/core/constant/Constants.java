/*
 * Shared limits and key names for the account flows: lengths and a countdown for checking input,
 * string keys for passing values between screens and caches, and defaults for limiting changes of
 * a bound mobile number.
 */
package com.lanrelor.publisher.account.core.constant;

/**
 * 常量
 */
public class Constants {

    /**
     * 倒计时
     */
    public static final int SEND_MESSAGE_WAIT = 60;

    /**
     * 手机号长度
     */
    public static final int MOBILE_LEN = 11;

    /**
     * 验证码长度
     */
    public static final int VERIFY_CODE_LEN = 4;

    /**
     * 用户名长度
     */
    public static final int ACCOUNT_MIN_LEN = 6;
    /**
     * With ACCOUNT_MIN_LEN this gives a 6 to 14 character range; the password and real-name pairs
     * below follow the same min and max pattern.
     */
    public static final int ACCOUNT_MAX_LEN = 14;

    /**
     * 密码长度
     */
    public static final int PWD_MIN_LEN = 6;
    public static final int PWD_MAX_LEN = 16;

    /**
     * 真实姓名长度
     */
    public static final int REAL_NAME_MIN_LEN = 2;
    /**
     * Real names span 2 to 16 characters, the only min and max pair here whose minimum is not 6.
     */
    public static final int REAL_NAME_MAX_LEN = 16;
    /**
     * Two fixed ID card lengths, not a range, so a 16 or 17 character number matches neither.
     */
    public static final int ID_CARD_LEN_15 = 15;
    public static final int ID_CARD_LEN_18 = 18;


    /**
     * Each key is only a name; writer and reader must use the same constant, since a value stored
     * under one string is not found under another.
     */
    public static final String KEY_BEHAVE_TYPE = "behaveType"; // key 行为类型
    public static final String KEY_DIALOG_TYPE = "dialogType"; // key 弹窗类型
    public static final String KEY_REAL_NAME = "realName";
    public static final String KEY_ID_CARD_NO = "idCardNo";
    public static final String KEY_AGE = "age";
    public static final String KEY_ADULT_FLAG = "adultFlag";
    public static final String KEY_DIALOG_RATE = "dialogRate";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_REG_TYPE = "regType";
    public static final String KEY_CD = "verifyCd";
    public static final String KEY_VERIFY_KEY = "verifyKey";
    public static final String KEY_VERIFY_TYPE = "verifyType";
    public static final String KEY_SPECIAL_APP_FILE = "specialStyle";
    public static final String KEY_SPECIAL_SUB_CHANNEL = "specialSubChannel";
    public static final String KEY_THIRD_LOGIN_TYPE = "thirdLoginMsgType";
    public static final String KEY_SHOW_NAME="showName";
    public static final String KEY_NEED_LOGIN_FLAG="needLoginFlag";
    public static final String KEY_CP_USER_ID="cpUserId";
    // 指定完善页面
    public static final String INFULL_TYPE = "infullType"; // intent type
    public static final String FROM_TYPE = "fromDialog";
    public static final String TARGET_TYPE = "targetDialog";
    /**
     * Its value "mDialogRate" differs from KEY_DIALOG_RATE's "dialogRate", so the two keys are not
     * interchangeable.
     */
    public static final String DIALOG_RATE = "mDialogRate";//弹窗强度

    public static final String KEY_APP_IDS = "appIds";
    public static final String INTENT_EXTRA_ENFORCE = "enforce";

    // 用于记录用户实名认证信息
    public static final String GAIA_CACHE_KEY_REAL_NAME_INFO = "keyRealNameInfo";
    // 记录用户之前的帐号登入信息
    public static final String GAIA_CACHE_KEY_HISTORY_USER_AUTH = "historyUserAuth";

    public static final String GAIA_POP_COORDINATE = "gaiaPopCoordinate";

    /**
     * 个人中心跳转url
     */
    public static final String WEB_VIEW_URL = "webViewUrl";
    public static final String WEB_VIEW_ENABLE_JS = "webViewEnableJs";
    public static final String WEB_VIEW_NEW_KF_SYSTEM = "webViewNewKfSystem";

    /**
     * 默认修改绑定手机号限制次数，单位：年
     */
    public static final int DEFAULT_UPDATE_MOBILE_LIMIT_YEAR = 3;

    /**
     * 默认修改绑定手机号限制次数，单位：月
     */
    public static final int DEFAULT_UPDATE_MOBILE_LIMIT_MONTH = 1;
}

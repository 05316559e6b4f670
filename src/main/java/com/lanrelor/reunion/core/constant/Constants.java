/*
 * Shared channel ids and the string keys used for configuration values, cached flags, extension
 * data and share request fields.
 */
package com.lanrelor.reunion.core.constant;

public class Constants {

    public static final int GAIA_CHANNEL_ID = 1;  //默认渠道id
    public static final int MINI_CHANNEL_ID = 9999; //用于小游戏
    public static final String ALIPAY_SALE_PAY_CACHE = "alipaySalePayFlag";
    public static final String TAP_ADDICT_TOKEN = "tapAddictToken";
    public static final String KEY_SHARE_SDK_URL = "shareSdkUrl";
    public static final String KEY_PERSONAL_INFO_URL = "personalInfoUrl";
    public static final String KEY_CHILD_PROTECT_URL = "childProtectUrl";
    public static final String KEY_ACCOUNT_DELETE_URL = "accountDeleteUrl";
    public static final String KEY_INFULL_TYPE = "infullType";
    public static final String KEY_USER_AGREEMENT = "userAgreement";
    public static final String KEY_PRIVACY_POLICY = "privacyPolicy";

    /**
     * Keys for extra data and auth flags; HAS_AUTH and HAS_AUTH_CODE are distinct keys that differ
     * only by suffix.
     */
    public static final String EXPAND_DATA = "expandData";
    public static final String EXTEND_INFO = "extendInfo";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    public static final String HASH_TAG_IDS = "hashTagIds";
    public static final String HAS_AUTH = "hasAuth";
    public static final String HAS_AUTH_CODE = "hasAuthCode";

    //配置项的键名
    public static String signKeyName = "signKey";
    /**
     * Like signKeyName, these config key names are non-final, unlike the rest of the class, so any
     * code can reassign them at runtime and later lookups use the new name.
     */
    public static String getCloudFileUrlName = "getCloudFileUrl";
    public static String saveCloudFileUrlName = "saveCloudFileUrl";
    public static String deleteCloudFileUrlName = "deleteCloudFileUrl";
    public static String getUserPropsUrlName = "getUserPropsUrl";
    public static String exchangeCodeUrlName = "exchangeCodeUrl";

    /**
     * Field names for a share request: title, content, share ways, image paths, target URL and the
     * ifSystem flag.
     */
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_CONTENT = "content";
    public static final String SHARE_WAY_LIST = "shareWayList";
    public static final String SHARE_IMG_PATH_LIST = "imgPathList";
    public static final String SHARE_TARGET_URL = "targetUrl";
    public static final String SHARE_IF_SYSTEM_FLAG = "ifSystem";
}

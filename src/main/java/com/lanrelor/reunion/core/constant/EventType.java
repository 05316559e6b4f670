/*
 * Names analytics events and their parameter keys, grouped by feature into nested classes that
 * hold only constants and serve as namespaces. OrionCustom covers login, channel login, dialog,
 * payment, role and ad SDK events, along with shared parameter names and numeric failure reason
 * codes. OrionAdParams lists keys for ad event parameters. toPubEventName derives a prefixed name
 * by putting "pub" before an event name.
 */
package com.lanrelor.reunion.core.constant;

import com.lanrelor.reunion.utils.CommonUtil;

public class EventType {


    /**
     * The two prefixes differ only by '#': "#pub" for event names and "pub" for parameter names;
     * toPubEventName below uses the latter.
     */
    public class OrionCustom {
        public static final String CUSTOM_EVENT_NAME_PREFIX = "#pub";
        public static final String CUSTOM_EVENT_PARAM_NAME_PREFIX = "pub";

        /**
         * Event names here are stored bare, without either prefix.
         */
        public static final String GAME_SHOW_START = "GameShowStart";
        public static final String APP_START = "AppStart";

        /**
         * Parameter keys shared across events; some strings recur elsewhere, e.g. "PrePage",
         * "CurrentPage" and "CloseType" in DialogOperate.Params, so both constants resolve to the
         * same key.
         */
        public class CommonParam {
            public static final String QUERY_GRAY_CHECK_RESULT = "QueryGrayCheckResult";
            public static final String QUERY_MEDIA_CALLBACK_SUCCESS = "QueryMediaCallbackSuccess";
            public static final String QUERY_MEDIA_CALLBACK_FAIL = "QueryMediaCallbackFail";
            public static final String QUERY_TRANS_CLICK_ID_SUCCESS = "QueryTransClickIdSuccess";
            public static final String QUERY_TRANS_CLICK_ID_FAIL = "QueryTransClickIdFail";
            public static final String QUERY_TRANS_CALLBACK_SUCCESS = "QueryTransCallbackSuccess";
            public static final String QUERY_TRANS_CALLBACK_FAIL = "QueryTransCallbackFail";
            public static final String CLOSE_TYPE = "CloseType";
            public static final String GAME_PRE_PAGE = "GamePrePage";
            public static final String PRE_PAGE = "PrePage";
            public static final String CURRENT_PAGE = "CurrentPage";
            public static final String GAIA_PRE_EVENT_ID = "GaiaPreEventId";
            public static final String GAIA_EVENT_ID = "GaiaEventId";
            public static final String FAIL_REASON = "FailReason";
            public static final String FAIL_REASON_TYPE = "FailReasonType";
            public static final String IS_FIRST = "IsFirst";
            public static final String IS_SUCCESS = "IsSuccess";
            public static final String LOGIN_TYPE = "LoginType";
            public static final String AUTH_TYPE = "AuthType";
            public static final String HAS_MOBILE = "HasMobile";
        }

        /**
         * Distinct integer codes 0 to 9 for a FailReasonType value; OTHER is 0, so an int left at
         * Java's default of 0 reads as OTHER.
         */
        public class FailReasonType {
            public static final int OTHER = 0;
            public static final int NETWORK_ERROR = 1;
            public static final int MOBILE_FORMAT_ERROR = 2;
            public static final int SEND_MESSAGE_FAIL = 3;
            public static final int VCODE_FORMAT_ERROR = 4;
            public static final int PWD_FORMAT_ERROR = 5;
            public static final int CONFIRM_PWD_ERROR = 6;
            public static final int IDENTITY_INFO_FORMAT_ERROR = 7;
            public static final int USER_CANCEL = 8;
            public static final int ACCOUNT_FORMAT_ERROR = 9;
        }

        /**
         * The Game-prefixed success and fail names are separate events from the plain LoginSuccess
         * and LoginFail pair.
         */
        public class CommonLogin {
            public static final String LOGIN_CLICK = "LoginClick";
            public static final String LOGIN_SUCCESS = "LoginSuccess";
            public static final String LOGIN_FAIL = "LoginFail";
            public static final String LOGOUT = "Logout";
            public static final String GAME_LOGIN_SUCCESS = "GameLoginSuccess";
            public static final String GAME_LOGIN_FAIL = "GameLoginFail";
        }

        /**
         * Every channel login event starts with "ChannelLogin" except CHANNEL_LOGOUT, whose value
         * is "ChannelLogout".
         */
        public class ChannelLogin {
            public static final String CALL_SDK = "ChannelLoginCallSdk";
            public static final String CHANNEL_LOGIN_SUCCESS = "ChannelLoginSuccess";
            public static final String CHANNEL_LOGIN_FAIL = "ChannelLoginFail";
            public static final String SUBMIT_AUTH_CODE_SUCCESS = "ChannelLoginSubmitAuthCodeSuccess";
            public static final String SUBMIT_AUTH_CODE_FAIL = "ChannelLoginSubmitAuthCodeFail";
            public static final String AUTH_CODE_VERIFY_SUCCESS = "ChannelLoginAuthCodeVerifySuccess";
            public static final String AUTH_CODE_VERIFY_FAIL = "ChannelLoginAuthCodeVerifyFail";
            public static final String CHANNEL_LOGOUT = "ChannelLogout";

            /**
             * CP_USER_ID here is the same "cpUserId" string as
             * AdConstant.TransConstant.CP_USER_ID.
             */
            public class Params {
                public static final String CP_USER_ID = "cpUserId";
                public static final String PLATFORM_USER_ID = "platformUserId";
                public static final String OPEN_ID = "openId";
            }
        }

        public class DialogOperate {
            public static final String SHOW = "DialogShow";
            public static final String CLOSE = "DialogClose";

            public class Params {
                public static final String PRE_PAGE = "PrePage";
                public static final String CURRENT_PAGE = "CurrentPage";
                public static final String CLOSE_TYPE = "CloseType";
            }
        }

        /**
         * INFULL_DEALING's value is "InfullDeal", not a spelled-out form, so matching should go
         * through the constant.
         */
        public class Infull {
            public static final String SHOW = "InfullShow";
            public static final String INFULL_SUCCESS = "InfullSuccess";
            public static final String INFULL_FAIL = "InfullFail";
            public static final String INFULL_CANCEL = "InfullCancel";
            public static final String INFULL_DEALING = "InfullDeal";
            public static final String CONFIRM = "InfullConfirm";
            public static final String CLOSE = "InfullClose";

            /**
             * INFULL_CP_ORDER carries the key "CpOrderNo", which does not follow the constant's
             * own name.
             */
            public class Params {
                public static final String PRODUCT_NAME = "ProductName";
                public static final String PRODUCT_ID = "ProductId";
                public static final String PRODUCT_TYPE = "ProductType";
                public static final String PRODUCT_COUNT = "ProductCount";
                public static final String CURRENCY_TYPE = "CurrencyType";
                public static final String AMOUNT = "Amount";
                public static final String INFULL_TYPE = "InfullType";
                public static final String INFULL_CP_ORDER = "CpOrderNo";
            }

        }

        /**
         * ROLE_EVENT is the event name and the other constants are its parameter keys, kept in one
         * class instead of the nested Params used elsewhere.
         */
        public class RoleEvent {
            public static final String ROLE_EVENT = "RoleEvent";
            public static final String VIP_LEVEL = "VipLevel";
            public static final String SERVER_ID = "ServerId";
            public static final String SERVER_NAME = "ServerName";
            public static final String ROLE_ID = "RoleId";
            public static final String ROLE_NAME = "RoleName";
            public static final String ROLE_LEVEL = "RoleLevel";
            public static final String FIGHTING_CAPACITY = "FightingCapacity";
            public static final String ROLE_EVENT_TIME = "RoleEventTime";
            public static final String STAGE = "Stage";
        }

        /**
         * The three reward constants map to "AdShowReq", "AdError" and "AdReward", whose values
         * leave out the word reward.
         */
        public class AdSdk {
            public static final String INIT_APPLICATION_SUCCESS = "AdInitAppSuccess";
            public static final String INIT_APPLICATION_FAIL = "AdInitAppFail";
            public static final String INIT_SUCCESS = "AdInitSuccess";
            public static final String INIT_FAIL = "AdInitFail";
            public static final String REWARD_AD_SHOW_REQ = "AdShowReq";
            public static final String REWARD_AD_SHOW_ERROR = "AdError";
            public static final String REWARD_AD_SHOW_REWARD = "AdReward";
        }
    }

    /**
     * 事件参数
     */
    public class OrionAdParams {
        /**
         * These keys are lower camelCase, unlike the capitalised keys in OrionCustom, so the two
         * sets are not interchangeable.
         */
        public static final String ECPM_INFO = "ecpmInfo";
        public static final String CALLBACK_NODE_NAME = "callbackNodeName";
        public static final String AD_UNIT_ID = "adUnitId";
        public static final String AD_CHANNEL = "adChannel";
        public static final String AD_TYPE = "adType";
        public static final String AD_CODE_ID = "adCodeId";
    }

    /**
     * Returns "" when CommonUtil.isBlank accepts the input; otherwise it prepends "pub", e.g.
     * "LoginSuccess" becomes "pubLoginSuccess". The prefix has no '#', so this matches
     * CUSTOM_EVENT_PARAM_NAME_PREFIX, not CUSTOM_EVENT_NAME_PREFIX.
     */
    public static String toPubEventName(String orionEventName) {
        if (CommonUtil.isBlank(orionEventName)) {
            return "";
        }
        return String.format("%s%s", "pub", orionEventName);
    }
}

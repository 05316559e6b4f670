/*
 * Defines the event names, parameter keys and failure codes that the account module reports, all
 * as compile-time constants. Nested classes group the events by screen or flow. Outside
 * CommonLogin, every event value starts with its group's name, so a field name such as CLICK_OTHER
 * can recur across groups while the values stay distinct. PARAMS notes list the keys an event
 * carries; most of those keys are defined in CommonParam, and ChannelLogin's keys are in
 * ChannelLogin.Params. Nothing here holds state or needs a call order, because callers only read
 * fields.
 */
package com.lanrelor.publisher.account.core.constant;

/**
 * The nested classes are inner rather than static, yet Event.Group.NAME still works without an
 * Event instance because the fields are static. Before Java 16, an inner class may only declare
 * static fields that are compile-time constants, so adding a static method or a non-constant
 * static field to a group needs that group made static.
 */
public class Event {

    /**
     * This is the only constant declared directly on Event, outside every group. Its lower
     * snake-case value differs from the PascalCase event values in the nested classes.
     */
    public static final String KEY_REFRESH_DIALOG = "key_refresh_dialog";

    /**
     * Unlike every other group, these values do not start with the group name. For example,
     * LOGIN_CLICK is LoginClick and LOGOUT is Logout, so searching for the prefix CommonLogin
     * finds none of them.
     */
    public class CommonLogin {

        //LOGIN_CLICK
        public static final String LOGIN_CLICK = "LoginClick";

        //LOGOUT
        public static final String LOGOUT = "Logout";

        //LOGIN_SUCCESS
        public static final String LOGIN_SUCCESS = "LoginSuccess";
        //PARAMS: 无

        //LOGIN_FAIL
        public static final String LOGIN_FAIL = "LoginFail";
        //PARAMS: FailReason，FailReasonType，LoginType


        //GAME_LOGIN_SUCCESS
        public static final String GAME_LOGIN_SUCCESS = "GameLoginSuccess";

        //GAME_LOGIN_FAIL
        public static final String GAME_LOGIN_FAIL = "GameLoginFail";
        //PARAMS: FailReason, FailReasonType

    }

    /**
     * CHANNEL_LOGIN_SUCCESS's PARAMS note lists exactly the three keys declared in the nested
     * Params class.
     */
    public class ChannelLogin {

        /**
         * These keys are camelCase (cpUserId), while CommonParam keys are PascalCase (FailReason).
         * A key lookup must use the exact case shown here.
         */
        public class Params {
            //cp用户id
            public static final String CP_USER_ID = "cpUserId";
            //游戏id
            public static final String OPEN_ID = "openId";
            //platform用户id
            public static final String PLATFORM_USER_ID = "platformUserId";
        }

        //CALL_SDK
        public static final String CALL_SDK = "ChannelLoginCallSdk";

        //CHANNEL_LOGIN_SUCCESS
        public static final String CHANNEL_LOGIN_SUCCESS = "ChannelLoginSuccess";
        //PARAMS: openId，cpUserId，platformUserId

        //CHANNEL_LOGOUT
        public static final String CHANNEL_LOGOUT = "ChannelLogout";


    }

    /**
     * GameLogin, CacheLogin and OneKeyLogin each declare CLICK_OTHER. Their values
     * (GameLoginClickOther, CacheLoginClickOther, OneKeyLoginClickOther) are distinct, so a
     * reference must name the group to pick the right one.
     */
    public class GameLogin {

        //CLICK_OTHER
        public static final String CLICK_OTHER = "GameLoginClickOther";


    }

    /**
     * Neither event in this group has a PARAMS note, so no parameters are documented for them.
     */
    public class CacheLogin {

        //CLICK_OTHER
        public static final String CLICK_OTHER = "CacheLoginClickOther";


        //REMOVE_ACCOUNT
        public static final String REMOVE_ACCOUNT = "CacheLoginRemoveAccount";

    }

    /**
     * Unlike most fail events in this file, CALL_SDK_FAIL has no PARAMS note.
     */
    public class OneKeyLogin {
        //CALL_SDK_SUCCESS
        public static final String CALL_SDK_SUCCESS = "OneKeyLoginCallSdkSuccess";

        //CALL_SDK_FAIL
        public static final String CALL_SDK_FAIL = "OneKeyLoginCallSdkFail";
        public static final String CLICK_OTHER = "OneKeyLoginClickOther";

    }

    /**
     * GET_VCODE_FAIL here pairs FailReason with MobileSendType, as the code-fetch fails in
     * BindMobile, UpdateMobile, ResetPwd and UpdatePwdByMobile do. UpgradeMobile and
     * BindCpUserMobile list FailReasonType for the same event instead. No key constant for
     * MobileSendType exists in this file.
     */
    public class MobileLogin {
        //GET_VCODE_SUCCESS
        public static final String GET_VCODE_SUCCESS = "MobileLoginGetVcodeSuccess";

        //GET_VCODE_FAIL
        public static final String GET_VCODE_FAIL = "MobileLoginGetVcodeFail";
        //PARAMS: FailReason，MobileSendType

        //VCODE_SHOW
        public static final String VCODE_SHOW = "MobileLoginVcodeShow";

        //VCODE_CLOSE
        public static final String VCODE_CLOSE = "MobileLoginVcodeClose";

        //NEXT_FAIL
        public static final String NEXT_FAIL = "MobileLoginNextFail";
        //PARAMS: FailReason，FailReasonType

        public static final String CLICK_RANDOM = "MobileLoginClickRandom";

        /**
         * From CLICK_RANDOM onward, the constants in this group have neither a tag comment nor a
         * PARAMS note.
         */
        public static final String CLICK_ACCOUNT = "MobileLoginClickAccount";

        public static final String CLICK_REG_ACCOUNT = "MobileLoginClickRegAccount";

        public static final String GET_VCODE_CLICK_LOGIN_PWD = "MobileLoginGetVcodeClickLoginPwd";

        public static final String GET_VCODE_CLICK_APPEAL = "MobileLoginGetVcodeClickAppeal";


    }

    /**
     * The names of these two clicks mirror MobileLogin's GET_VCODE_CLICK_LOGIN_PWD and
     * GET_VCODE_CLICK_APPEAL. Because the value prefixes differ, each screen reports its own
     * event.
     */
    public class MobilePwdLogin {
        public static final String CLICK_VCODE_LOGIN = "MobilePwdLoginClickVcodeLogin";

        public static final String CLICK_APPEAL = "MobilePwdLoginClickAppeal";

    }

    /**
     * The CLICK_FORGET and CLICK_REG pair recurs in UpgradeUserPwdLogin and BindCpUserPwdLogin,
     * with a different value prefix in each group.
     */
    public class AccountLogin {
        //CLICK_FORGET
        public static final String CLICK_FORGET = "AccountLoginClickForget";

        //CLICK_REG
        public static final String CLICK_REG = "AccountLoginClickReg";


    }

    /**
     * This single event has no PARAMS note, and CommonParam.INFULL_TYPE is the key named after
     * this group.
     */
    public class Infull {
        public static final String CONFIRM = "InfullConfirm";
    }

    /**
     * The real-name path has one click followed by commit success and fail events. The ALI_PAY
     * path adds an auth success/fail pair before its commit pair. Every fail event in this group
     * lists FailReason and FailReasonType.
     */
    public class Identity {
        //CLICK_REAL_NAME
        public static final String CLICK_REAL_NAME = "IdentityClickRealName";

        //REAL_NAME_COMMIT_SUCCESS
        public static final String REAL_NAME_COMMIT_SUCCESS = "IdentityRealNameCommitSuccess";

        //REAL_NAME_COMMIT_FAIL
        public static final String REAL_NAME_COMMIT_FAIL = "IdentityRealNameCommitFail";
        //PARAMS: FailReason，FailReasonType

        //CLICK_ALI_PAY
        public static final String CLICK_ALI_PAY = "IdentityClickAliPay";

        //ALI_PAY_AUTH_SUCCESS
        public static final String ALI_PAY_AUTH_SUCCESS = "IdentityAliPayAuthSuccess";

        //ALI_PAY_AUTH_FAIL
        public static final String ALI_PAY_AUTH_FAIL = "IdentityAliPayAuthFail";
        //PARAMS: FailReason，FailReasonType

        //ALI_PAY_COMMIT_SUCCESS
        public static final String ALI_PAY_COMMIT_SUCCESS = "IdentityAliPayCommitSuccess";

        //ALI_PAY_COMMIT_FAIL
        public static final String ALI_PAY_COMMIT_FAIL = "IdentityAliPayCommitFail";
        //PARAMS: FailReason，FailReasonType


    }

    /**
     * VCODE_SHOW and VCODE_CLOSE are declared only in this group and in MobileLogin.
     */
    public class BindMobile {
        //GET_VCODE_SUCCESS
        public static final String GET_VCODE_SUCCESS = "BindMobileGetVcodeSuccess";

        //GET_VCODE_FAIL
        public static final String GET_VCODE_FAIL = "BindMobileGetVcodeFail";
        //PARAMS: FailReason，MobileSendType

        //VCODE_SHOW
        public static final String VCODE_SHOW = "BindMobileVcodeShow";

        //VCODE_CLOSE
        public static final String VCODE_CLOSE = "BindMobileVcodeClose";


        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "BindMobileCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "BindMobileCommitFail";
        //PARAMS: FailReason，FailReasonType


    }

    /**
     * The steps are declared in this order: old-number code fetch, NEXT, new-number code fetch,
     * COMMIT. Each step has a success and a fail event. The code-fetch fails list MobileSendType,
     * while the NEXT and COMMIT fails list FailReasonType.
     */
    public class UpdateMobile {
        //GET_OLD_VCODE_SUCCESS
        public static final String GET_OLD_VCODE_SUCCESS = "UpdateMobileGetOldVcodeSuccess";

        //GET_OLD_VCODE_FAIL
        public static final String GET_OLD_VCODE_FAIL = "UpdateMobileGetOldVcodeFail";
        //PARAMS: FailReason，MobileSendType

        //NEXT_SUCCESS
        public static final String NEXT_SUCCESS = "UpdateMobileNextSuccess";

        //NEXT_FAIL
        public static final String NEXT_FAIL = "UpdateMobileNextFail";
        //PARAMS: FailReason，FailReasonType

        //GET_NEW_VCODE_SUCCESS
        public static final String GET_NEW_VCODE_SUCCESS = "UpdateMobileGetNewVcodeSuccess";

        //GET_NEW_VCODE_FAIL
        public static final String GET_NEW_VCODE_FAIL = "UpdateMobileGetNewVcodeFail";
        //PARAMS: FailReason，MobileSendType

        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "UpdateMobileCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "UpdateMobileCommitFail";
        //PARAMS: FailReason，FailReasonType


    }

    /**
     * This group follows UpdateMobile's GET_VCODE, NEXT and COMMIT pattern but has only one code
     * fetch.
     */
    public class ResetPwd {
        //GET_VCODE_SUCCESS
        public static final String GET_VCODE_SUCCESS = "ResetPwdGetVcodeSuccess";

        //GET_VCODE_FAIL
        public static final String GET_VCODE_FAIL = "ResetPwdGetVcodeFail";
        //PARAMS: FailReason，MobileSendType

        //NEXT_SUCCESS
        public static final String NEXT_SUCCESS = "ResetPwdNextSuccess";

        //NEXT_FAIL
        public static final String NEXT_FAIL = "ResetPwdNextFail";
        //PARAMS: FailReason，FailReasonType

        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "ResetPwdCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "ResetPwdCommitFail";
        //PARAMS: FailReason，FailReasonType


    }

    /**
     * There is no NEXT pair here, so the code-fetch events are followed directly by the COMMIT
     * events. UpdatePwdByPwd below keeps only the COMMIT pair.
     */
    public class UpdatePwdByMobile {
        //GET_VCODE_SUCCESS
        public static final String GET_VCODE_SUCCESS = "UpdatePwdByMobileGetVcodeSuccess";

        //GET_VCODE_FAIL
        public static final String GET_VCODE_FAIL = "UpdatePwdByMobileGetVcodeFail";
        //PARAMS: FailReason，MobileSendType

        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "UpdatePwdByMobileCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "UpdatePwdByMobileCommitFail";
        //PARAMS: FailReason，FailReasonType


    }

    public class UpdatePwdByPwd {
        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "UpdatePwdByPwdCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "UpdatePwdByPwdCommitFail";
        //PARAMS: FailReason，FailReasonType


    }

    /**
     * This group holds a single click event with no PARAMS note.
     */
    public class FloatView {

        //CLICK
        public static final String CLICK = "FloatViewClick";


    }

    /**
     * PersonalCenter and AccountManage share the field names SWITCH_ACCOUNT, CLICK_DEL_ACCOUNT and
     * the five policy clicks. Their values differ only by prefix, for example
     * PersonalCenterClickPrivacy and AccountManageClickPrivacy.
     */
    public class PersonalCenter {

        //SWITCH_ACCOUNT
        public static final String SWITCH_ACCOUNT = "PersonalCenterSwitchAccount";

        //CLICK_UPGRADE
        public static final String CLICK_UPGRADE = "PersonalCenterClickUpgrade";


        //CLICK_FEED_BACK
        public static final String CLICK_FEED_BACK = "PersonalCenterClickFeedback";


        //CLICK_DEL_ACCOUNT
        public static final String CLICK_DEL_ACCOUNT = "PersonalCenterClickDelAccount";


        //CLICK_ACCOUNT_MANAGE
        public static final String CLICK_ACCOUNT_MANAGE = "PersonalCenterClickAccountManage";

        /**
         * These five clicks reuse the action words of Privacy's click events (Agreement, Privacy,
         * ChildProtect, UserDataCollect, ShareSDK) under this group's prefix.
         */
        public static final String CLICK_AGGREMENT = "PersonalCenterClickAgreement";
        public static final String CLICK_PRIVACY = "PersonalCenterClickPrivacy";
        public static final String CLICK_CHILD_PROTECT = "PersonalCenterClickChildProtect";
        public static final String CLICK_USER_DATA_COLLECT = "PersonalCenterClickUserDataCollect";
        public static final String CLICK_SHARE_SDK = "PersonalCenterClickShareSDK";
    }


    /**
     * Besides the clicks it shares with PersonalCenter, this group adds CLICK_BIND_MOBILE,
     * CLICK_UPDATE_MOBILE and CLICK_UPDATE_PWD. Their names match the BindMobile, UpdateMobile and
     * UpdatePwd groups.
     */
    public class AccountManage {

        //SWITCH_ACCOUNT
        public static final String SWITCH_ACCOUNT = "AccountManageSwitchAccount";

        //CLICK_BIND_MOBILE
        public static final String CLICK_BIND_MOBILE = "AccountManageClickBindMobile";


        //CLICK_UPDATE_MOBILE
        public static final String CLICK_UPDATE_MOBILE = "AccountManageClickUpdateMobile";


        //CLICK_UPDATE_PWD
        public static final String CLICK_UPDATE_PWD = "AccountManageClickUpdatePwd";


        //CLICK_DEL_ACCOUNT
        public static final String CLICK_DEL_ACCOUNT = "AccountManageClickDelAccount";

        /**
         * These are the same five policy clicks as in PersonalCenter, under the AccountManage
         * prefix.
         */
        public static final String CLICK_AGGREMENT = "AccountManageClickAgreement";
        public static final String CLICK_PRIVACY = "AccountManageClickPrivacy";
        public static final String CLICK_CHILD_PROTECT = "AccountManageClickChildProtect";
        public static final String CLICK_USER_DATA_COLLECT = "AccountManageClickUserDataCollect";
        public static final String CLICK_SHARE_SDK = "AccountManageClickShareSDK";
    }

    /**
     * AGREE and REFUSE are the only values in this group without Click in them.
     * FailReasonType.REFUSE_PRIVACY is the failure code whose name matches the refusal.
     */
    public class Privacy {

        //CLICK_AGGREMENT
        public static final String CLICK_AGGREMENT = "PrivacyClickAgreement";


        //CLICK_PRIVACY
        public static final String CLICK_PRIVACY = "PrivacyClickPrivacy";


        //CLICK_CHILD_PROTECT
        public static final String CLICK_CHILD_PROTECT = "PrivacyClickChildProtect";


        //CLICK_USER_DATA_COLLECT
        public static final String CLICK_USER_DATA_COLLECT = "PrivacyClickUserDataCollect";


        //CLICK_SHARE_SDK
        public static final String CLICK_SHARE_SDK = "PrivacyClickShareSDK";

        //AGREE
        public static final String AGREE = "PrivacyAgree";

        //REFUSE
        public static final String REFUSE = "PrivacyRefuse";
    }

    /**
     * The IsChecked parameter is documented in CommonParam as 0 or 1, the same values as
     * FlagType.NO and FlagType.YES.
     */
    public class PrivacyCheck {
        //CLICK
        public static final String CLICK = "PrivacyCheckClick";
        //PARAMS: IsChecked
    }

    /**
     * The field names SUCCESS and FAIL say nothing about the flow, so they only read clearly when
     * qualified, as CreateRandomUser.SUCCESS.
     */
    public class CreateRandomUser {
        //SUCCESS
        public static final String SUCCESS = "CreateRandomUserSuccess";

        //FAIL
        public static final String FAIL = "CreateRandomUserFail";
        //PARAMS: FailReason,FailReasonType
    }

    /**
     * This group has the same MOBILE, DIRECT_BIND and PWD_REG trio as BindCpUser. Here the names
     * line up with the UpgradeMobile and UpgradeUserPwdReg groups, and there with BindCpUserMobile
     * and BindCpUserPwdReg.
     */
    public class RandomUserUpgrade {
        //MOBILE
        public static final String MOBILE = "RandomUserUpgradeMobile";


        //DIRECT_BIND
        public static final String DIRECT_BIND = "RandomUserUpgradeDirectBind";


        //PWD_REG
        public static final String PWD_REG = "RandomUserUpgradePwdReg";


    }

    /**
     * This group mirrors BindCpUserPwdLogin field for field, and only the value prefix differs.
     */
    public class UpgradeUserPwdLogin {
        //CLICK_REG
        public static final String CLICK_REG = "UpgradeUserPwdLoginClickReg";


        //CLICK_FORGET
        public static final String CLICK_FORGET = "UpgradeUserPwdLoginClickForget";


        //SUCCESS
        public static final String SUCCESS = "UpgradeUserPwdLoginSuccess";

        //FAIL
        public static final String FAIL = "UpgradeUserPwdLoginFail";
        //PARAMS: FailReason,FailReasonType
    }

    /**
     * This group mirrors BindCpUserPwdReg, with SUCCESS and FAIL under a different prefix.
     */
    public class UpgradeUserPwdReg {

        //SUCCESS
        public static final String SUCCESS = "UpgradeUserPwdRegSuccess";

        //FAIL
        public static final String FAIL = "UpgradeUserPwdRegFail";
        //PARAMS: FailReason,FailReasonType
    }

    /**
     * This group mirrors BindCpUserMobile, except that BindCpUserMobile's COMMIT_FAIL note also
     * lists AuthType.
     */
    public class UpgradeMobile {

        //GET_VCODE_SUCCESS
        public static final String GET_VCODE_SUCCESS = "UpgradeMobileGetVcodeSuccess";

        //GET_VCODE_FAIL
        public static final String GET_VCODE_FAIL = "UpgradeMobileGetVcodeFail";
        //PARAMS: FailReason,FailReasonType

        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "UpgradeMobileCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "UpgradeMobileCommitFail";
        //PARAMS: FailReason,FailReasonType

        //CLICK_BIND_OTHER
        public static final String CLICK_BIND_OTHER = "UpgradeMobileClickBindOther";
    }

    /**
     * See RandomUserUpgrade: the same three field names appear there with a different value
     * prefix.
     */
    public class BindCpUser {
        //MOBILE
        public static final String MOBILE = "BindCpUserMobile";


        //DIRECT_BIND
        public static final String DIRECT_BIND = "BindCpUserDirectBind";


        //PWD_REG
        public static final String PWD_REG = "BindCpUserPwdReg";

    }

    public class BindCpUserPwdLogin {
        //CLICK_REG
        public static final String CLICK_REG = "BindCpUserPwdLoginClickReg";


        //CLICK_FORGET
        public static final String CLICK_FORGET = "BindCpUserPwdLoginClickForget";


        //SUCCESS
        public static final String SUCCESS = "BindCpUserPwdLoginSuccess";

        //FAIL
        public static final String FAIL = "BindCpUserPwdLoginFail";
        //PARAMS: FailReason,FailReasonType
    }

    public class BindCpUserPwdReg {

        //SUCCESS
        public static final String SUCCESS = "BindCpUserPwdRegSuccess";

        //FAIL
        public static final String FAIL = "BindCpUserPwdRegFail";
        //PARAMS: FailReason,FailReasonType
    }

    /**
     * COMMIT_FAIL here is the only event in the file whose PARAMS note includes AuthType.
     */
    public class BindCpUserMobile {

        //GET_VCODE_SUCCESS
        public static final String GET_VCODE_SUCCESS = "BindCpUserMobileGetVcodeSuccess";

        //GET_VCODE_FAIL
        public static final String GET_VCODE_FAIL = "BindCpUserMobileGetVcodeFail";
        //PARAMS: FailReason,FailReasonType

        //COMMIT_SUCCESS
        public static final String COMMIT_SUCCESS = "BindCpUserMobileCommitSuccess";

        //COMMIT_FAIL
        public static final String COMMIT_FAIL = "BindCpUserMobileCommitFail";
        //PARAMS: AuthType,FailReason,FailReasonType

        //CLICK_BIND_OTHER
        public static final String CLICK_BIND_OTHER = "BindCpUserMobileClickBindOther";
    }

    /**
     * The IsAgree PARAMS note sits above all the events instead of under one of them.
     * SECURITY_CHECK_SUBMIT_FAIL is the only event in this group with its own note.
     */
    public class DelAccount {
        //PARAMS: IsAgree

        //NOTICE_CLICK_NEXT
        public static final String NOTICE_CLICK_NEXT = "DelAccountNoticeClickNext";


        //SECURITY_CHECK_SUBMIT_SUCCESS
        public static final String SECURITY_CHECK_SUBMIT_SUCCESS = "DelAccountSecurityCheckSubmitSuccess";

        //SECURITY_CHECK_SUBMIT_FAIL
        public static final String SECURITY_CHECK_SUBMIT_FAIL = "DelAccountSecurityCheckSubmitFail";
        //PARAMS: FailReason,FailReasonType

        //SECURITY_CHECK_CLICK_CUST_SERVICE
        public static final String SECURITY_CHECK_CLICK_CUST_SERVICE = "DelAccountSecurityCheckClickCust";

        //FINISH_CLICK_FINISH
        public static final String FINISH_CLICK_FINISH = "DelAccountFinishClickFinish";


    }

    /**
     * This group is separate from UpdateMobile and uses the value prefix MobileUpdate. Both the
     * check-old and check-new stages have a code-fetch pair and a submit pair, and none of the
     * fail events here has a PARAMS note.
     */
    public class MobileUpdate {

        //INFO_CONFIRM_CLICK_NEXT
        public static final String INFO_CONFIRM_CLICK_NEXT = "MobileUpdateInfoConfirmClickNext";


        //CHECK_OLD_GET_VCODE_SUCCESS
        public static final String CHECK_OLD_GET_VCODE_SUCCESS = "MobileUpdateCheckOldGetVcodeSuccess";

        //CHECK_OLD_GET_VCODE_FAIL
        public static final String CHECK_OLD_GET_VCODE_FAIL = "MobileUpdateCheckOldGetVcodeFail";

        /**
         * From here to the end of the group, the constants have no tag comments. The submit events
         * use the same success/fail pairing as the code-fetch events above.
         */
        public static final String CHECK_OLD_SUBMIT_SUCCESS = "MobileUpdateCheckOldSubmitSuccess";

        public static final String CHECK_OLD_SUBMIT_FAIL = "MobileUpdateCheckOldSubmitFail";


        //CHECK_NEW_GET_VCODE_SUCCESS
        public static final String CHECK_NEW_GET_VCODE_SUCCESS = "MobileUpdateCheckNewGetVcodeSuccess";

        public static final String CHECK_NEW_GET_VCODE_FAIL = "MobileUpdateCheckNewGetVcodeFail";

        public static final String CHECK_NEW_SUBMIT_SUCCESS = "MobileUpdateCheckNewSubmitSuccess";

        public static final String CHECK_NEW_SUBMIT_FAIL = "MobileUpdateCheckNewSubmitFail";

        public static final String CONFIRM_NO_CLICK_NEXT = "MobileUpdateConfirmNoClickNext";

        public static final String CHECK_OLD_CLICK_APPEAL = "MobileUpdateCheckOldClickAppeal";

        public static final String FINISH_CLICK_FINISH = "MobileUpdateFinishClickFinish";

        /**
         * CANCEL_SUCCESS and CANCEL_FAIL close the group and, unlike the CHECK events, name no
         * check stage.
         */
        public static final String CANCEL_SUCCESS = "MobileUpdateCancelSuccess";

        public static final String CANCEL_FAIL = "MobileUpdateCancelFail";
    }

    /**
     * These are parameter keys shared across groups, spelled exactly as the PARAMS notes spell
     * them. IsSuccess, IsAgree, HasMobile, IsChecked and IsFirst are documented as 0/1 codes
     * matching FlagType.NO and FlagType.YES, so FlagType.getBoolValue(1) reads them as true.
     */
    public class CommonParam {
        /**
         * The codes 0 to 4 exist only in this note and have no int constants in this file.
         */
        public static final String AUTH_TYPE = "AuthType";//0：一键登录；1：手机验证码登录；2：账密登录；3：老用户登录；4：游戏免登
        /**
         * LOGIN_FAIL's note lists this key, but no value set is given for it.
         */
        public static final String LOGIN_TYPE = "LoginType";
        public static final String IS_SUCCESS = "IsSuccess";//0：失败；1：成功
        public static final String FAIL_REASON = "FailReason";
        public static final String FAIL_REASON_TYPE = "FailReasonType";//登录失败原因
        /**
         * Unlike the 0/1 flags, these codes start at 1.
         */
        public static final String REG_TYPE = "RegType"; //1:随机用户注册;2:账密注册
        public static final String IS_AGREE = "IsAgree"; //1:是，0:否
        /**
         * Neither CurrentPage nor PrePage appears in any PARAMS note above.
         */
        public static final String CURRENT_PAGE = "CurrentPage";
        public static final String PRE_PAGE = "PrePage";
        public static final String INFULL_TYPE = "InfullType";//1: 仅姓名输入； 2：仅身份证输入； 3：后台判断符合需要的内容输入
        public static final String CLOSE_TYPE = "CloseType";//0：返回键关闭，1：都是关闭
        public static final String HAS_MOBILE = "HasMobile";//0：否，1：是
        public static final String IS_CHECKED = "IsChecked";//0：否，1：是
        public static final String IS_FIRST = "IsFirst";//0：否，1：是
    }

    /**
     * The codes run 1 to 10, with OTHER = 0 declared last, so the set is contiguous from 0 to 10
     * and a new code would take 11 to avoid a clash. These ints and every String above are
     * compile-time constants, so they are inlined into calling classes, and a changed value
     * reaches a caller only when that caller is recompiled.
     */
    public class FailReasonType {
        public static final int NETWORK_ERROR = 1;
        public static final int MOBILE_FORMAT_ERROR = 2;
        public static final int SEND_MESSAGE_FAIL = 3;
        public static final int VCODE_FORMAT_ERROR = 4;
        public static final int PWD_FORMAT_ERROR = 5;
        public static final int CONFIRM_PWD_ERROR = 6;
        public static final int IDENTITY_INFO_FORMAT_ERROR = 7;
        public static final int USER_CANCEL = 8;
        public static final int ACCOUNT_FORMAT_ERROR = 9;
        /**
         * Its name pairs with Privacy.REFUSE.
         */
        public static final int REFUSE_PRIVACY = 10;
        /**
         * OTHER equals 0, the default value of an unset int field, so a failure-type field that
         * was never assigned reads as OTHER.
         */
        public static final int OTHER = 0;
    }


}

/*
 * Handles real-name (identity) verification: it checks name and ID-card input locally, sends
 * verification requests through LogicHelper, and drives the Alipay authorization flow that
 * precedes an Alipay-based verification. A successful verification goes to
 * UserAuthHelper.updateIdentityFlag, which saves it on the current user or, when no one is logged
 * in, calls back into refreshRealNameInfo here to cache it under the "keyRealNameInfo" preference.
 * checkCacheRealNameInfo hands out copies of that cache and can expire it. The submit overloads
 * pick a different request message depending on whether UserAuthHelper has a current user.
 * getVerifyTargetDialog decides, per user, which verification dialog code to return at login.
 */
package com.lanrelor.publisher.account.core.helper;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.constant.ResultCode;
import com.lanrelor.publisher.account.core.util.DateUtil;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.AlipayVerifiedMsg;
import com.lanrelor.publisher.account.logic.func.CommonAlipayVerifiedMsg;
import com.lanrelor.publisher.account.logic.func.CommonVerifiedMsg;
import com.lanrelor.publisher.account.logic.func.TaptapVerifiedMsg;
import com.lanrelor.publisher.account.logic.func.VerifiedMsg;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.helper.AliPayHelper;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishVerifyIdListener;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayAuthListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.AesUtil;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.publisher.utils.ToastUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifiedIdCardHelper {
    /**
     * Loaded from preferences by the static initializer. It is only replaced through
     * refreshRealNameInfo, which stores a copy, and read through checkCacheRealNameInfo, which
     * returns a copy.
     */
    private static RealNameInfo mRealNameInfo = null;
    /**
     * OpenIds added through addVerifyCheckUser make getVerifyTargetDialog return 0 for that user.
     * The set lives only in memory, so it starts empty each time the class is loaded.
     */
    private static Set<String> hasVerifyCheckUserSet = null;

    static {
        initCacheRealNameInfo();
        hasVerifyCheckUserSet = new HashSet<>();
    }

    public static void addVerifyCheckUser(String openId) {
        hasVerifyCheckUserSet.add(openId);
    }

    /**
     * Returns null when nothing valid is cached. When the time limit is enabled, an entry 720
     * hours (30 days) or older is also deleted; for example, one created 31 days ago (744 hours)
     * is cleared. An entry with no createDate is never expired.
     */
    public static RealNameInfo checkCacheRealNameInfo() {
        if (mRealNameInfo == null || !mRealNameInfo.checkParams()) {
            PublishLog.warn("checkCacheRealNameInfo, mRealNameInfo is not exists .");
            return null;
        }

        if (SDKConfig.isStartTimeLimitCacheRealName()) {
            // 是否在合法有效期内（720小时）
            if (mRealNameInfo.getCreateDate() != null &&
                    DateUtil.getDiffHours(mRealNameInfo.getCreateDate(), new Date()) >= 720) {
                PublishLog.error(String.format("checkCacheRealNameInfo fail, cacheRealNameInfo has out of date, createDate is : %s",
                        CommonUtil.dateToString(mRealNameInfo.getCreateDate(), "yyyy-MM-dd HH:mm:ss")));
                clearCacheRealNameInfo();
                return null;
            }
        }

        return new RealNameInfo(mRealNameInfo);
    }

    /**
     * 校验身份证号格式
     */
    private static boolean checkIdCardNo(String idCard) {
        if (CommonUtil.isBlank(idCard)) { // 如果身份证号为空
            return false;
        }

        // Only the trimmed length is checked: 15 or 18 characters pass, and no digit or checksum
        // validation is done.
        int length = idCard.trim().length();
        // 简单对身份证号长度进行判断
        if (!(length == 15 || length == 18) ) {
            return false;
        }

        return true;
    }

    /**
     * 校验姓名格式
     */
    private static boolean checkRealName(String name) {
        if (CommonUtil.isBlank(name)) { // 如果名字为空
            return false;
        }

        // The trimmed length must be 2 to 16. The pattern below is matched against the untrimmed
        // string, so surrounding spaces still make it fail.
        int length = name.trim().length();
        if (length < 2) {
            return false;
        }

        if (length > 16) {
            return false;
        }

        // Accepts only characters from the CJK ideograph ranges (basic, extension A and
        // compatibility) plus the middle dot and bullet used as name separators, with at least two
        // characters.
        Pattern p = Pattern.compile("^[\\u4e00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAD9\\\u00b7\u2022]{2,}$");
        Matcher matcher = p.matcher(name);
        return matcher.matches();
    }

    public static void clearCacheRealNameInfo() {
        mRealNameInfo = null;
        PrefsStore.remove2("keyRealNameInfo");
    }

    /**
     * On success it records the identity, shows a toast and reports the decrypted name and ID, but
     * only when both are present, before invoking the listener. A need-login result fails the
     * listener with that code's message; any other failure shows the error and reopens dialog 8
     * with the same listener.
     */
    private static void commitAliVerified(final Activity mActivity, String alipayResponse, final PublishVerifyIdListener verifyIdListener) {
        submit(alipayResponse, new RequestListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(IResponse response) {
                ReportHelper.reportEvent("IdentityAliPayCommitSuccess");
                VerifiedResponse verifiedResponse = (VerifiedResponse) response;

                UserAuthHelper.updateIdentityFlag(verifiedResponse.parseRealNameInfo());

                // 实名认证成功提示
                ToastUtil.showShortToast(mActivity, RViewHelper.getStringIdByName("gpa_verify_id_tips_success"));

                // Adult flag is 1 only when the server's identity type is 2, rather than being
                // derived from the age.
                int adultFlag = 2 == verifiedResponse.getIdentityType() ? 1 : 0;
                if (CommonUtil.isNoneBlank(verifiedResponse.getRealName(), verifiedResponse.getIdCard())) {
                    OrionEventHelper.reportEventIdentity(AesUtil.decrypt(SDKConfig.getAesKey(), verifiedResponse.getRealName()),
                            AesUtil.decrypt(SDKConfig.getAesKey(), verifiedResponse.getIdCard()),
                            verifiedResponse.getAge(), adultFlag, verifiedResponse.getIdentityType());
                }

                handleVerifyCallBack(verifyIdListener, true, verifiedResponse.getAge(), adultFlag, null);
            }

            @Override
            public void onFail(int ret, String msg) {
                ReportHelper.reportCommitFail("IdentityAliPayCommitFail", 0, String.format("ret : %d, message : %s", ret, msg));
                if (ret == ResultCode.ACCOUNT_NEED_LOGIN.getCode()) {
                    handleVerifyCallBack(verifyIdListener, false, 0, 0, ResultCode.ACCOUNT_NEED_LOGIN.getMessage());
                } else {
                    // 实名认证失败提示
                    ToastUtil.showShortToast(mActivity, String.format("%s[%d]", msg, ret));
                    AccountManager.getInstance().startRealNameDialog(mActivity, verifyIdListener, 8);
                }
            }
        });
    }

    /**
     * Returns 54 only when Alipay verification is enabled (flag 1), the Alipay app is installed
     * and an Alipay adapter is registered; otherwise it returns 8.
     */
    private static int getVerifyTargetDialog(Context context, int aliRealNameAuthFlag) {
        if (1 == aliRealNameAuthFlag && AliPayHelper.checkAppInstalled(context) && null != GaiaPublishManager.getAliPayAdapter()) {
            return 54;
        } else {
            return 8;
        }
    }

    /**
     * Returns 0 when login-time verification is off or this openId is already in
     * hasVerifyCheckUserSet. Otherwise a dialog code is chosen only for users whose identity flag
     * is 0 or whose real-name type is 6.
     */
    public static int getVerifyTargetDialog(UserAuthInfo userAuthInfo, Context context) {
        if (!AppInfoHelper.checkVerifyIdAtLogin()) {
            return 0;
        }

        if (hasVerifyCheckUserSet.contains(userAuthInfo.getOpenId())) {
            return 0;
        }

        final AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (100025 == appPckConfig.getSecondaryChannelId()) {

        }

        if (userAuthInfo.getIdentityFlag() == 0 || 6 == userAuthInfo.getRealNameType()) {
            return getVerifyTargetDialog(context, appPckConfig.getAliRealNameAuthFlag());
        }

        return 0;
    }

    /**
     * A null listener is only logged. On failure only errorMsg is passed on; on success the
     * listener gets a JSON object with "age" and "adultFlag".
     */
    private static void handleVerifyCallBack(PublishVerifyIdListener verifyIdListener, boolean isSuccess, int age, int adultFlag, String errorMsg) {
        if (verifyIdListener == null) {
            PublishLog.error("handleVerifyCallBack fail, verifyIdListener is null !");
            return;
        }

        if (!isSuccess) {
            verifyIdListener.onFailed(errorMsg);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("age", age);
            jsonObject.put("adultFlag", adultFlag);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        verifyIdListener.onSuccess(jsonObject);
    }

    /**
     * Delivers the result to the listener currently registered with AccountManager.
     */
    public static void handleVerifyCallBack(boolean isSuccess, int age, int adultFlag, String errorMsg) {
        handleVerifyCallBack(AccountManager.getInstance().getVerifyIdListener(), isSuccess, age, adultFlag, errorMsg);
    }

    /**
     * Needs the same three conditions as getVerifyTargetDialog(Context, int) to pass. Here the
     * flag only has to be non-zero, whereas that method requires exactly 1.
     */
    public static boolean ifSupportAliVerifyId(Context context) {
        // 是否开启支付宝实名认证
        if (0 == AppInfoHelper.getAppPckConfig().getAliRealNameAuthFlag()) {
            return false;
        }

        // 判断是否安装支付宝
        if (!AliPayHelper.checkAppInstalled(context)) {
            return false;
        }

        // 判断是否开启支付宝授权能力
        if (null == GaiaPublishManager.getAliPayAdapter()) {
            return false;
        }
        return true;
    }

    /**
     * A cached value that fails checkParams or cannot be parsed leaves mRealNameInfo null, so
     * checkCacheRealNameInfo reports no cache.
     */
    private static void initCacheRealNameInfo() {
        String cacheRealNameInfoString = PrefsStore.getString("keyRealNameInfo", null);
        if (CommonUtil.isBlank(cacheRealNameInfoString)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(cacheRealNameInfoString);
            RealNameInfo cacheRealNameInfo = RealNameInfo.jsonToObject(json);
            if (!cacheRealNameInfo.checkParams()) {
                PublishLog.error("initCacheRealNameInfo fail, realNameInfo is invalid !");
                return;
            }
            mRealNameInfo = cacheRealNameInfo;
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * Local format checks fail the listener before any request is sent. Only the network call
     * encrypts the values; the success report passes the plain name and ID number to
     * OrionEventHelper.
     */
    public static void realNameVerify(final String realName, final String idCard, final PublishVerifyIdListener verifyIdListener) {
        if (!checkRealName(realName)) {
            verifyIdListener.onFailed("姓名格式不正确，请重新输入！");
            return;
        }

        if (!checkIdCardNo(idCard)) {
            verifyIdListener.onFailed("身份证号格式不正确，请重新输入！");
            return;
        }

        submit(realName, idCard, new RequestListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(IResponse response) {
                VerifiedResponse verifiedResponse = (VerifiedResponse) response;
                UserAuthHelper.updateIdentityFlag(verifiedResponse.parseRealNameInfo());

                ReportHelper.reportEvent("IdentityRealNameCommitSuccess");
                // Same adult rule as the Alipay path: identity type 2 gives 1, anything else gives
                // 0.
                int adultFlag = 2 == verifiedResponse.getIdentityType() ? 1 : 0;
                OrionEventHelper.reportEventIdentity(realName, idCard, verifiedResponse.getAge(), adultFlag, verifiedResponse.getIdentityType());

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("adultFlag", adultFlag);
                    jsonObject.put("age", verifiedResponse.getAge());
                } catch (JSONException e) {
                    PublishLog.printStackTrace(e);
                }
                verifyIdListener.onSuccess(jsonObject);
            }

            @Override
            public void onFail(int ret, String msg) {
                // The message is formatted as "msg[ret]", and the same string is logged, reported
                // and passed to the listener.
                String errMsg = String.format("%s[%d]", msg, ret);
                PublishLog.error(String.format("realNameVerify submit onFail, errMsg : %s", errMsg));
                ReportHelper.reportCommitFail("IdentityRealNameCommitFail", 0, errMsg);
                verifyIdListener.onFailed(errMsg);
            }
        });
    }

    /**
     * Stores a copy so later changes to the caller's object do not alter the cache, then persists
     * it as JSON.
     */
    public static void refreshRealNameInfo(RealNameInfo realNameInfo) {
        mRealNameInfo = new RealNameInfo(realNameInfo);

        PrefsStore.put("keyRealNameInfo", mRealNameInfo.toJsonObject().toString());
    }

    public static void startAliAuthRealName(final Activity mActivity, final PublishVerifyIdListener verifyIdListener) {
        // Authorization is a separate step: only an auth code from onSuccess is sent on to
        // commitAliVerified. A cancel or error shows a matching toast and falls back to dialog 8.
        GaiaPublishManager.getAliPayAdapter().openAliAuthScheme(mActivity, new PublishAliPayAuthListener() {
            @Override
            public void onFail(boolean cancel, String err) {
                String tips = cancel ? "gpa_verify_id_tips_ali_verify_cancel" : "gpa_verify_id_tips_verify_error";
                ToastUtil.showShortToast(mActivity, RViewHelper.getStringIdByName(tips));

                // reportEvent
                ReportHelper.reportCommitFail("IdentityAliPayAuthFail", 0, err);

                AccountManager.getInstance().startRealNameDialog(mActivity, verifyIdListener, 8);
            }

            @Override
            public void onSuccess(String authCode) {
                ReportHelper.reportEvent("IdentityAliPayAuthSuccess");
                commitAliVerified(mActivity, authCode, verifyIdListener);
            }
        });
    }

    /**
     * All submit overloads wrap a function message in a RequestMsg and hand it to
     * LogicHelper.handle, which reports back through the listener.
     */
    public static void submit(int type, RequestListener listener) {
        RequestMsg msg = new RequestMsg();

        msg.setFuncMsg(new TaptapVerifiedMsg(type));

        //统一调用
        LogicHelper.handle(msg, listener);
    }

    /**
     * The name and ID are passed exactly as stored in the RealNameInfo; no encryption happens
     * here.
     */
    public static void submit(RealNameInfo realNameInfo, RequestListener listener) {
        RequestMsg msg = new RequestMsg();

        msg.setFuncMsg(new VerifiedMsg(realNameInfo.getRealName(), realNameInfo.getIdCard(), AppInfoHelper.getApcId()));

        //统一调用
        LogicHelper.handle(msg, listener);
    }

    public static void submit(String info, RequestListener listener) {
        RequestMsg msg = new RequestMsg();

        // The Common message variant is used when no user is current. Both variants carry the
        // Alipay auth data, the app's apc id and the configured Alipay app id.
        msg.setFuncMsg((UserAuthHelper.getCurrent() == null)
                ? new CommonAlipayVerifiedMsg(info, AppInfoHelper.getApcId(), AppInfoHelper.getAppPckConfig().getAliPayAppId())
                : new AlipayVerifiedMsg(info, AppInfoHelper.getApcId(), AppInfoHelper.getAppPckConfig().getAliPayAppId()));

        //统一调用
        LogicHelper.handle(msg, listener);
    }

    /**
     * Both values are AES-encrypted with the SDK key before the message is built, again choosing
     * the Common variant when no user is current.
     */
    public static void submit(String realName, String idCard, RequestListener listener) {
        // 加密
        String cipherRealName = AesUtil.encrypt(SDKConfig.getAesKey(), realName);
        String cipherIdCard = AesUtil.encrypt(SDKConfig.getAesKey(), idCard);

        RequestMsg msg = new RequestMsg();

        msg.setFuncMsg((UserAuthHelper.getCurrent() == null)
                ? new CommonVerifiedMsg(cipherRealName, cipherIdCard, AppInfoHelper.getApcId())
                : new VerifiedMsg(cipherRealName, cipherIdCard, AppInfoHelper.getApcId()));

        //统一调用
        LogicHelper.handle(msg, listener);
    }
}

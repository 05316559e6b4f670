/*
 * Holds the logged-in user's auth record and a one-shot pending flag in static state. save stores
 * a new copy of the given record together with the flag, and updateIdentityInfo and updateMobile
 * edit the current record, then store a new copy through saveUserInfo. The read methods treat the
 * user as logged out unless openId and openToken are both non-empty, returning null, "" or 0 in
 * that case. takePendingFlag hands the flag out once and resets it to 0, as clearUserAuthInfo also
 * does.
 */
package com.lanrelor.reunion.core.helper;

import android.text.TextUtils;

import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserAuthHelper {

    private static UserAuthInfo userAuthInfo;
    /**
     * 0 means nothing is pending; the value is set only by save.
     */
    private static int pendingFlag;// 待执行标识

    public static int takePendingFlag() {
        int flag = pendingFlag;
        // Reset right after reading, so after save(info, 2) the first call returns 2 and the next
        // returns 0.
        resetPendingFlag();
        return flag;
    }

    public static void updateIdentityInfo(int adultFlag, int age) {
        // This checks the raw field rather than checkLogin, so a record without openId or
        // openToken is still updated.
        if (userAuthInfo == null) {
            ReunionLog.error("updateIdentityInfo fail, userAuthInfo is null!");
            return;
        }
        // An identityFlag of 1 is what RealNameVerifyHelper.handleAlreadyVerified uses to skip
        // further verification.
        userAuthInfo.setIdentityFlag(1);
        userAuthInfo.setAdultFlag(adultFlag);
        userAuthInfo.setAge(age);

        saveUserInfo(userAuthInfo);
    }

    private static void saveUserInfo(UserAuthInfo saveInfo) {
        ReunionLog.debug("[GaiaReunion]save UserInfo start, userInfo : " + saveInfo.toJosnString());

        // The field is replaced by a new UserAuthInfo built from each of the argument's getter
        // values, so the stored record is a separate object from the argument.
        userAuthInfo = new UserAuthInfo(saveInfo.getUserId(),
                saveInfo.getOpenId(),
                saveInfo.getOpenToken(),
                saveInfo.getUserName(),
                saveInfo.getNickName(),
                saveInfo.getMobile(),
                saveInfo.getIdentityFlag(),
                saveInfo.getAdultFlag(),
                saveInfo.getAge(),
                saveInfo.getPwdFlag(),
                saveInfo.getRegType(),
                saveInfo.getLoginType(),
                saveInfo.getLastAuthDate(),
                saveInfo.getAuthType(),
                saveInfo.getChannelUserInfo(),
                saveInfo.getCpUserId(),
                saveInfo.getRealNameType(),
                saveInfo.getChannelOpenId(),
                saveInfo.getChannelUnionId(),
				saveInfo.getTransferAppId(),
                saveInfo.getTransferOpenId(),
                saveInfo.getTransferChannelOpenId(),
                saveInfo.getFirstIdentity()
        );

        ReunionLog.debug("[GaiaReunion]save UserInfo end, current userInfo : " + userAuthInfo.toJosnString());
    }

    public static void updateMobile(String mobile) {
        if (userAuthInfo == null) {
            ReunionLog.error("updateMobile fail, userAuthInfo is null!");
            return;
        }
        userAuthInfo.setMobile(mobile);

        saveUserInfo(userAuthInfo);
    }

    public static int getGaiaHistorySize() {
        // Only channel id 1 has a history count; any other channel logs an error and gets 0.
        if(AppInfoHelper.getChannelId() != 1) {
            ReunionLog.error(String.format("getGaiaHistorySize fail, current channelId is not gaia, current channelId is : %d",
                    AppInfoHelper.getChannelId()));
            return 0;
        }

        return countHistoryUserAuth();
    }

    private static int countHistoryUserAuth() {
        int count = 0;
        // Reads the JSON array saved under "historyUserAuth"; missing, blank or unparsable content
        // counts as 0, and "[{...},{...}]" gives 2.
        String historyJsonContent = PrefsStore.getString("historyUserAuth", null);
        if(CommonUtil.isBlank(historyJsonContent)) {
            return count;
        }
        try {
            JSONArray jsonArray = new JSONArray(historyJsonContent);
            count = jsonArray.length();
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }

        return count;
    }

    /**
     * 检查是否已登陆
     *
     * @return
     */
    public static boolean checkLogin() {
        // Being logged in requires a record with both openId and openToken non-empty.
        if (userAuthInfo == null || TextUtils.isEmpty(userAuthInfo.getOpenId())
                || TextUtils.isEmpty(userAuthInfo.getOpenToken())) {
            return false;
        } else {
            return true;
        }
    }

    public static void clearUserAuthInfo() {
        userAuthInfo = null;
        // Logging out also drops any pending flag so it cannot be taken by a later session.
        resetPendingFlag();
    }

    public static UserAuthInfo getUserAuthInfo() {
        if (userAuthInfo == null || TextUtils.isEmpty(userAuthInfo.getOpenId())
                || TextUtils.isEmpty(userAuthInfo.getOpenToken())) {
            return null;
        } else {
            return userAuthInfo;
        }
    }

    private static void resetPendingFlag() {
        pendingFlag = 0;
    }

    public static JSONObject getChannelUserInfo() {
        if (!checkLogin()) {
            return null;
        }
        
        // Safe to dereference here because checkLogin has just confirmed the record is present.
        return userAuthInfo.getChannelUserInfo();
    }

    public static String getMobile() {
        // Uses the same login test as checkLogin, returning "" when logged out.
        if (getUserAuthInfo() == null) {
            return "";
        }

        return userAuthInfo.getMobile();
    }

    public static int getUserId() {
        if (getUserAuthInfo() == null) {
            return 0;
        }

        return userAuthInfo.getUserId();
    }

    public static String getUserName() {
        if (getUserAuthInfo() == null) {
            return "";
        }

        return userAuthInfo.getUserName();
    }

    public static String getUserOpenId() {
        if (getUserAuthInfo() == null) {
            return "";
        }

        return userAuthInfo.getOpenId();
    }

    /**
     * 保存用户登录信息
     *
     * @param authInfo 授权信息
     */
    public static void save(UserAuthInfo authInfo, int pendingFlag) {
        // A null record leaves both the stored user and the pending flag unchanged.
        if (authInfo == null) {
            return;
        }

        UserAuthHelper.pendingFlag = pendingFlag;

        saveUserInfo(authInfo);
    }
}

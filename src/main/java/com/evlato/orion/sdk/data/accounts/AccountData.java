/*
 * Holds the current account state in static fields shared across the whole process: auth user id,
 * cp user id, login type, platform user id, role id and name, and user name. Each setter checks
 * its input in its own way. Some throw OrionIllegalParameterException and keep the old value.
 * Others quietly store a default: "" for auth id, 0 for platform id, "-500" for role fields. The
 * role getters fall back to "-500" again when the stored value is empty.
 */
package com.evlato.orion.sdk.data.accounts;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.Locale;

/**
 * 账号信息类
 */
public class AccountData {

    /**
     * Null until setAuthUserId first runs, so getAuthUserId can return null.
     */
    private static String mAuthUserId;
    /**
     * Starts at 0, a value setCpUserId rejects, so 0 can only come back through
     * setCpUserIdWithoutCheck.
     */
    private volatile static int mCpUserId = 0;
    private static int mLoginType = 0;
    private volatile static int mPlatformUserId = 0;
    /**
     * Both role fields start at "-500", the same value their setters store and their getters
     * return when the input is empty.
     */
    private static String mRoleId = String.valueOf(-500);
    private static String mRoleName = String.valueOf(-500);
    private static String mUserName;

    public static String getAuthUserId() {
        return mAuthUserId;
    }

    public static int getCpUserId() {
        return mCpUserId;
    }

    public static int getLoginType() {
        return mLoginType;
    }

    public static int getPlatformUserId() {
        return mPlatformUserId;
    }

    public static String getRoleId() {
        if (StringHelper.isRealEmpty(mRoleId)) {
            return String.valueOf(-500);
        }
        return mRoleId;
    }

    public static String getRoleName() {
        if (StringHelper.isRealEmpty(mRoleName)) {
            return String.valueOf(-500);
        }
        return mRoleName;
    }

    public static String getUserName() {
        return mUserName;
    }

    public static void setAuthUserId(String userId) {
        if (StringHelper.isRealEmpty(userId)) {
            mAuthUserId = "";
        } else {
            mAuthUserId = userId;
        }
    }

    /**
     * 设置 cpUserId，小于 1 的值会抛出异常
     */
    public static void setCpUserId(int cpUserId) {
        // Rejects 0 and negatives, e.g. setCpUserId(0) throws and mCpUserId keeps its previous
        // value.
        if (cpUserId < 1) {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid 'cpUserId' %d]", cpUserId));
        }
        mCpUserId = cpUserId;
    }

    /**
     * Stores any int, including 0 or negatives, with no range check.
     */
    public static void setCpUserIdWithoutCheck(int cpUserId) {
        mCpUserId = cpUserId;
    }

    public static void setLoginType(int loginType) {
        // Unlike the cp user id, 0 is accepted here and only negatives throw.
        if (loginType < 0) {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid loginType: %d.]", loginType));
        }
        mLoginType = loginType;
    }

    public static void setPlatformUserId(int userId) {
        // Out-of-range ids are stored as 0 instead of throwing, e.g. -3 leaves mPlatformUserId at
        // 0.
        if (userId < 1) {
            mPlatformUserId = 0;
            return;
        }
        mPlatformUserId = userId;
    }

    public static void setRoleId(String roleId) {
        if (StringHelper.isRealEmpty(roleId)) {
            mRoleId = String.valueOf(-500);
        } else {
            mRoleId = roleId;
        }
    }

    public static void setRoleName(String roleName) {
        if (StringHelper.isRealEmpty(roleName)) {
            mRoleName = String.valueOf(-500);
        } else {
            mRoleName = roleName;
        }
    }

    /**
     * 设置用户名，空值会抛出异常
     */
    public static void setUserName(String userName) {
        // When this throws, mUserName keeps whatever it held before.
        if (StringHelper.isRealEmpty(userName)) {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid 'userName' %s]", userName));
        }
        mUserName = userName;
    }
}

/*
 * Keeps the list of users who have authorized on this device, newest first, and the current user,
 * and persists that list as a JSON array of serialized UserAuthInfo strings under the
 * "historyUserAuth" preference. The static initializer loads the list once when the class loads.
 * Every update method changes the current user and then calls save, which removes any entry with
 * the same openId, puts the user at index 0, rewrites the preference and clears firstCacheUser.
 * logout clears the in-memory session state but leaves the stored history in place. A login type
 * and a one-shot registration openId are kept alongside as read-and-reset values.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.helper.PrefsStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 用户信息存储工具
 */
public class UserAuthHelper {
    /**
     * Set only by save(UserAuthInfo, int), and reset to 0 by logout, by remove(0) and by
     * getAndResetLoginType.
     */
    private static int loginType = 0;
    /**
     * One-shot value stored by initCacheRegRandomOpenId and cleared by the first ifRegRandomUser
     * call that follows, whether or not it matches.
     */
    private static String mCacheRegRandomOpenId = null;
    /**
     * Ordered most recent first and never null once the static initializer has run; save keeps at
     * most one entry per openId.
     */
    private static List<UserAuthInfo> historyAuthInfos;
    private static UserAuthInfo currentAuthInfo;
    /**
     * First entry of the persisted history as loaded at startup. Any save or logout nulls it, so
     * refreshFirstAsCurrent uses it only before the first save in a session.
     */
    private static UserAuthInfo firstCacheUser;
    /**
     * Entries that fail to parse or have a blank openId are skipped. If the JSON itself throws
     * partway through, the entries added before the failure are kept, because the catch does not
     * clear the list.
     */
    private static void initHistory() {
        historyAuthInfos = new ArrayList<>();

        String historyUserAuth = PrefsStore.getString("historyUserAuth", null);
        if (CommonUtil.isBlank(historyUserAuth)) {
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(historyUserAuth);
            if (jsonArray.length() == 0) {
                return;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                UserAuthInfo userAuthInfo = UserAuthInfo.jsonToObject(jsonArray.getString(i));
                if (userAuthInfo == null || CommonUtil.isBlank(userAuthInfo.getOpenId())) {
                    continue;
                }
                historyAuthInfos.add(userAuthInfo);
            }
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }

        // 取第一条用户授权信息缓存
        if (!historyAuthInfos.isEmpty()) {
            firstCacheUser = historyAuthInfos.get(0);
        }
    }

    /**
     * An empty list removes the preference key instead of writing "[]". Each user is stored as a
     * JSON string element, which is why initHistory reads the elements back with getString.
     */
    private static void cacheHistory() {
        if (historyAuthInfos == null || historyAuthInfos.size() == 0) {
            PrefsStore.remove2("historyUserAuth");
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (UserAuthInfo userAuthInfo : historyAuthInfos) {
            jsonArray.put(userAuthInfo.toJosnString());
        }

        PrefsStore.put("historyUserAuth", jsonArray.toString());
    }

    private static String getAndResetCacheRegRandomOpenId() {
        String tempCacheRegRandomOpenId = mCacheRegRandomOpenId;
        mCacheRegRandomOpenId = null;
        return tempCacheRegRandomOpenId;
    }

    /**
     * Read-once: a second call returns 0 unless save(info, type) has run in between.
     */
    public static int getAndResetLoginType() {
        int tempLoginType = loginType;
        resetLoginType();
        return tempLoginType;
    }

    public static UserAuthInfo getCacheUser() {
        return firstCacheUser;
    }

    public static UserAuthInfo getCurrent() {
        return currentAuthInfo;
    }

    public static UserAuthInfo getFirstUserInfo() {
        if (getHistorySize() == 0) {
            return null;
        }

        return historyAuthInfos.get(0);
    }

    /**
     * Returns a new list so callers cannot reorder or shrink the history. The UserAuthInfo
     * elements themselves are shared with the history.
     */
    public static List<UserAuthInfo> getHistory() {
        return new ArrayList<>(historyAuthInfos);
    }

    public static int getHistorySize() {
        return historyAuthInfos == null ? 0 : historyAuthInfos.size();
    }

    public static int getLoginType() {
        return loginType;
    }

    /**
     * Returns true only when both openIds are non-blank and equal, and the cached value is cleared
     * on every path. For example, with "a" cached, ifRegRandomUser("a") returns true, and a second
     * call returns false.
     */
    public static boolean ifRegRandomUser(String openId) {
        if (CommonUtil.isAnyBlank(openId, mCacheRegRandomOpenId)) {
            mCacheRegRandomOpenId = null;
            return false;
        }

        return getAndResetCacheRegRandomOpenId().equals(openId);
    }

    public static void initCacheRegRandomOpenId(String openId) {
        mCacheRegRandomOpenId = openId;
    }

    static {
        // Loads the history at class load so getHistory and the size checks never see a null list.
        initHistory();
    }

    /**
     * Clears the current and first cached users and the login type, then resets the floating view,
     * reports a logout event and logs out of TapTap; the stored history is untouched.
     */
    private static void logout() {
        firstCacheUser = null;
        currentAuthInfo = null;
        resetLoginType();
        FloatViewHelper.resetGaiaFloatView();
        refreshEventChannelLoginState(false);
        TapTapHelper.tdsLogout();
    }

    private static void refreshEventChannelLoginState(boolean isLogin) {
        if (isLogin) {
            OrionEventHelper.reportEventChannelLogin();
        } else {
            OrionEventHelper.reportEventChannelLogout();
        }
    }

    /**
     * Does nothing if there is no history or a user is already current. It prefers the startup
     * firstCacheUser over index 0, and the login event is reported only when a user is actually
     * made current.
     */
    public static void refreshFirstAsCurrent() {
        if (getHistorySize() == 0) {
            return;
        }

        if (currentAuthInfo != null) {
            return;
        }

        if (firstCacheUser != null) {
            currentAuthInfo = firstCacheUser;
        } else {
            currentAuthInfo = getHistory().get(0);
        }

        refreshEventChannelLoginState(true);
    }

    /**
     * Stamping the date goes through save, so the current user also moves to the front of the
     * stored history.
     */
    public static void refreshLastLoginTime() {
        if (currentAuthInfo == null) {
            return;
        }

        currentAuthInfo.setLastAuthDate(new Date());
        save(currentAuthInfo);
    }

    /**
     * Indexes beyond the list are ignored. Because save always puts the current user at index 0,
     * removing index 0 promotes the next entry, or null, to current and resets the login type.
     */
    public static void remove(int index) {
        if (index >= historyAuthInfos.size()) {
            return;
        }

        historyAuthInfos.remove(index);
        cacheHistory();
        if (index == 0) {
            currentAuthInfo = historyAuthInfos.size() > 0 ? historyAuthInfos.get(0) : null;
            resetLoginType();
        }
    }

    @Deprecated
    public static void removeCurrent() {
        removeCurrent(0);
    }

    /**
     * Type 1 clears the open token and persists that before logging out; any other type keeps the
     * stored token.
     */
    public static void removeCurrent(int type) {
        if (currentAuthInfo != null) {
            if (1 == type) {
                currentAuthInfo.setOpenToken(null);
                save(currentAuthInfo);
            }
        }

        logout();
    }

    /**
     * remove(0) persists the shortened history. The current user it promotes is then nulled again
     * by logout.
     */
    public static void removeCurrentHistory() {
        if (currentAuthInfo != null) {
            remove(0);
        }

        logout();
    }

    private static void resetLoginType() {
        loginType = 0;
    }

    /**
     * Only the first entry with a matching openId is removed. The break is required because
     * removing from the list while the for-each loop keeps iterating would throw
     * ConcurrentModificationException.
     */
    private static void save(UserAuthInfo userAuthInfo) {
        // 删除重复用户
        for (UserAuthInfo userAuthInfo1 : historyAuthInfos) {
            if (userAuthInfo1.getOpenId().equals(userAuthInfo.getOpenId())) {
                historyAuthInfos.remove(userAuthInfo1);
                break;
            }
        }

        historyAuthInfos.add(0, userAuthInfo);
        cacheHistory();
        currentAuthInfo = userAuthInfo;
        if (firstCacheUser != null) {
            firstCacheUser = null;
        }
    }

    /**
     * A null user is ignored and leaves the previous login type in place.
     */
    public static void save(UserAuthInfo userAuthInfo, int loginType) {
        if (userAuthInfo == null) {
            return;
        }

        UserAuthHelper.loginType = loginType;
        save(userAuthInfo);
    }

    public static void updateBindTapFlag(String authData) {
        if (currentAuthInfo == null) {
            return;
        }

        currentAuthInfo.setBindTapFlag(1);
        currentAuthInfo.setTapAuthData(authData);
        save(currentAuthInfo);
    }

    public static void clearBindTapFlag() {
        if (currentAuthInfo == null) {
            return;
        }

        // Skips the save when both TapTap values are already cleared, which avoids a needless
        // preference rewrite.
        if (0 == currentAuthInfo.getBindTapFlag() && CommonUtil.isBlank(currentAuthInfo.getTapAuthData())) {
            return;
        }

        currentAuthInfo.setBindTapFlag(0);
        currentAuthInfo.setTapAuthData(null);
        save(currentAuthInfo);
    }

    public static void updateIdentityFlag(RealNameInfo realNameInfo) {
        // With no logged-in user, the real-name result is cached by VerifiedIdCardHelper instead
        // of being dropped.
        if (currentAuthInfo == null) {
            VerifiedIdCardHelper.refreshRealNameInfo(realNameInfo);
            PublishLog.i("updateIdentityFlag, current user has not login, cache realNameInfo !");
            return;
        }

        currentAuthInfo.setIdentityFlag(1);
        // Adult flag comes from age: 17 gives 0, and 18 or over gives 1.
        int adultFlag = realNameInfo.getAge() < 18 ? 0 : 1;
        currentAuthInfo.setAdultFlag(adultFlag);
        currentAuthInfo.setAge(realNameInfo.getAge());
        currentAuthInfo.setRealNameType(realNameInfo.getRealNameType());
        save(currentAuthInfo);
        // This is set after save has already serialized the history. The flag lives on the shared
        // in-memory object and reaches the preference only on the next save.
        currentAuthInfo.setFirstIdentity(1);
    }

    /**
     * 更新当前用户的手机号
     */
    public static void updateMobile( String mobile) {
        if(currentAuthInfo == null || CommonUtil.isBlank(mobile)) {
            return;
        }
        currentAuthInfo.setMobile(mobile);
        save(currentAuthInfo);
    }

    public static void updatePwdFlag() {
        // A user whose password flag is already 1 is not saved again.
        if (currentAuthInfo == null || 1 == currentAuthInfo.getPwdFlag()) {
            return;
        }

        currentAuthInfo.setPwdFlag(1);
        save(currentAuthInfo);
    }
}

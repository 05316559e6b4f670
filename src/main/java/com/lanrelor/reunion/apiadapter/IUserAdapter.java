/*
 * Declares the account operations: login, logout, exit, extra user info, privacy, password reset,
 * sharing, real-name check, binding a mobile or cp user, random login and role reports. Each
 * returns void. All of them except setLoginCpUserId and callFunction take a listener, through
 * which their result can reach the caller.
 */
package com.lanrelor.reunion.apiadapter;

import android.app.Activity;

import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.RoleEvent;
import com.lanrelor.reunion.core.constant.ShareType;
import com.lanrelor.reunion.core.listener.ChannelLoginListener;
import com.lanrelor.reunion.core.listener.ChannelUserExtraListener;
import com.lanrelor.reunion.core.listener.RandomLoginListener;
import com.lanrelor.reunion.core.listener.ReunionBindCpUserListener;
import com.lanrelor.reunion.core.listener.ReunionBindMobileListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionGameRoleListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionLogoutListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionResetPasswordListener;
import com.lanrelor.reunion.core.listener.ReunionVerifyIdentityListener;

import org.json.JSONObject;

/**
 * The channel's account side.
 */
public interface IUserAdapter {
    void login(Activity activity, ChannelLoginListener loginListener);

    /**
     * logout takes an int functionId beside the listener, and no other method here takes one.
     */
    void logout(Activity activity, ReunionLogoutListener logoutListener, int functionId);

    void exitGame(Activity activity, ReunionExitGameListener exitGameListener);

    void getUserExtraInfo(Activity activity, ChannelUserExtraListener userExtraListener);

    void privacy(Activity activity, ReunionPrivacyListener privacyListener);

    void resetPassword(Activity activity, ReunionResetPasswordListener resetPasswordListener);

    void share(Activity activity, ReunionListener reunionListener, ShareType shareType, JSONObject shareInfo);

    void verifyRealNameInfo(Activity activity, ReunionVerifyIdentityListener fillRealNameListener);

    void bindMobile(Activity activity, ReunionBindMobileListener bindMobileListener);

    /**
     * bindCpUser takes the cp user's int id and name, plus a JSONObject for further bind data;
     * setLoginCpUserId takes an id of the same int type.
     */
    void bindCpUser(Activity activity, ReunionBindCpUserListener bindCpUserListener, int cpUserId, String cpUserName,
                    JSONObject moreBindInfo);

    void randomLogin(Activity activity, RandomLoginListener randomLoginListener);

    /**
     * Carries the RoleEvent and the role's id, name, level, server id and name, VIP level and end
     * time, guild id and balance; role and server ids are strings, while the guild id and VIP end
     * time are longs.
     */
    void reportGameRoleInfo(Activity activity, ReunionGameRoleListener reunionGameRoleListener, RoleEvent roleEvent,
                            String roleId, String roleName, int roleLevel, String serverId, String serverName,
                            String vipLevel, long vipEndTime, long guildId, int balance);

    void setLoginCpUserId(int cpUserId);

    /**
     * callFunction has no listener, so nothing it does can report back to the caller through this
     * interface.
     */
    void callFunction(Activity activity, FuncType funcType);
}

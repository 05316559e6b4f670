/*
 * Contract the publisher calls for account features: login, register and logout; password, mobile
 * and CP-user binding; real-name verification; the floating view, personal center and account
 * deletion; and TapTap achievements. Asynchronous results come back through the listener types in
 * core.listener. A few calls instead return values directly: the current user, the bind status,
 * cached real-name info and the achievement lists. callFunction is a single entry point for the
 * miscellaneous FuncType operations.
 */
package com.lanrelor.publisher.funcmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.FuncType;
import com.lanrelor.publisher.core.constant.RealNameStartWay;
import com.lanrelor.publisher.core.listener.BindTapAppAccountListener;
import com.lanrelor.publisher.core.listener.PublishBindCpUserListener;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.core.listener.PublishExchangeAccountListener;
import com.lanrelor.publisher.core.listener.PublishLoginListener;
import com.lanrelor.publisher.core.listener.PublishLogoutListener;
import com.lanrelor.publisher.core.listener.PublishResetPwdListener;
import com.lanrelor.publisher.core.listener.PublishSwitchAccountListener;
import com.lanrelor.publisher.core.listener.PublishVerifyIdListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Account module, loaded by name by ModuleRegistry.
 */
public interface IAccountModule {
    void openPersonalCenter(Activity activity);

    void reachAchieve(String achieveId);

    List<TapAchievementBean> getLocalUserAchievementList();

    List<TapAchievementBean> getLocalAllAchievementList();

    void setAchieveToast(boolean show);

    void showAchievementPage();

    void makeSteps(String id, int step);

    void growSteps(String id, int step);

    void openDelAccount(Activity activity);

    UserAuthInfo getCurrentUser();

    boolean getBindTapAccountStatus();

    void refreshFloatViewOrientation(Activity activity, int screenOrientation);

    void bindTapAppAccount(Activity activity, BindTapAppAccountListener bindTapAppAccountListener);

    /**
     * Dispatches one FuncType operation, such as MODULE_INIT or the real-name time-limit cache
     * switches, with a Context and a JSON argument.
     */
    void callFunction(FuncType funcType, Context context, JSONObject jsonObj);

    RealNameInfo checkCacheRealNameInfo();

    void hideGaiaFloatingView();

    void showGaiaFloatingView();

    void setLoginCpUserId(int cpUserId);

    /**
     * The int type is passed through as given; its values are not defined here.
     */
    void logout(Activity activity, PublishLogoutListener logoutListener, int type);

    void resetPassword(Activity activity, PublishResetPwdListener listener);

    void bindMobile(Activity activity, PublishBindMobileListener listener);

    void login(Activity activity, PublishLoginListener loginListener);

    void randomLogin(Activity activity, PublishLoginListener loginListener);

    void register(Activity activity, PublishLoginListener loginListener);

    void setSwitchAccountListener(PublishSwitchAccountListener listener);

    void exchangeAccount(Activity activity, PublishExchangeAccountListener listener);

    void setEventCallback(Handler.Callback callback);

    /**
     * bindFlag, gaiaLoginId and loginToken are passed through with the listener; their meaning is
     * not defined here.
     */
    void bindCpUser(Activity activity, PublishBindCpUserListener listener,int bindFlag, String gaiaLoginId, String loginToken);

    /**
     * startWay picks how verification starts: the selection screen, Alipay auth, or a direct ID
     * check.
     */
    void verifiedInfo(Activity activity, PublishVerifyIdListener listener, RealNameStartWay startWay, JSONObject jsonObject);

    void showLoginChildNotice();
}

/*
 * Declares the TDS user and achievement operations. The calls that take a listener return void, so
 * their result can only reach the caller through that listener. reachAchieve, growSteps,
 * makeSteps, setAchieveToast, showAchievementPage and tdsLogout take no listener. hasInited,
 * getTdsCurrentUser, isTapTapInstalled and the two list getters answer directly.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.publisher.core.bean.TDSUser;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.publisher.core.constant.taptap.TdsAuthType;
import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.taptap.TDSLoginListener;
import com.lanrelor.publisher.core.listener.taptap.TDSUnboundListener;

import java.util.List;

import org.json.JSONObject;

/**
 * TapTap SDK V3 (TDS user, achievements).
 */
public interface ITapTapAdapter {

    void init(Activity activity, String clientId, String clientToken, String serverUrl);

    boolean hasInited();

    TDSUser getTdsCurrentUser();

    void createNewTdsUser(TdsAuthType authType, TDSLoginListener loginListener);

    /**
     * tdsBinding and tdsThirdLogin both take the auth type together with a JSONObject of its auth
     * data and answer through a TDSLoginListener, while createNewTdsUser takes the type alone.
     */
    void tdsBinding(TdsAuthType authType, JSONObject authData, TDSLoginListener loginListener);

    void tdsThirdLogin(TdsAuthType authType, JSONObject authData, TDSLoginListener loginListener);

    void tdsUnbound(TdsAuthType authType, TDSUnboundListener unboundListener);

    void tdsTapLogin(Activity activity, TDSLoginListener loginListener);

    void tdsLogout();

    List<TapAchievementBean> getLocalAllAchievementList();

    List<TapAchievementBean> getLocalUserAchievementList();

    void initAchieveData(CommonFlagListener resultListener);

    void reachAchieve(String achieveId);

    void growSteps(String achieveId, int step);

    void makeSteps(String achieveId, int step);

    void setAchieveToast(boolean show);

    void showAchievementPage();

    void updateGame(Activity activity, TapUpdateGameListener tapUpdateGameListener);

    void openReviewInTapTap(Activity activity, String appId, CommonFlagListener resultListener);

    boolean isTapTapInstalled(Context context);
}

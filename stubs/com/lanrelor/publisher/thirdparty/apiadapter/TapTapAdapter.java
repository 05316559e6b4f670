// Stand-in for the TapTap V3 adapter (wraps an outside sign-in/achievement SDK that can't be
// had): sign-in makes a TDS user whose session token and auth data come from its input; there
// are no achievements; the TapTap app is not installed.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.publisher.core.bean.TDSUser;
import com.lanrelor.publisher.core.constant.taptap.TdsAuthType;
import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.taptap.TDSLoginListener;
import com.lanrelor.publisher.core.listener.taptap.TDSUnboundListener;
import com.lanrelor.reunion.core.bean.TapAchievementBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TapTapAdapter implements ITapTapAdapter {
    private String clientId;
    private TDSUser currentUser;

    @Override
    public void init(Activity activity, String clientId, String clientToken, String serverUrl) {
        this.clientId = clientId;
    }

    @Override
    public boolean hasInited() {
        return clientId != null;
    }

    @Override
    public TDSUser getTdsCurrentUser() {
        return currentUser;
    }

    @Override
    public void createNewTdsUser(TdsAuthType authType, TDSLoginListener loginListener) {
        login(authType, new JSONObject(), loginListener);
    }

    @Override
    public void tdsBinding(TdsAuthType authType, JSONObject authData, TDSLoginListener loginListener) {
        login(authType, authData, loginListener);
    }

    @Override
    public void tdsThirdLogin(TdsAuthType authType, JSONObject authData, TDSLoginListener loginListener) {
        login(authType, authData, loginListener);
    }

    @Override
    public void tdsUnbound(TdsAuthType authType, TDSUnboundListener unboundListener) {
        currentUser = null;
        if (unboundListener != null) {
            unboundListener.onSuccess();
        }
    }

    @Override
    public void tdsTapLogin(Activity activity, TDSLoginListener loginListener) {
        JSONObject tapData = new JSONObject();
        try {
            tapData.put("openid", "tapopenid-" + clientId);
        } catch (JSONException e) {
            loginListener.onError(-1, e.getMessage());
            return;
        }
        login(TdsAuthType.TAP_TAP, tapData, loginListener);
    }

    private void login(TdsAuthType authType, JSONObject data, TDSLoginListener loginListener) {
        JSONObject authData = new JSONObject();
        try {
            authData.put(TdsAuthType.TAP_TAP == authType ? "taptap" : "gaia", data);
        } catch (JSONException e) {
            loginListener.onError(-1, e.getMessage());
            return;
        }
        currentUser = new TDSUser("tdssession-" + clientId + "-" + data.optString("openid"), authData);
        loginListener.onSuccess(currentUser);
    }

    @Override
    public void tdsLogout() {
        currentUser = null;
    }

    @Override
    public List<TapAchievementBean> getLocalAllAchievementList() {
        return new ArrayList<>();
    }

    @Override
    public List<TapAchievementBean> getLocalUserAchievementList() {
        return new ArrayList<>();
    }

    @Override
    public void initAchieveData(CommonFlagListener resultListener) {
        if (resultListener != null) {
            resultListener.onFinish(true, null);
        }
    }

    @Override
    public void reachAchieve(String achieveId) {
    }

    @Override
    public void growSteps(String achieveId, int step) {
    }

    @Override
    public void makeSteps(String achieveId, int step) {
    }

    @Override
    public void setAchieveToast(boolean show) {
    }

    @Override
    public void showAchievementPage() {
    }

    @Override
    public void updateGame(Activity activity, TapUpdateGameListener tapUpdateGameListener) {
        tapUpdateGameListener.onCancel();
    }

    @Override
    public void openReviewInTapTap(Activity activity, String appId, CommonFlagListener resultListener) {
        resultListener.onFinish(false, null);
    }

    @Override
    public boolean isTapTapInstalled(Context context) {
        return false;
    }
}

// Stand-in for the TapTap V3 adapter (wraps an outside sign-in/achievement SDK that can't be
// had): sign-in makes a TDS user whose session token and auth data come from its input, and
// binding or unbinding an account adds it to or takes it from that user's auth data. The game's
// achievements are those test code puts in `defined` (TapTap's site defines them); the steps
// reached are kept here, a newly reached one is toasted unless toasts are off, and the page lists
// them. Update and review open the TapTap app when it is installed, else report nothing done.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.lanrelor.publisher.core.bean.TDSUser;
import com.lanrelor.publisher.core.constant.taptap.TdsAuthType;
import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.taptap.TDSLoginListener;
import com.lanrelor.publisher.core.listener.taptap.TDSUnboundListener;
import com.lanrelor.reunion.core.bean.TapAchievementBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TapTapAdapter implements ITapTapAdapter {
    public static final String TAPTAP_PACKAGE = "com.taptap";
    /** The game's achievements by display id, as TapTap's site defines them (step: steps to reach it). */
    public static final Map<String, TapAchievementBean> defined = new LinkedHashMap<>();
    /**
     * Progress lives only in this instance's maps and is lost with it; the TapTap SDK keeps
     * achievement progress on TapTap's server.
     */
    private final Map<String, Integer> reachedSteps = new HashMap<>();
    private final Map<String, Long> reachedTimes = new HashMap<>();
    private boolean toast = true;
    private Activity activity;
    private String clientId;
    private TDSUser currentUser;

    /**
     * clientToken and serverUrl are ignored here, though the TapTap SDK needs both to reach its
     * server.
     */
    @Override
    public void init(Activity activity, String clientId, String clientToken, String serverUrl) {
        this.activity = activity;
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
        if (currentUser == null) {
            loginListener.onError(-1, "no TDS user");
            return;
        }
        currentUser = withAuthData(currentUser, authType, authData);
        loginListener.onSuccess(currentUser);
    }

    @Override
    public void tdsThirdLogin(TdsAuthType authType, JSONObject authData, TDSLoginListener loginListener) {
        login(authType, authData, loginListener);
    }

    @Override
    public void tdsUnbound(TdsAuthType authType, TDSUnboundListener unboundListener) {
        if (currentUser != null) {
            currentUser = withAuthData(currentUser, authType, null);
        }
        if (unboundListener != null) {
            unboundListener.onSuccess();
        }
    }

    /**
     * Signs in at once without showing TapTap's authorisation page, which the SDK shows to the
     * player.
     */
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
        currentUser = withAuthData(null, authType, data);
        loginListener.onSuccess(currentUser);
    }

    /** user (or a new one for null) with the auth data of authType set to data, or removed for null. */
    private TDSUser withAuthData(TDSUser user, TdsAuthType authType, JSONObject data) {
        String key = TdsAuthType.TAP_TAP == authType ? "taptap" : "gaia";
        JSONObject authData = new JSONObject();
        try {
            for (String other : new String[]{"taptap", "gaia"}) {
                JSONObject old = user == null ? null : "taptap".equals(other)
                        ? user.generateTapAuthData() : user.generateGaiaAuthData();
                authData.putOpt(other, other.equals(key) ? data : old);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String session = user != null ? user.getSessionToken()
                : "tdssession-" + clientId + "-" + (data == null ? "" : data.optString("openid"));
        return new TDSUser(session, authData);
    }

    @Override
    public void tdsLogout() {
        currentUser = null;
    }

    @Override
    public List<TapAchievementBean> getLocalAllAchievementList() {
        List<TapAchievementBean> all = new ArrayList<>();
        for (TapAchievementBean achievement : defined.values()) all.add(progress(achievement));
        return all;
    }

    @Override
    public List<TapAchievementBean> getLocalUserAchievementList() {
        List<TapAchievementBean> mine = new ArrayList<>();
        for (TapAchievementBean achievement : defined.values()) {
            if (reachedSteps.containsKey(achievement.getDisplayId())) mine.add(progress(achievement));
        }
        return mine;
    }

    private TapAchievementBean progress(TapAchievementBean a) {
        int steps = reachedSteps.getOrDefault(a.getDisplayId(), 0);
        return new TapAchievementBean(a.getAchievementId(), a.getDisplayId(), a.getVisible(), a.getTitle(), a.getSubTitle(),
                a.getAchieveIcon(), a.getLevel(), a.getRarity(), a.getStep(), a.getType(), steps >= Math.max(1, a.getStep()),
                steps, reachedTimes.getOrDefault(a.getDisplayId(), 0L), false);
    }

    /**
     * Reports success without loading anything from TapTap's server, where the SDK gets the
     * achievement data.
     */
    @Override
    public void initAchieveData(CommonFlagListener resultListener) {
        if (resultListener != null) {
            resultListener.onFinish(true, null);
        }
    }

    @Override
    public void reachAchieve(String achieveId) {
        setSteps(achieveId, Integer.MAX_VALUE);
    }

    @Override
    public void growSteps(String achieveId, int step) {
        setSteps(achieveId, reachedSteps.getOrDefault(achieveId, 0) + step);
    }

    @Override
    public void makeSteps(String achieveId, int step) {
        setSteps(achieveId, step);
    }

    /** Steps never go back, nor beyond the achievement's own; unknown ids are ignored. */
    private void setSteps(String displayId, int steps) {
        TapAchievementBean achievement = defined.get(displayId);
        if (achievement == null) {
            return;
        }
        int full = Math.max(1, achievement.getStep());
        int before = reachedSteps.getOrDefault(displayId, 0);
        int now = Math.min(Math.max(before, steps), full);
        reachedSteps.put(displayId, now);
        if (before < full && now == full) {
            reachedTimes.put(displayId, System.currentTimeMillis());
            if (toast && activity != null) {
                Toast.makeText(activity, "成就达成：" + achievement.getTitle(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setAchieveToast(boolean show) {
        toast = show;
    }

    /**
     * Shows a plain dialog of titles and steps rather than TapTap's own achievement page.
     */
    @Override
    public void showAchievementPage() {
        List<String> lines = new ArrayList<>();
        for (TapAchievementBean a : getLocalAllAchievementList()) {
            lines.add(a.getTitle() + " " + a.getReachedStep() + "/" + Math.max(1, a.getStep()));
        }
        new AlertDialog.Builder(activity).setTitle("成就").setMessage(String.join("\n", lines)).show();
    }

    @Override
    public void updateGame(Activity activity, TapUpdateGameListener tapUpdateGameListener) {
        if (!openTapTap(activity, clientId)) {
            tapUpdateGameListener.onCancel();
        }
    }

    @Override
    public void openReviewInTapTap(Activity activity, String appId, CommonFlagListener resultListener) {
        resultListener.onFinish(openTapTap(activity, appId), null);
    }

    /** Opens the game's page in the TapTap app; false when the app is not installed. */
    private boolean openTapTap(Activity activity, String appId) {
        if (!isTapTapInstalled(activity)) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("taptap://taptap.com/app?app_id=" + appId))
                .setPackage(TAPTAP_PACKAGE));
        return true;
    }

    @Override
    public boolean isTapTapInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(TAPTAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

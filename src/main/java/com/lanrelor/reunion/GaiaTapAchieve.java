/*
 * Bridge-callable facade for account binding and achievement operations. Every method forwards its
 * arguments unchanged to TapTapHelper. Unlike GaiaPlugin, none of them checks SDK initialisation
 * or nulls itself, so validation and error handling are left entirely to that helper. Each
 * @BridgeMethod funName matches its Java method name, so renaming a method also means updating its
 * annotation if the two should stay aligned.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.reunion.core.helper.TapTapHelper;
import com.lanrelor.reunion.core.listener.ReunionBindTapAccountListener;

import java.util.List;

@SuppressWarnings("unused")
public class GaiaTapAchieve {

    // ========================Tap成就相关==================================

    /**
     * 绑定TapTap账号
     */
    @BridgeMethod(funName = "bindTapAppAccount")
    public static void bindTapAppAccount(final Activity activity, final ReunionBindTapAccountListener listener) {
        TapTapHelper.bindTapAccount(activity, listener);
    }

    /**
     * The two list getters differ only in the helper they call: fetchLocalAllAchievements here,
     * fetchLocalUserAchievements for the user list.
     */
    @BridgeMethod(funName = "getAllAchievementList")
    public static List<TapAchievementBean> getAllAchievementList() {
        return TapTapHelper.fetchLocalAllAchievements();
    }

    @BridgeMethod(funName = "getBindTapAccountStatus")
    public static boolean getBindTapAccountStatus() {
        return TapTapHelper.queryBindTapAccountStatus();
    }

    @BridgeMethod(funName = "getUserAchievementList")
    public static List<TapAchievementBean> getUserAchievementList() {
        return TapTapHelper.fetchLocalUserAchievements();
    }

    /**
     * growSteps and makeSteps take the same arguments but call different helpers,
     * growAchievementSteps and makeAchievementSteps, so they must not be merged.
     */
    @BridgeMethod(funName = "growSteps")
    public static void growSteps(String achievementId, int steps) {
        TapTapHelper.growAchievementSteps(achievementId, steps);
    }

    @BridgeMethod(funName = "makeSteps")
    public static void makeSteps(String achievementId, int steps) {
        TapTapHelper.makeAchievementSteps(achievementId, steps);
    }

    @BridgeMethod(funName = "reachAchieve")
    public static void reachAchieve(String achievementId) {
        TapTapHelper.reachAchievement(achievementId);
    }

    /**
     * The flag is only passed to setShowFlag; no toast is shown from here.
     */
    @BridgeMethod(funName = "setAchieveToast")
    public static void setAchieveToast(boolean show) {
        TapTapHelper.setShowFlag(show);
    }

    /**
     * 打开成就列表
     */
    @BridgeMethod(funName = "showAchievementPage")
    public static void showAchievementPage() {
        TapTapHelper.showAchievementPage();
    }

    // ========================Tap成就相关==================================

}

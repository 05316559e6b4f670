/*
 * Decides when to show an upgrade tip to an account registered with type 6, and holds two static
 * upgrade flags. The init methods set the flags, and resetUpgradeFlag clears both together, also
 * calling removeUpgradeNewsNum on the float view when one exists. needShowUpgradeTip is a chain of
 * guards. addHasShowUpgradeTip records the openIds already tipped, so each is shown at most once
 * per process.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.view.floatpop.GaiaFloatView;
import com.lanrelor.publisher.core.bean.UserAuthInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RandomUserUpgradeHelper {
    private static boolean upgradeFlag;
    private static boolean upgradeFlagAtLogin;
    /**
     * Kept in memory only, so it is empty again after a restart; add returns false for an openId
     * already present.
     */
    private static Set<String> hasShowUpgradeTip = new HashSet<>();

    public static boolean addHasShowUpgradeTip(String openId) {
        return hasShowUpgradeTip.add(openId);
    }

    public static boolean checkUpgradeAtLogin() {
        return upgradeFlagAtLogin;
    }

    public static boolean checkUpgradeFlag() {
        return upgradeFlag;
    }

    public static void initUpgradeAtLogin() {
        upgradeFlagAtLogin = true;
    }

    public static void initUpgradeFlag() {
        upgradeFlag = true;
    }

    private static boolean isToday(Date lastRegDate) {
        if (null == lastRegDate) {
            return false;
        }
        // Compares calendar days in the default time zone by formatting both dates as yyyy-MM-dd,
        // so 23:59 on one day and 00:01 on the next count as different days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String regDateStr = sdf.format(lastRegDate);
        String nowDateStr = sdf.format(new Date());
        if (regDateStr.equals(nowDateStr)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only if the reg type is 6, the identity flag is nonzero, no tip was recorded
     * for this openId, and neither the registration date nor the last auth date falls today. A
     * null date counts as not today. It does not record the openId itself, so callers must call
     * addHasShowUpgradeTip after showing the tip.
     */
    public static boolean needShowUpgradeTip(final UserAuthInfo userAuthInfo) {
        if (6 != userAuthInfo.getRegType()) {
            return false;
        }
        if (0 == userAuthInfo.getIdentityFlag()) {
            return false;
        }
        //幂等
        if (hasShowUpgradeTip.contains(userAuthInfo.getOpenId())) {
            return false;
        }
        //今日注册
        if (isToday(userAuthInfo.getRegDate())) {
            return false;
        }
        //今日已认证
        if (isToday(userAuthInfo.getLastAuthDate())) {
            return false;
        }

        return true;
    }

    public static void resetUpgradeFlag() {
        upgradeFlag = false;
        upgradeFlagAtLogin = false;
        GaiaFloatView gaiaFloatView = FloatViewHelper.getGaiaFloatView();
        if (null != gaiaFloatView) {
            gaiaFloatView.removeUpgradeNewsNum();
        }
    }
}

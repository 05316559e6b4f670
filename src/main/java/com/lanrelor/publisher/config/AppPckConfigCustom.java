/*
 * Holds per-package overrides for login and pay methods. initAuthTypeList builds the supported
 * auth type list, remapping codes 6 and 7, and turns the custom auth flag on. initPayTypeConfig
 * turns pay type codes into 0/1 flags and builds an ordered pay list. Both return this, so they
 * can be chained after construction. Until an init method runs, every flag is 0 and both lists are
 * null.
 */
package com.lanrelor.publisher.config;

import com.lanrelor.publisher.core.constant.FlagType;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 包配置信息实体类，定制化的登录方式与支付方式配置
 */
public class AppPckConfigCustom implements Serializable {
    /**
     * 支持的登录方式列表
     */
    private List<Integer> authTypeList;

    /**
     * 推荐的登录方式
     */
    private int recommendAuthType;

    /**
     * 是否定制化各登录方式开关列表
     */
    private int customAuthTypeFlag;

    /**
     * 支付宝开关
     */
    private int aliPayFlag;

    /**
     * 微信开关
     */
    private int wxPayFlag;

    /**
     * H5微信统一支付开关
     */
    private int unifyPayH5WxFlag;

    /**
     * APP微信统一支付开关
     */
    private int unifyWxPayFlag;

    /**
     * 云闪付开关
     */
    private int cloudQuickPayFlag;

    /**
     * 抖音开关
     */
    private int dyPayFlag;
    /**
     * Set to 1 by initPayTypeConfig when the JD pay code is in its list.
     */
    private int jdPayFlag;

    /**
     * 支付方式列表
     */
    private List<Integer> payTypeList;

    /**
     * 折叠方式
     */
    private int uiTypeFold;

    /**
     * 是否定制化各支付方式开关列表
     */
    private int customPayTypeFlag;

    public int getAliPayFlag() {
        return aliPayFlag;
    }

    /**
     * gets auth type support
     *
     * @param authType auth type
     * @return 1 if supported, else 0
     */
    public int isAuthTypeSupported(int authType) {
        // Before initAuthTypeList runs, the flag is 0, so this returns 0 without touching the
        // still-null list.
        if (getCustomAuthTypeFlag() == 0) {
            return 0;
        }

        // Compares against the remapped codes: after input [6], isAuthTypeSupported(8) gives 1 and
        // isAuthTypeSupported(6) gives 0.
        return FlagType.getIntValue(authTypeList.contains(authType));
    }

    /**
     * The recommended type uses the same remap as the list, 6 to 8 and 7 to 6. The custom flag
     * becomes 1 even when the input list is empty, so every later support query then answers 0. A
     * second call replaces the list.
     */
    public AppPckConfigCustom initAuthTypeList(List<Integer> loginTypeList, int recommendLoginType) {
        this.authTypeList = new ArrayList<>();
        if (6 == recommendLoginType) {
            this.recommendAuthType = 8;
        } else if (7 == recommendLoginType) {
            this.recommendAuthType = 6;
        } else {
            this.recommendAuthType = recommendLoginType;
        }
        PublishLog.i("initLoginTypeConfig, recommendAuthType is: " + this.recommendAuthType);
        this.customAuthTypeFlag = 1;
        if (null == loginTypeList || 0 == loginTypeList.size()) {
            PublishLog.warn("initLoginTypeConfig finish, authTypeList is null !");
            return this;
        }
        // 6 and 7 are remapped to 8 and 6, other supported types are kept as they are
        for (int loginType : loginTypeList) {
            switch (loginType) {
                case 1:
                    this.authTypeList.add(1);
                    break;
                case 2:
                    this.authTypeList.add(2);
                    break;
                case 3:
                    this.authTypeList.add(3);
                    break;
                case 4:
                    this.authTypeList.add(4);
                    break;
                case 6:
                    this.authTypeList.add(8);
                    break;
                case 7:
                    this.authTypeList.add(6);
                    break;
                case 11:
                    this.authTypeList.add(11);
                    break;
                case 12:
                    this.authTypeList.add(12);
                    break;
                default:
                    break;
            }
        }
        return this;

    }

    public AppPckConfigCustom initPayTypeConfig(List<Integer> payTypeList, int defaultPayType, int uiTypeFold) {
        // Flags are only ever set to 1, never cleared, so a second call adds to the flags of the
        // first.
        for (int payType : payTypeList) {
            if (payType == PayType.ALI_PAY.getPayType()) {
                // 支付宝支付
                this.aliPayFlag = 1;
            } else if (payType == PayType.WX.getPayType()) {
                // 微信支付
                this.wxPayFlag = 1;
            } else if (payType == PayType.UNIFY_PAY_WX.getPayType()) {
                // APP微信统一支付
                this.unifyWxPayFlag = 1;
            } else if (payType == PayType.UNIFY_PAY_H5_WX.getPayType()) {
                // H5微信统一支付
                this.unifyPayH5WxFlag = 1;
            } else if (payType == PayType.CLOUD_QUICK_PAY.getPayType()) {
                // 云闪付
                this.cloudQuickPayFlag = 1;
            }
            // Douyin and JD are checked outside the else-if chain, so each is tested for every
            // code.
            if (payType == PayType.DOU_YIN_PAY.getPayType()) {
                // 抖音支付
                this.dyPayFlag = 1;
            }
            if (payType == PayType.JD_PAY.getPayType()) {
                // 京东支付
                this.jdPayFlag = 1;
            }
        }
        // The default type goes first, followed by the whole input list, so it can appear twice.
        // Example: default 1 with [2, 1] gives [1, 2, 1].
        this.payTypeList = new ArrayList<>();
        this.payTypeList.add(defaultPayType);
        this.payTypeList.addAll(payTypeList);
        this.uiTypeFold = uiTypeFold;
        this.customPayTypeFlag = 1;
        return this;

    }

    public List<Integer> getAuthTypeList() {
        return authTypeList;
    }

    public int getCloudQuickPayFlag() {
        return cloudQuickPayFlag;
    }

    public int getCustomAuthTypeFlag() {
        return customAuthTypeFlag;
    }

    public int getCustomPayTypeFlag() {
        return customPayTypeFlag;
    }

    public int getDyPayFlag() {
        return dyPayFlag;
    }

    public int getJdPayFlag() {
        return jdPayFlag;
    }

    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public int getRecommendAuthType() {
        return recommendAuthType;
    }

    public int getUiTypeFold() {
        return uiTypeFold;
    }

    public int getUnifyPayH5WxFlag() {
        return unifyPayH5WxFlag;
    }

    public int getUnifyWxPayFlag() {
        return unifyWxPayFlag;
    }

    public int getWxPayFlag() {
        return wxPayFlag;
    }

    @Override
    public String toString() {
        return "AppPckConfigCustom{" + "authTypeList=" + authTypeList + ", recommendAuthType=" + recommendAuthType
            + ", customAuthTypeFlag=" + customAuthTypeFlag + ", aliPayFlag=" + aliPayFlag + ", wxPayFlag=" + wxPayFlag
            + ", unifyPayH5WxFlag=" + unifyPayH5WxFlag + ", unifyWxPayFlag=" + unifyWxPayFlag + ", cloudQuickPayFlag="
            + cloudQuickPayFlag + ", dyPayFlag=" + dyPayFlag + ", payTypelist=" + payTypeList + ", uiTypeFold="
            + uiTypeFold + ", customPayTypeFlag=" + customPayTypeFlag + "}";
    }
}

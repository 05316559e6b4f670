/*
 * Forwards TapTap init, user, event, charge and ad-revenue calls to an IMediaTapTapAdapter
 * implementation. That implementation is loaded by class name when this class is initialized. If
 * loading fails, the field stays null, and every method logs and returns without forwarding.
 * reportAdRevenue also copies fields from the caller's properties into '#'-prefixed keys before
 * forwarding.
 */
package com.evlato.orion.sdk.core.adapter.helper;

import android.content.Context;

import com.evlato.orion.sdk.thirdparty.IMediaTapTapAdapter;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tap 适配器辅助类
 */
public class TapTapAdapterHelper {

    protected static final String THIRD_PARTY_PATH_NAME = "com.evlato.thirdparty.apiadapter.MediaTapTapAdapter";

    /**
     * Assigned only in the static initializer, so it is either set once or stays null for the life
     * of the class loader.
     */
    private static volatile IMediaTapTapAdapter mediaTapTapAdapter;

    static {
        try {
            // The named class must have an accessible no-argument constructor and implement
            // IMediaTapTapAdapter. Any Exception is caught, but Errors such as a missing
            // dependency are not.
            mediaTapTapAdapter = (IMediaTapTapAdapter) Class.forName(THIRD_PARTY_PATH_NAME).newInstance();
        } catch (Exception ignore) {
            LogHelper.error("[init mediaTapTapAdapter fail.]");
        }
    }

    /**
     * SDK初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (mediaTapTapAdapter == null) {
            LogHelper.error("init fail, mediaTapTapAdapter is not exists !");
            return;
        }

        mediaTapTapAdapter.init(context);
    }

    /**
     * 设置用户类型
     *
     * @param type 用户类型
     */
    public static void setUser(int type) {
        if (mediaTapTapAdapter == null) {
            LogHelper.error("setUser fail, mediaTapTapAdapter is not exists !");
            return;
        }

        mediaTapTapAdapter.setUser(type);
    }

    /**
     * 清除用户
     */
    public static void clearUser() {
        if (mediaTapTapAdapter == null) {
            LogHelper.error("clearUser fail, mediaTapTapAdapter is not exists !");
            return;
        }

        mediaTapTapAdapter.clearUser();
    }

    /**
     * 上报事件
     *
     * @param eventType 事件名
     */
    public static void reportEvent(String eventType, JSONObject event) {
        if (mediaTapTapAdapter == null) {
            LogHelper.error("reportEvent fail, mediaTapTapAdapter is not exists !");
            return;
        }

        mediaTapTapAdapter.reportEvent(eventType, event);
    }

    /**
     * 上报充值事件
     *
     * @param orderId 订单号
     * @param payType 支付类型
     */
    public static void reportCharge(String orderId, String payType, int payAmount, int currencyType,
                                    int chargeType, JSONObject chargeOption) {
        if (mediaTapTapAdapter == null) {
            LogHelper.error("reportCharge fail, mediaTapTapAdapter is not exists !");
            return;
        }

        mediaTapTapAdapter.reportCharge(orderId, payType, payAmount, currencyType, chargeType, chargeOption);
    }

    /**
     * 上报看广告事件
     *
     * @param adType 广告位标识
     */
    public static void reportAdRevenue(String adType, JSONObject properties) {
        if (mediaTapTapAdapter == null) {
            LogHelper.error("reportAdRevenue fail, mediaTapTapAdapter is not exists !");
            return;
        }

        // Replacing null lets the optString reads below run, and they then all yield "".
        if (properties == null) {
            LogHelper.error("properties is null, create new properties");
            properties = new JSONObject();
        }

        // optString returns "" for a missing key, so absent fields are forwarded as empty strings
        // rather than left out.
        String platform = properties.optString("sdkName");
        String ecpm = properties.optString("ecpm");
        String slotId = properties.optString("slotId");

        try {
            // The union type, ad type and currency are fixed values whatever the caller passes.
            // The caller's own properties object is modified in place.
            properties.put("#ad_union_type", "gromore");

            properties.put("#ad_placement_id", adType);
            properties.put("#ad_source_id", slotId);
            properties.put("#ad_type", "reward");
            properties.put("#ad_network", platform);
            properties.put("#ecpm", ecpm);
            properties.put("currency_type", "CNY");
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }

        mediaTapTapAdapter.reportAdRevenue(properties);
    }
}

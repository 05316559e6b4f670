/*
 * Keeps static payment state: the in-progress order and listener as a PayInfo, successful orders
 * keyed by CP order number, a persisted history of recently reported center order numbers, and the
 * pay type of the latest success. initPayInfo starts a payment with a copied order.
 * getAndResetPayInfo returns a snapshot and clears it. addSuccessOrderInfo stores a copy that
 * getAndResetSuccessOrder hands out once. hasReportSuccessOrder both checks and records an order,
 * loading the history from PrefsStore on first use.
 */
package com.lanrelor.reunion.core.helper;

import com.lanrelor.reunion.core.bean.OrderInfo;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayInfoHelper {

    /**
     * 当前支付信息
     */
    private static PayInfo currentPayInfo;

    /**
     * 历史成功订单
     */
    private static List<String> historySuccessOrders;

    /**
     * 是否已初始化历史上报的成功订单信息
     */
    private static boolean hasInitHistoryOrders;

    /**
     * 支付成功订单信息Map，KEY为CP订单号，VALUE为订单信息
     */
    private static Map<String, OrderInfo> successOrderMap = new HashMap<>();

    /**
     * 最近支付成功支付类型
     */
    private static int mLatestSuccessPayType = PrefsStore.getInt("successPayType", PayType.DEFAULT.getPayType());

    /**
     * Maximum history length; once the list holds this many entries, hasReportSuccessOrder drops
     * the oldest (index 0) before adding.
     */
    private static int REPORT_SUCCESS_ORDER_CACHE_LIMIT = 30;

    /**
     * A new entry with the same appOrderNo replaces the earlier one. extraInfo is passed as the
     * same object here, whereas initPayInfo re-parses it into a new one. The latest pay type is
     * refreshed only when the channel id is 1.
     */
    public static void addSuccessOrderInfo(OrderInfo orderInfo) {
        OrderInfo newOrderInfo = new OrderInfo(orderInfo.getAppOrderNo(), orderInfo.getPlatformOrderNo()
                , orderInfo.getCenterOrderNo(), orderInfo.getAmount(), orderInfo.getProductId(), orderInfo.getProductName()
                , orderInfo.getProductType(), orderInfo.getProductDesc(), orderInfo.getInfullType(), orderInfo.getInfullData()
                , orderInfo.getCurrencyType(), orderInfo.getCount(), orderInfo.getPrePage(), orderInfo.getExtraInfo()
                , orderInfo.getProduct(), orderInfo.getAddictLimitFlag(), orderInfo.getCpUserId());
        successOrderMap.put(newOrderInfo.getAppOrderNo(), newOrderInfo);
        if (1 == AppInfoHelper.getChannelId()) {
            refreshLatestSuccessPayType(PayType.getPayType(orderInfo.getInfullType()));
        }
    }

    /**
     * A null or empty history removes the stored key instead of saving "[]"; otherwise the list is
     * stored as a JSON array string.
     */
    private static void cacheHistoryOrders() {
        if (null == historySuccessOrders || 0 == historySuccessOrders.size()) {
            PrefsStore.remove2("historyReportSuccessOrders");
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (String successOrder : historySuccessOrders) {
            jsonArray.put(successOrder);
        }
        PrefsStore.put("historyReportSuccessOrders", (Object) jsonArray.toString());
    }

    /**
     * 获取当前支付信息，并重置当前方案的支付信息，将必要的信息保留继续使用，其他信息需要重新设置
     *
     * @return 当前支付信息备份
     */
    public static PayInfo getAndResetPayInfo() {
        // The snapshot shares the order and listener references with the cleared object, so a
        // second call without a new initPayInfo returns null.
        if (null == currentPayInfo) {
            return null;
        }

        PayInfo payInfoBeforeReset = new PayInfo(currentPayInfo.getCurrentOrderInfo(), currentPayInfo.getCurrentPayListener()
                , currentPayInfo.isClientPay());
        resetPayInfo();

        return payInfoBeforeReset;
    }

    /**
     * Removing means each success order can be taken only once; an unknown number gives null.
     */
    public static OrderInfo getAndResetSuccessOrder(String appOrderNo) {
        return successOrderMap.remove(appOrderNo);
    }

    public static PayInfo getCurrentPayInfo() {
        return currentPayInfo;
    }

    public static int getLatestSuccessPayType() {
        return mLatestSuccessPayType;
    }

    /**
     * Check-and-mark: a number not yet seen is recorded and persisted and false is returned, so
     * the next call with the same number returns true. With 30 entries, a new number evicts index
     * 0 and the size stays 30.
     */
    public static boolean hasReportSuccessOrder(String centerOrderNo) {
        initHistoryOrders();

        if (0 != historySuccessOrders.size() && historySuccessOrders.contains(centerOrderNo)) {
            return true;
        }

        if (REPORT_SUCCESS_ORDER_CACHE_LIMIT <= historySuccessOrders.size()) {
            historySuccessOrders.remove(0);
        }

        historySuccessOrders.add(centerOrderNo);
        cacheHistoryOrders();
        return false;
    }

    /**
     * Blank entries are skipped. If parsing throws, hasInitHistoryOrders stays false, and the next
     * call rebuilds the list from a new ArrayList and parses again. Until then the list keeps the
     * entries read before the failure.
     */
    private static void initHistoryOrders() {
        if (hasInitHistoryOrders) {
            return;
        }

        historySuccessOrders = new ArrayList<>();
        String jsonStr = PrefsStore.getString("historyReportSuccessOrders", "");
        if (CommonUtil.isBlank(jsonStr)) {
            hasInitHistoryOrders = true;
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            if (0 != jsonArray.length()) {
                String historyOrderNo;
                for (int i = 0; i < jsonArray.length(); i++) {
                    historyOrderNo = jsonArray.getString(i);
                    if (!CommonUtil.isBlank(historyOrderNo)) {
                        historySuccessOrders.add(historyOrderNo);
                    }
                }
            }
            hasInitHistoryOrders = true;
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * orderInfo must be non-null. extraInfo is copied by serializing and re-parsing it, so later
     * edits by the caller do not reach the stored order. On a JSONException, currentPayInfo keeps
     * its previous value.
     */
    public static void initPayInfo(OrderInfo orderInfo, ReunionPayListener payListener, boolean isClientPay) {
        try {
            JSONObject extraJsonObj = (null == orderInfo.getExtraInfo() ? null
                    : new JSONObject(orderInfo.getExtraInfo().toString()));
            OrderInfo newOrderInfo = new OrderInfo(orderInfo.getAppOrderNo(), orderInfo.getPlatformOrderNo()
                    , orderInfo.getCenterOrderNo(), orderInfo.getAmount(), orderInfo.getProductId(), orderInfo.getProductName()
                    , orderInfo.getProductType(), orderInfo.getProductDesc(), orderInfo.getInfullType(), orderInfo.getInfullData()
                    , orderInfo.getCurrencyType(), orderInfo.getCount(), orderInfo.getPrePage(), extraJsonObj
                    , orderInfo.getProduct(), orderInfo.getAddictLimitFlag(), orderInfo.getCpUserId());
            currentPayInfo = new PayInfo(newOrderInfo, payListener, isClientPay);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * Updates the in-memory value and persists it under "successPayType", which the field
     * initializer reads back on the next load.
     */
    private static void refreshLatestSuccessPayType(int payType) {
        mLatestSuccessPayType = payType;
        PrefsStore.put("successPayType", Integer.valueOf(payType));
    }

    /**
     * 释放支付信息
     */
    public static void resetPayInfo() {
        currentPayInfo = null;
    }

    /**
     * Mutable holder; the setters let the payment flow change the order, listener or client-pay
     * flag in place on currentPayInfo.
     */
    public static class PayInfo {

        /**
         * 当前订单信息
         */
        private OrderInfo currentOrderInfo;

        /**
         * 当前支付结果监听器
         */
        private ReunionPayListener currentPayListener;

        /**
         * 当前是否为客户端支付
         */
        private boolean isClientPay;

        public PayInfo(OrderInfo currentOrderInfo, ReunionPayListener currentPayListener, boolean isClientPay) {
            this.currentOrderInfo = currentOrderInfo;
            this.currentPayListener = currentPayListener;
            this.isClientPay = isClientPay;
        }

        public OrderInfo getCurrentOrderInfo() {
            return currentOrderInfo;
        }

        public ReunionPayListener getCurrentPayListener() {
            return currentPayListener;
        }

        public boolean isClientPay() {
            return isClientPay;
        }

        public void setClientPay(boolean clientPay) {
            isClientPay = clientPay;
        }

        public void setCurrentOrderInfo(OrderInfo currentOrderInfo) {
            this.currentOrderInfo = currentOrderInfo;
        }

        public void setCurrentPayListener(ReunionPayListener currentPayListener) {
            this.currentPayListener = currentPayListener;
        }
    }
}

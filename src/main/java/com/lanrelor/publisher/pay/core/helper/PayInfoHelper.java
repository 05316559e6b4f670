/*
 * Holds one pending order (product id, name and amount) and its selection listener in static
 * fields, along with the last used pay channel, which is kept in memory and mirrored to PrefsStore
 * under "keyLastPayType". savePayInfo stores a fresh order and raises the valid flag. peekPayInfo
 * returns a copy and leaves the order in place, while getAndResetPayInfo returns a copy and then
 * clears the order and the flag. When no order is stored, both readers return an empty PayInfo
 * instead of null. Only savePayInfo replaces the listener; neither reset path clears it.
 */
package com.lanrelor.publisher.pay.core.helper;

import com.lanrelor.publisher.core.bean.PayInfo;
import com.lanrelor.publisher.core.listener.PublishSelectPayListener;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.reunion.helper.PrefsStore;

public class PayInfoHelper {

    /** 上次支付渠道 */
    private static int mLastPayType = PrefsStore.getInt("keyLastPayType", PayType.DEFAULT.getPayType());
    /** 支付信息bean, 用于临时处理 */
    private static PayInfo payInfo;
    /** 支付监听 */
    private static PublishSelectPayListener selectPayListener;
    /** 支付bean信息有效标志, 用于临时处理 */
    private static boolean payInfoFlag = false;

    /**
     * 缓存上次支付类型
     * @param payType
     * @return void
     */
    public static void cacheLastPayType(int payType) {
        // The memory field is set before the preference is written, so getLastPayType returns the
        // new value at once.
        mLastPayType = payType;
        PrefsStore.put("keyLastPayType", payType);
    }

    /**
     * 查询支付信息bean有效标志
     * @return boolean true : 有效, false : 无效
     */
    @Deprecated
    public static boolean checkPayInfoFlag() {
        return payInfoFlag;
    }

    /**
     * 获取支付订单信息, 同时重置支付语句
     * @return PayInfo
     */
    public static PayInfo getAndResetPayInfo() {
        payInfoFlag = false;
        // Callers always get a new object, so changes they make to it never reach the cached
        // order.
        PayInfo temInfo = new PayInfo();
        if (null == payInfo) {
            return temInfo;
        }
        temInfo.setProductionId(payInfo.getProductionId());
        temInfo.setProductionName(payInfo.getProductionName());
        temInfo.setOrderAmount(payInfo.getOrderAmount());
        // Clearing after the copy makes this a one-shot read: a second call without a new
        // savePayInfo returns an empty PayInfo.
        payInfo = null;
        return temInfo;
    }

    /**
     * 查询上次支付渠道
     * @return int 支付渠道类型
     */
    public static int getLastPayType() {
        return mLastPayType;
    }

    /**
     * 查询支付监听
     * @return PublishSelectPayListener
     */
    public static PublishSelectPayListener getSelectPayListener() {
        return selectPayListener;
    }

    /**
     * 查询订单信息, 解析PayInfo对象成员
     * @return PayInfo
     */
    public static PayInfo peekPayInfo() {
        PayInfo temInfo = new PayInfo();
        if (null == payInfo) {
            return temInfo;
        }
        temInfo.setProductionId(payInfo.getProductionId());
        temInfo.setProductionName(payInfo.getProductionName());
        temInfo.setOrderAmount(payInfo.getOrderAmount());
        return temInfo;
    }

    /**
     * 重置订单信息
     * @return void
     */
    public static void resetPayInfo() {
        payInfo = null;
        payInfoFlag = false;
    }

    /**
     * 缓存订单信息
     * @param productionId 商品号
     * @param productionName 商品名称
     * @param orderAmount 商品价格
     * @param payListener 支付监听
     * @return void
     */
    public static void savePayInfo(
            String productionId, String productionName, int orderAmount, PublishSelectPayListener payListener) {
        // A new object replaces any earlier order, so only the most recently saved order is kept.
        payInfo = new PayInfo();
        payInfo.setProductionId(productionId);
        payInfo.setProductionName(productionName);
        payInfo.setOrderAmount(orderAmount);
        selectPayListener = payListener;
        payInfoFlag = true;
    }
}

/*
 * Keeps at most one pending payment, as a copy of its order plus its listener, in a static field.
 * initPayInfo stores it, replacing any earlier one, and getAndResetPayInfo hands it out exactly
 * once to the caller whose platform order number matches, clearing it at the same time.
 */
package com.lanrelor.publisher.core.helper;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.PublishPayListener;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GaiaPayInfoHelper {
    private static PayInfo currentPayInfo;

    public static PayInfo getAndResetPayInfo( String platformOrderNo) {
        // No current payment, or a different order number, returns null and leaves the stored
        // payment in place.
        if (currentPayInfo != null && currentPayInfo.getCurrentOrderInfo().getPlatformOrderNo().equals(platformOrderNo)) {
            // The returned wrapper is built before resetPayInfo clears the field, so a second call
            // with the same number gets null.
            PayInfo payInfo = new PayInfo(currentPayInfo.getCurrentOrderInfo(),
                    currentPayInfo.getCurrentPayListener());
            resetPayInfo();
            return payInfo;
        }
        return null;
    }

    public static OrderInfo getCurrentOrderInfo(){
        // Requires a current payment; getPayInfo returns null after a reset or before initPayInfo.
        return getPayInfo().getCurrentOrderInfo();
    }

    public static PayInfo getPayInfo() {
        return currentPayInfo;
    }

    public static void initPayInfo(OrderInfo orderInfo, PublishPayListener payListener) {
        try {
            // Re-parsing extraInfo from its text gives the stored order its own JSONObject,
            // separate from the caller's.
            JSONObject extraInfo = orderInfo.getExtraInfo() == null ?
                    null : new JSONObject(orderInfo.getExtraInfo().toString());

            OrderInfo newOrderInfo = new OrderInfo(orderInfo.getAppOrderNo(), orderInfo.getPlatformOrderNo(),
                    orderInfo.getCenterOrderNo(), orderInfo.getAmount(), orderInfo.getProductId(),
                    orderInfo.getProductName(), orderInfo.getProductType(), orderInfo.getProductDesc(),
                    orderInfo.getInfullType(), orderInfo.getInfullData(),orderInfo.getCurrencyType(),orderInfo.getCount(),
                    orderInfo.getPrePage(),extraInfo);
            newOrderInfo.setClientPayData(orderInfo.getClientPayData());

            currentPayInfo = new PayInfo(newOrderInfo, payListener);

        } catch (JSONException e){
            PublishLog.printStackTrace(e);
        }
    }

    public static void resetPayInfo() {
        currentPayInfo = null;
    }


    public static class PayInfo {
        private OrderInfo currentOrderInfo;
        private PublishPayListener currentPayListener;

        public PayInfo(OrderInfo currentOrderInfo, PublishPayListener currentPayListener) {
            this.currentOrderInfo = currentOrderInfo;
            this.currentPayListener = currentPayListener;
        }

        public OrderInfo getCurrentOrderInfo() {
            return currentOrderInfo;
        }

        public PublishPayListener getCurrentPayListener() {
            return currentPayListener;
        }

        public void setCurrentOrderInfo(OrderInfo currentOrderInfo) {
            this.currentOrderInfo = currentOrderInfo;
        }

        public void setCurrentPayListener(PublishPayListener currentPayListener) {
            this.currentPayListener = currentPayListener;
        }
    }
}

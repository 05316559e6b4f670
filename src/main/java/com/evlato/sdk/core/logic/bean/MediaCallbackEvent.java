/*
 * Holds a media callback event's name and purchase amount, and can build one from a JSON object
 * with lenient defaults for missing keys.
 */
package com.evlato.sdk.core.logic.bean;

import com.evlato.sdk.core.utils.LogHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class MediaCallbackEvent implements Serializable {

    /**
     * 事件名称
     */
    private String eventName;
    /**
     * 购买金额
     */
    private int purchaseAmount;

    public MediaCallbackEvent() {
    }

    public MediaCallbackEvent(String eventName, int purchaseAmount) {
        this.eventName = eventName;
        this.purchaseAmount = purchaseAmount;
    }

    /**
     * Returns null only for a null object. A missing eventName gives "". A missing or non-numeric
     * purchaseAmount gives 0. Numeric strings are coerced, so
     * {"eventName":"pay","purchaseAmount":"12"} yields pay with 12.
     */
    public static MediaCallbackEvent parse(JSONObject callbackEventObj) {
        if (callbackEventObj == null) {
            LogHelper.error("parseCallbackEvent fail, callbackEventObj is null !");
            return null;
        }

        String eventName = callbackEventObj.optString("eventName");
        int purchaseAmount = callbackEventObj.optInt("purchaseAmount");

        return new MediaCallbackEvent(eventName, purchaseAmount);
    }

    public String getEventName() {
        return eventName;
    }

    public int getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPurchaseAmount(int purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    @Override
    public String toString() {
        return "MediaCallbackEvent{" +
                "eventName='" + eventName + '\'' +
                ", purchaseAmount=" + purchaseAmount +
                '}';
    }
}

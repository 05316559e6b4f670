/*
 * Carries a media callback event name and an integer purchase amount, built directly or by parsing
 * a JSON object in parse.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;

import org.json.JSONObject;

public class MediaCallbackEvent implements Serializable {
    /**
     * 事件名称
     */
    private String eventName;
    /**
     * 订单金额
     */
    private int purchaseAmount;

    public MediaCallbackEvent() {
    }

    public MediaCallbackEvent(String eventName, int purchaseAmount) {
        this.eventName = eventName;
        this.purchaseAmount = purchaseAmount;
    }

    public static MediaCallbackEvent parse(JSONObject callbackEventObj) {
        // A null input logs an error and returns null, so callers must check the result before
        // use.
        if (callbackEventObj == null) {
            ReunionLog.error("parseCallbackEvent fail, callbackEventObj is null !");
            return null;
        }
        // Missing keys do not fail: the name becomes an empty string and the amount 0.
        String eventName = callbackEventObj.optString("eventName");
        // optInt coerces numeric strings and doubles, so "12" gives 12 and 12.9 truncates to 12.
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

/*
 * Holds a user's top-up totals, durations and identity values, which are fixed at construction
 * because the class has no setters. toString renders them as a JSON string rather than a debug
 * dump.
 */
package com.lanrelor.reunion.core.bean;

import org.json.JSONObject;

public class UserExtraInfo {
    private int dailyInfullAmount;      // 每日充值总额
    private int monthInfullAmount;      // 每月充值总额
    private int onlineDuration;         // 上线时长
    private int gameDuration;           // 游戏时长
    private int userId;
    private String openId;
    private String userName;
    private int bindMobileFlag;

    public UserExtraInfo() {

    }

    /**
     * The four-value form leaves userId and bindMobileFlag at 0 and openId and userName null.
     */
    public UserExtraInfo(int dailyInfullAmount, int monthInfullAmount, int onlineDuration, int gameDuration) {
        this.dailyInfullAmount = dailyInfullAmount;
        this.monthInfullAmount = monthInfullAmount;
        this.onlineDuration = onlineDuration;
        this.gameDuration = gameDuration;
    }

    public UserExtraInfo(int dailyInfullAmount, int monthInfullAmount, int onlineDuration, int gameDuration, int userId, String openId, String userName, int bindMobileFlag) {
        this.dailyInfullAmount = dailyInfullAmount;
        this.monthInfullAmount = monthInfullAmount;
        this.onlineDuration = onlineDuration;
        this.gameDuration = gameDuration;
        this.userId = userId;
        this.openId = openId;
        this.userName = userName;
        this.bindMobileFlag = bindMobileFlag;
    }


    public int getBindMobileFlag() {
        return bindMobileFlag;
    }

    public int getDailyInfullAmount() {
        return dailyInfullAmount;
    }

    public int getGameDuration() {
        return gameDuration;
    }

    public int getMonthInfullAmount() {
        return monthInfullAmount;
    }

    public int getOnlineDuration() {
        return onlineDuration;
    }

    public String getOpenId() {
        return openId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Output is JSON text, such as {"dailyInfullAmount":100,...}; with org.json, putting a
        // null value removes the key, so an instance built with the four-value constructor has no
        // openId or userName keys.
        JSONObject json = new JSONObject();
        try {
            json.put("dailyInfullAmount", dailyInfullAmount);
            json.put("monthInfullAmount", monthInfullAmount);
            json.put("onlineDuration", onlineDuration);
            json.put("gameDuration", gameDuration);
            json.put("userId", userId);
            json.put("openId", openId);
            json.put("userName", userName);
            json.put("bindMobileFlag", bindMobileFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}

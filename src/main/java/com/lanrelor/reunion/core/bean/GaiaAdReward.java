/*
 * Holds one ad reward (name, count, amount, extra JSON and a verify flag) and turns it into a JSON
 * object whose keys match the field names.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GaiaAdReward {
    // 奖励名称
    private String name;

    // 数量
    private int count;

    // 金额
    private float amount;

    // 额外信息
    private JSONObject extraInfo;

    // 是否预校验
    private boolean isRewardVerify;

    public GaiaAdReward() {
    }

    /**
     * Leaves isRewardVerify at its default false; use the five-argument constructor to set it.
     */
    public GaiaAdReward(String name, int count, float amount, JSONObject extraInfo) {
        this.name = name;
        this.count = count;
        this.amount = amount;
        this.extraInfo = extraInfo;
    }

    public GaiaAdReward(String name, int count, float amount, JSONObject extraInfo, boolean isRewardVerify) {
        this.name = name;
        this.count = count;
        this.amount = amount;
        this.extraInfo = extraInfo;
        this.isRewardVerify = isRewardVerify;
    }

    public JSONObject toJsonObject() {
        JSONObject rewardObj = new JSONObject();
        try {
            rewardObj.put("name", name);
            rewardObj.put("count", count);
            // The float is widened to double on insertion, so 0.1f appears as 0.10000000149011612;
            // a NaN or infinite amount makes put throw, and the catch then returns an object
            // holding only name and count.
            rewardObj.put("amount", amount);
            // A null extraInfo removes the key instead of storing JSON null, so the output then
            // has no extraInfo entry at all.
            rewardObj.put("extraInfo", extraInfo);
            rewardObj.put("isRewardVerify", isRewardVerify);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return rewardObj;
    }

    public float getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "GaiaAdReward{" +
                "name='" + name + '\'' +
                ", count=" + count +
                ", amount=" + amount +
                ", extraInfo=" + extraInfo +
                ", isRewardVerify=" + isRewardVerify +
                '}';
    }
}

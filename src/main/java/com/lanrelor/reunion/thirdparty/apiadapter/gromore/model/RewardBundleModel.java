/*
 * Wraps the reward result carried in an Android Bundle. The constructor reads five keys once into
 * fields, and the getters expose them. toJsonObject writes the same five values back under the
 * same key names, so the JSON mirrors the Bundle.
 */
package com.lanrelor.reunion.thirdparty.apiadapter.gromore.model;

import android.os.Bundle;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardBundleModel {

    private float mRewardPropose;
    private String mRewardName;
    private int mRewardAmount;
    private int mServerErrorCode;
    private String mServerErrorMsg;

    /**
     * Keys missing from the bundle fall back to Bundle defaults: 0 for the ints, 0.0 for the float
     * and null for the strings. A null bundle throws NullPointerException on the first read.
     */
    public RewardBundleModel(Bundle bundle) {
        mServerErrorCode = bundle.getInt("reward_extra_key_error_code");
        mServerErrorMsg = bundle.getString("reward_extra_key_error_msg");
        mRewardName = bundle.getString("reward_extra_key_reward_name");
        mRewardAmount = bundle.getInt("reward_extra_key_reward_amount");
        mRewardPropose = bundle.getFloat("reward_extra_key_reward_propose");
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public float getRewardPropose() {
        return mRewardPropose;
    }

    public int getServerErrorCode() {
        return mServerErrorCode;
    }

    public String getServerErrorMsg() {
        return mServerErrorMsg;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, so the caller gets whatever was put so far instead of an
        // error; put with a null value drops that key, so a null name or message is absent from
        // the output.
        try {
            jsonObject.put("reward_extra_key_error_code", mServerErrorCode);
            jsonObject.put("reward_extra_key_error_msg", mServerErrorMsg);
            jsonObject.put("reward_extra_key_reward_name", mRewardName);
            jsonObject.put("reward_extra_key_reward_amount", mRewardAmount);
            jsonObject.put("reward_extra_key_reward_propose", mRewardPropose);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

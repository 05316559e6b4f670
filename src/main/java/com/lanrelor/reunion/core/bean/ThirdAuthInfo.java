/*
 * Holds a third-party auth type, code and open id with no setters, so values are fixed once
 * constructed; toJsonObject writes them under keys matching their names.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdAuthInfo {
    /**
     * 第三方授权类型
     */
    private int thirdAuthType;
    /**
     * 第三方授权码
     */
    private String thirdAuthCode;
    /**
     * 第三方授权后获取的openId
     */
    private String thirdOpenId;

    /**
     * Leaves the type 0 and both strings null, so toJsonObject then yields only
     * {"thirdAuthType":0}.
     */
    public ThirdAuthInfo() {
    }

    public ThirdAuthInfo(int thirdAuthType, String thirdAuthCode, String thirdOpenId) {
        this.thirdAuthType = thirdAuthType;
        this.thirdAuthCode = thirdAuthCode;
        this.thirdOpenId = thirdOpenId;
    }

    public String getThirdAuthCode() {
        return thirdAuthCode;
    }

    public int getThirdAuthType() {
        return thirdAuthType;
    }

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public JSONObject toJsonObject() {
        JSONObject resObj = new JSONObject();
        try {
            resObj.put("thirdAuthType", thirdAuthType);
            resObj.put("thirdAuthCode", thirdAuthCode);
            resObj.put("thirdOpenId", thirdOpenId);
        } catch (JSONException e) {
            // On failure the object built so far is still returned after logging.
            ReunionLog.printStackTrace(e);
        }
        return resObj;
    }
}

/*
 * Type-320 message pairing a game order number with a user openId, both fixed at construction and
 * exposed as two sorted sign entries and as two JSON fields on the base-class object.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 320)
public class AppOrderOpenIdMessage extends FuncMsg {
    /*
     * 游戏订单的订单号
     */
    private String appOrderNo;
    /**
     * 用户的openId
     */
    private String openId;

    public AppOrderOpenIdMessage(String appOrderNo, String openId) {
        this.appOrderNo = appOrderNo;
        this.openId = openId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // The sorted order is appOrderNo then openId, and a null value is kept here as a null
        // entry.
        Map<String, Object> signParams = new TreeMap<>();
        //参数名:appOrderNo
        signParams.put("appOrderNo", this.appOrderNo);
        //参数名:openId
        signParams.put("openId", this.openId);

        return signParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("appOrderNo", this.appOrderNo);
            // Unlike the sign map, the JSON drops either key whose value is null, because
            // org.json's put removes a key given null.
            jsonObject.put("openId", this.openId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

/*
 * Carries verifyType, a mobile number and apcId for message type 6, emitted as a sorted signing
 * map and as keys added to the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 6)
public class SendLoginVCodeMsg extends FuncMsg {
    /**
     * verifyType and apcId are ints defaulting to 0, so only mobile can be null.
     */
    private int verifyType;
    private String mobile;
    private int apcId;
    public SendLoginVCodeMsg() {

    }

    public SendLoginVCodeMsg(int verifyType, String mobile, int apcId) {
        this.verifyType = verifyType;
        this.mobile = mobile;
        this.apcId = apcId;
    }

    public int getApcId() {
        return apcId;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Natural ordering gives apcId, mobile, verifyType, the exact reverse of the put order
        // below.
        Map<String, Object> params = new TreeMap<>();
        params.put("verifyType",verifyType);
        params.put("mobile",mobile);
        params.put("apcId",apcId);
        return params;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            // A null mobile is removed by org.json's put, so the JSON may carry just verifyType
            // and apcId.
            msg.put("verifyType", verifyType);
            msg.put("mobile", mobile);
            msg.put("apcId", apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}

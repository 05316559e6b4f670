/*
 * Carries orderNo, purchaseData and dataSignature strings as a FuncMsg tagged with message type
 * 266. All three appear under identical keys both in the sorted parameter map and in the JSON
 * object built on the base class's output.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 266)
public class PurchaseVerifyMsg extends FuncMsg {
    private String orderNo;
    private String purchaseData;
    private String dataSignature;

    public PurchaseVerifyMsg(String orderNo, String purchaseData, String dataSignature) {
        this.orderNo = orderNo;
        this.purchaseData = purchaseData;
        this.dataSignature = dataSignature;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Iteration order here is dataSignature, orderNo, purchaseData, by String comparison of
        // the keys.
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("orderNo", orderNo);
        allParams.put("purchaseData", purchaseData);
        allParams.put("dataSignature", dataSignature);
        return allParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            json.put("orderNo", orderNo);
            json.put("purchaseData", purchaseData);
            json.put("dataSignature", dataSignature);
        } catch (JSONException e) {
            // If one put fails, fields added before it stay in the returned object and later ones
            // are skipped.
            ReunionLog.printStackTrace(e);
        }
        return json;
    }
}

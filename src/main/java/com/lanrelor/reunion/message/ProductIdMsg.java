/*
 * Holds one productId string as a FuncMsg tagged with message type 299. The value is exposed in a
 * one-key sorted parameter map and as a field on the base JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 299)
public class ProductIdMsg extends FuncMsg {
    private String productId;

    public ProductIdMsg(String productId) {
        this.productId = productId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("productId", productId);
        return allParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            json.put("productId", productId);
        } catch (JSONException e) {
            // Errors are logged, not rethrown, so callers always get a JSONObject back.
            ReunionLog.printStackTrace(e);
        }
        return json;
    }
}

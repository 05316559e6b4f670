/*
 * Type-11 message carrying one package id string, set at construction and sent as "packageId" in
 * both the sorted sign map and the base-class JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 11)
public class PackageIdMessage extends FuncMsg {

    String packageId;

    public PackageIdMessage(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> signParams = new TreeMap<>();
        signParams.put("packageId", this.packageId);
        return signParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // A null packageId is omitted from the JSON, because org.json's put removes a key
            // given null, yet it remains a null entry in the sign map.
            jsonObject.put("packageId", this.packageId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

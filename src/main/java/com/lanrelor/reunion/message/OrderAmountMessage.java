/*
 * Type-318 message carrying only an integer order amount, set at construction and exposed as the
 * single "orderAmount" entry of both the sorted sign map and the JSON added to the base-class
 * object.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 318)
public class OrderAmountMessage extends FuncMsg {

    private int orderAmount;

    public OrderAmountMessage(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> signParams = new TreeMap<>();
        signParams.put("orderAmount", this.orderAmount);
        return signParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("orderAmount", this.orderAmount);
        } catch (JSONException e) {
            // A put failure is logged, and the object is returned without orderAmount rather than
            // throwing.
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

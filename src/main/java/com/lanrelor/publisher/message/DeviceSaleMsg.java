/*
 * Wraps one device sale (order type, device id, device type, order amount and sale type) as a
 * function message. getSignParams and toJsonObject carry the same five values under the same keys,
 * so adding or renaming a field means changing both methods. The amount is an int, so it holds
 * whole units only, and nothing checks its range or sign.
 */
package com.lanrelor.publisher.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 317)
public class DeviceSaleMsg extends FuncMsg {

    /** 订单类型 */
    private int orderType;

    /** 设备编号 */
    private String deviceId;

    /** 设备类型 */
    private String deviceType;

    /** 订单金额 */
    private int orderAmount;

    private int saleType;

    public DeviceSaleMsg(int orderType,
                         String deviceId,
                         String deviceType,
                         int orderAmount,
                         int saleType) {
        this.orderType = orderType;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.orderAmount = orderAmount;
        this.saleType = saleType;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // The TreeMap orders the five keys alphabetically, so the iteration order does not depend
        // on the order of the put calls below.
        Map<String, Object> params = new TreeMap<>();
        params.put("", orderType);
        params.put("deviceId", deviceId);
        params.put("deviceType", deviceType);
        params.put("orderAmount", orderAmount);
        params.put("saleType", saleType);

        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        // The fields are added on top of what FuncMsg already puts in the object, so a key that
        // the superclass also writes would be overwritten here.
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("", this.orderType);
            jsonObject.put("deviceId", this.deviceId);
            jsonObject.put("deviceType", this.deviceType);
            jsonObject.put("orderAmount", this.orderAmount);
            jsonObject.put("saleType", this.saleType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

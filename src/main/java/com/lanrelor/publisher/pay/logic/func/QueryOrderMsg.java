/*
 * Request message for querying one order by its game order number, tagged with the QUERY_ORDER
 * type through the annotation. The order number is placed both in the signing parameters and in
 * the JSON body, on top of whatever the base class already adds.
 */
package com.lanrelor.publisher.pay.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.pay.logic.PayMsgType;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = PayMsgType.QUERY_ORDER)
public class QueryOrderMsg extends FuncMsg {

    /** 游戏订单号 */
    private String appOrderNo;

    public QueryOrderMsg() {}

    public QueryOrderMsg(String appOrderNo) {
        this.appOrderNo = appOrderNo;
    }
    public String getAppOrderNo() {
        return appOrderNo;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // A TreeMap keeps keys in sorted order; with a single key the order only matters once more
        // keys are added.
        Map<String, Object> params = new TreeMap<>();
        params.put("appOrderNo", appOrderNo);
        return params;
    }

    public void setAppOrderNo(String appOrderNo) {
        this.appOrderNo = appOrderNo;
    }

    @Override
    public JSONObject toJsonObject() {
        // A null appOrderNo leaves the key out of the body, because org.json's put removes a key
        // when given null.
        JSONObject jo = super.toJsonObject();
        try {
            jo.put("appOrderNo", appOrderNo);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jo;
    }
}

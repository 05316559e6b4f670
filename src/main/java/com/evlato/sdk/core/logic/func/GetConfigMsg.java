/*
 * Builds the GET_CONFIG request. Its only field is subChannelId, set through a constructor or the
 * setter. getSignParams and toJsonObject both expose that single key.
 */
package com.evlato.sdk.core.logic.func;

import com.evlato.sdk.core.logic.annotation.FuncMsgType;
import com.evlato.sdk.core.logic.constant.MsgType;
import com.evlato.sdk.core.logic.core.FuncMsg;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = MsgType.GET_CONFIG)
public class GetConfigMsg extends FuncMsg {

    private String subChannelId;

    public GetConfigMsg() {
    }

    public GetConfigMsg(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // A TreeMap keeps keys sorted, so signing sees a fixed order. It also accepts a null
        // value, so an unset subChannelId still appears here as null while toJsonObject omits it.
        Map<String, Object> params = new TreeMap<>();
        params.put("subChannelId", subChannelId);
        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("subChannelId", subChannelId);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }
}

/*
 * Builds the GET_DEVICE_CONFIG_MSG request from apcId and platform, both fixed by the constructor.
 * Both are ints, so the signing map and the JSON always contain both keys; org.json drops only
 * null strings.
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

/**
 * 描述：获取设备的配置
 */
@FuncMsgType(msgType = MsgType.GET_DEVICE_CONFIG_MSG)
public class GetDeviceConfigMsg extends FuncMsg {
    /**
     * Package-private with no setters, so only code in this package can change them after
     * construction.
     */
    int apcId;
    int platform;

    public GetDeviceConfigMsg(int apcId, int platform) {
        this.apcId = apcId;
        this.platform = platform;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        params.put("platform", platform);
        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("apcId", apcId);
            jsonObject.put("platform", platform);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }
}

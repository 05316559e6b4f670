/*
 * Builds the POST_DEVICE_INFO_MSG request, whose reply MsgType maps to CommonResponse, from
 * seventeen values passed in a single constructor call. The same keys go into the sorted signing
 * map and into the JSON body, so a field added to one list needs adding to the other.
 * getSignParams keeps null strings as entries while toJsonObject drops them. For a device without
 * an identifier such as idfa, the two views therefore differ.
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
 * 描述：提交设备信息给服务端
 */
@FuncMsgType(msgType = MsgType.POST_DEVICE_INFO_MSG)
public class PostDeviceInfoMsg extends FuncMsg{
    /**
     * Package-private and not reassigned in this class after construction. Values are stored as
     * given; DeviceRegex is not applied to imei or mac here.
     */
    int apcId;
    int channelType;
    String requestId;
    String ua;
    String mac;
    String imei2;
    int platform;
    String model;
    String brand;
    String oaid;
    String androidId;
    String imei;
    String clientId;
    String idfa;
    String idfv;
    String baid;
    String token;

    /**
     * Arguments are positional and fourteen of them are Strings, so swapping two of them, such as
     * imei and imei2, still compiles. Keep the order matching the field list.
     */
    public PostDeviceInfoMsg(int apcId, int channelType, String requestId, String ua, String mac, String imei2, int platform,
                             String model, String brand, String oaid, String androidId, String imei, String clientId, String idfa, String idfv, String baid, String token) {
        this.apcId = apcId;
        this.channelType = channelType;
        this.requestId = requestId;
        this.ua = ua;
        this.mac = mac;
        this.imei2 = imei2;
        this.platform = platform;
        this.model = model;
        this.brand = brand;
        this.oaid = oaid;
        this.androidId = androidId;
        this.imei = imei;
        this.clientId = clientId;
        this.idfa = idfa;
        this.idfv = idfv;
        this.baid = baid;
        this.token = token;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // The TreeMap sorts all seventeen keys alphabetically, so the signing order begins
        // androidId, apcId, baid, brand whatever the order of these puts.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        params.put("channelType", channelType);
        params.put("requestId", requestId);
        params.put("ua", ua);
        params.put("mac", mac);
        params.put("imei2", imei2);
        params.put("platform", platform);
        params.put("model", model);
        params.put("brand", brand);
        params.put("oaid", oaid);
        params.put("androidId", androidId);
        params.put("imei", imei);
        params.put("clientId", clientId);
        params.put("idfa", idfa);
        params.put("idfv", idfv);
        params.put("baid", baid);
        params.put("token", token);
        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("apcId", apcId);
            jsonObject.put("channelType", channelType);
            jsonObject.put("requestId", requestId);
            jsonObject.put("ua", ua);
            jsonObject.put("mac", mac);
            jsonObject.put("imei2", imei2);
            jsonObject.put("platform", platform);
            jsonObject.put("model", model);
            jsonObject.put("brand", brand);
            jsonObject.put("oaid", oaid);
            jsonObject.put("androidId", androidId);
            jsonObject.put("imei", imei);
            jsonObject.put("clientId", clientId);
            jsonObject.put("idfa", idfa);
            jsonObject.put("idfv", idfv);
            jsonObject.put("baid", baid);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }
}

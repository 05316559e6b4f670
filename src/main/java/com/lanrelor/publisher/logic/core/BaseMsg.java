/*
 * Carries device and client identifiers for a request and converts them to a protobuf message or
 * to JSON. The two conversions treat null differently: generateProtoMsg substitutes empty strings,
 * while toJsonObject passes nulls to org.json, which drops those keys.
 */
package com.lanrelor.publisher.logic.core;

import com.lanrelor.reunion.basemsg.BaseProto2;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMsg implements Serializable {

    private String muid; //muid

    private String mac;//物理地址

    private String oaid;//oaid

    private String androidId; //安卓系统ID

    /**
     * Plain int, so it reads 0 until set and is always present in both outputs.
     */
    private int platform;//平台

    private String clientId;//客户端id

    private String ua;//user_agent

    private String fingerprintId; //指纹ID

    public BaseProto2.ProtoBaseMsg generateProtoMsg() {
        BaseProto2.ProtoBaseMsg.Builder baseBuilder = BaseProto2.ProtoBaseMsg.newBuilder();
        // Empty strings replace nulls because generated protobuf string setters reject null.
        baseBuilder.setMuid(muid == null ? "" : muid);
        baseBuilder.setMac(mac == null ? "" : mac);
        baseBuilder.setOaid(oaid == null ? "" : oaid);
        baseBuilder.setAndroidId(androidId == null ? "" : androidId);
        baseBuilder.setPlatform(platform);
        baseBuilder.setClientId(clientId == null ? "" : clientId);
        baseBuilder.setUa(ua == null ? "" : ua);
        baseBuilder.setFingerprintId(fingerprintId == null ? "" : fingerprintId);
        return baseBuilder.build();
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFingerprintId(){
        return fingerprintId;
    }

    public String getMac() {
        return mac;
    }

    public String getMuid() {
        return muid;
    }

    public String getOaid() {
        return oaid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getUa() {
        return ua;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFingerprintId(String fingerprintId) {
        this.fingerprintId = fingerprintId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String toJSONString() {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // A null field removes its key here instead of writing an empty string, so this JSON
            // can have fewer keys than the protobuf message built from the same object.
            json.put("muid", muid)
                    .put("mac", mac)
                    .put("oaid", oaid)
                    .put("androidId", androidId)
                    .put("platform", platform)
                    .put("clientId", clientId)
                    .put("ua", ua)
                    .put("fingerprintId", fingerprintId);
        } catch (JSONException e) {
            // The exception is only logged, and the partly filled object is still returned.
            PublishLog.printStackTrace(e);
        }
        return json;
    }

    @Override
    public String toString() {
        // Concatenates with no separators and leaves out fingerprintId, and unset fields print as
        // "null". For example, muid "ab" with everything else unset gives
        // "abnullnullnull0nullnull".
        return muid + mac + oaid + androidId + platform + clientId + ua;
    }
}

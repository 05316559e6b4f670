/*
 * Holds device and client identifiers and renders them three ways: as a protobuf ProtoBaseMsg, as
 * a JSON object and as a concatenated string. Setters store values as given, including null. Each
 * output form handles null differently.
 */
package com.lanrelor.reunion.request2;

import com.lanrelor.reunion.basemsg.BaseProto2.ProtoBaseMsg;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements Serializable {

    
    private String androidId;
    
    private String clientId;
    
    private String fingerprintId;
    
    private String mac;
    
    private String muid;
    
    private String oaid;
    
    /**
     * Defaults to 1, and the class has no setter for it, so every instance reports 1.
     */
    private int platform = 1;
    
    private String userAgent;

    /**
     * Replaces each null string with an empty one, because protobuf-generated setters reject null.
     * platform is passed through unchanged.
     */
    public ProtoBaseMsg buildClientInfo() {
        ProtoBaseMsg.Builder builder = ProtoBaseMsg.newBuilder();
        builder.setMuid(muid == null ? "" : muid);
        builder.setMac(mac == null ? "" : mac);
        builder.setOaid(oaid == null ? "" : oaid);
        builder.setAndroidId(androidId == null ? "" : androidId);
        builder.setPlatform(platform);
        builder.setClientId(clientId == null ? "" : clientId);
        builder.setUa(userAgent == null ? "" : userAgent);
        builder.setFingerprintId(fingerprintId == null ? "" : fingerprintId);
        return builder.build();
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * @return the androidId
     */
    public String getAndroidId() {
        return androidId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * @return the clientId
     */
    public String getClientId() {
        return clientId;
    }

    public void setFingerprintId(String fingerprintId) {
        this.fingerprintId = fingerprintId;
    }

    /**
     * @return the fingerprintId
     */
    public String getFingerprintId() {
        return fingerprintId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * @return the mac
     */
    public String getMac() {
        return mac;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    /**
     * @return the muid
     */
    public String getMuid() {
        return muid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * @return the oaid
     */
    public String getOaid() {
        return oaid;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * @return the userAgent
     */
    public String getUserAgent() {
        return userAgent;
    }
    
    /**
     * 判断是否有设备id
     */
    public boolean hasAnyId() {
        // Returns true if any of muid, mac, oaid or androidId is non-blank according to
        // CommonUtil.isBlank. clientId, fingerprintId and userAgent are not checked.
        if (!CommonUtil.isBlank(muid))
            return true;
        if (!CommonUtil.isBlank(mac))
            return true;
        if (!CommonUtil.isBlank(oaid))
            return true;
        if (!CommonUtil.isBlank(androidId))
            return true;
        return false;
    }
    
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key whose value is null, so unset fields are absent from the JSON
            // rather than null. userAgent is written under the key ua.
            json.put("muid", muid).put("mac", mac).put("oaid", oaid).put("androidId", androidId)
            .put("platform", platform).put("clientId", clientId).put("ua", userAgent).put("fingerprintId", fingerprintId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return json;
    }

    @Override
    public String toString() {
        // Joins the fields with no separator, so a null field appears as the text null.
        // fingerprintId is not included.
        return muid + mac + oaid + androidId + platform + clientId + userAgent;
    }
}

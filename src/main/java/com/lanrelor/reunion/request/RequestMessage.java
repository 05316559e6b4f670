/*
 * Carries the fields of one SDK request and turns them into a signature, a protobuf body and a
 * JSON view. RequestSender.send fills most of the fields. signRequest must run after every signed
 * field and the timestamp are set, since any later change leaves sign stale. toByteArray2 then
 * serializes the same fields plus sign. cpChannelId, sandboxFlag and baseMsg are serialized but
 * not signed.
 */
package com.lanrelor.reunion.request;

import com.lanrelor.reunion.basemsg.proto.RequestProto;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.evlato.sdk.core.utils.SignUtil;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.request2.DeviceInfo;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * request with protobuf
 */
public class RequestMessage {

    private int msgType;

    private String appId;

    private int cpChannelId;

    private int channelId;

    private int secondaryChannelId;

    private String openId;

    private String openToken;

    private String appVersion;

    private String reunionSdkVersion;

    private String channelSdkVersion;

    private long timestamp;

    private String pckName;

    private String pckSignature;

    private int sandboxFlag;

    private String sign;

    private FuncMsg funcMsg;

    private DeviceInfo baseMsg;

    /**
     * These two values come from AppInfoHelper once at construction and have no setters.
     */
    public RequestMessage() {
        cpChannelId = AppInfoHelper.getCpChannelId();
        pckSignature = AppInfoHelper.getSignatureSha1();
    }

    private RequestProto toProto() {
        RequestProto.Builder builder = RequestProto.newBuilder();
        builder.setMsgType(msgType);
        builder.setAppId(appId);
        builder.setChannelId(channelId);
        // secondaryChannelId is sent as text here, but it is signed and logged as an int.
        builder.setSecondaryChannelId(String.valueOf(secondaryChannelId));
        // openId and openToken stay null when send finds no logged-in user, so they go out as
        // empty strings. The other string fields are passed as they are.
        builder.setOpenId(openId == null ? "" : openId);
        builder.setOpenToken(openToken == null ? "" : openToken);
        builder.setAppVersion(appVersion);
        builder.setReunionSdkVersion(reunionSdkVersion);
        builder.setChannelSdkVersion(channelSdkVersion);

        builder.setTimestamp(timestamp);
        builder.setPckSignature(pckSignature);
        builder.setSign(sign);
        if (baseMsg != null) builder.setBaseMsg(baseMsg.buildClientInfo());
        // funcMsg must be set before serializing; its content travels as a JSON string.
        builder.setFuncMsg(funcMsg.toJSONString());

        builder.setCpChannelId(cpChannelId);
        builder.setPckName(pckName);

        builder.setSandboxFlag(sandboxFlag);

        return builder.build();
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setFuncMsg(FuncMsg funcMsg) {
        this.funcMsg = funcMsg;
    }

    public void setBaseMsg(DeviceInfo baseMsg) {
        this.baseMsg = baseMsg;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void signRequest() {
        // TreeMap sorts its keys, so the order of the puts below does not affect the signature
        // input.
        Map<String, Object> map = new TreeMap<>();
        map.put("msgType", msgType);
        map.put("appId", appId);
        map.put("channelId", channelId);
        map.put("secondaryChannelId", secondaryChannelId);
        map.put("openId", openId);
        map.put("openToken", openToken);
        map.put("appVersion", appVersion);
        map.put("reunionSdkVersion", reunionSdkVersion);
        map.put("channelSdkVersion", channelSdkVersion);
        map.put("timestamp", timestamp);
        map.put("pckName", pckName);
        map.put("pckSignature", pckSignature);

        // funcMsg parameters go in last, so any key equal to one above replaces that message
        // field. funcMsg must be non-null here.
        map.putAll(funcMsg.getSignParams());

        // The result is the sign value that toProto and toJsonObject send.
        sign = SignUtil.generateSign(map, SDKConfig.clientSignKey);
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void updateTimestamp() {
        // Must be called before signRequest, because timestamp is one of the signed fields.
        this.timestamp = System.currentTimeMillis();
    }

    public void setSandboxFlag(int sandboxFlag) {
        this.sandboxFlag = sandboxFlag;
    }

    public void setChannelSdkVersion(String channelSdkVersion) {
        this.channelSdkVersion = channelSdkVersion;
    }

    public FuncMsg getFuncMsg() {
        return funcMsg;
    }

    public void setSecondaryChannelId(int secondaryChannelId) {
        this.secondaryChannelId = secondaryChannelId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setOpenToken(String openToken) {
        this.openToken = openToken;
    }

    public String getSign() {
        return sign;
    }

    public void setPckName(String pckName) {
        this.pckName = pckName;
    }

    /**
     * Serializes the current fields; sign stays null unless signRequest has run.
     */
    public byte[] toByteArray2() {
        return toProto().toByteArray();
    }

    public void setReunionSdkVersion(String reunionSdkVersion) {
        this.reunionSdkVersion = reunionSdkVersion;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null strings become empty strings, and an absent baseMsg or funcMsg becomes an empty
            // object. appId, pckName and pckSignature are put as they are.
            jsonObject.put("msgType", msgType)
                    .put("appId", appId)
                    .put("channelId", channelId)
                    .put("secondaryChannelId", secondaryChannelId)
                    .put("openId", (openId != null) ? openId : "")
                    .put("openToken", (openToken != null) ? openToken : "")
                    .put("appVersion", (appVersion != null) ? appVersion : "")
                    .put("reunionSdkVersion", (reunionSdkVersion != null) ? reunionSdkVersion : "")
                    .put("channelSdkVersion", (channelSdkVersion != null) ? channelSdkVersion : "")
                    .put("baseMsg", baseMsg == null ? new JSONObject() : baseMsg.toJson())
                    .put("funcMsg", funcMsg == null ? new JSONObject() : funcMsg.toJsonObject())
                    .put("cpChannelId", cpChannelId)
                    .put("timestamp", timestamp)
                    .put("pckName", pckName)
                    .put("pckSignature", pckSignature)
                    .put("sandboxFlag", sandboxFlag)
                    .put("sign", getSign());
        } catch (JSONException e) {
            // On JSONException the error is logged, and the object is returned with whatever
            // entries were added before the failure.
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }
}

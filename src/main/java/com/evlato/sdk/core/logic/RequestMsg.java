/*
 * Holds the common fields and the function payload of one request, signs them, and serializes them
 * to protobuf bytes for sending or to JSON. The expected order is: set the fields, call
 * generateTimestamp, call generateSign, then call toByteData. generateProtoMsg embeds baseMsg as a
 * nested message when present and funcMsg as a JSON string. The sign is built from a TreeMap, so
 * its entries are ordered by key no matter the order they were put in.
 */
package com.evlato.sdk.core.logic;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.sdk.core.logic.core.BaseMsg;
import com.evlato.sdk.core.logic.core.FuncMsg;
import com.evlato.sdk.core.logic.proto.RequestProto;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.SignUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求消息类
 */
public class RequestMsg {

    /**
     * 消息类型
     */
    private int msgType;

    /**
     * 应用Id
     */
    private String appId;

    /**
     * 当前客户端版本名称
     */
    private String appVersion;

    /**
     * adsdk版本号
     */
    private String adSdkVersion;

    /**
     * 渠道号
     */
    private int channelId;

    /**
     * 基础消息
     */
    private BaseMsg baseMsg;

    /**
     * 具体的消息内容
     */
    private FuncMsg funcMsg;

    /**
     * 设备当前的时间戳
     */
    private long timestamp;

    /**
     * 包名
     */
    private String pckName;

    /**
     * 包签名
     */
    private String pckSignature;

    /**
     * 沙盒标记，调试模式下为1
     */
    private int sandboxFlag;

    /**
     * 签名
     */
    private String sign;

    /**
     * Reads the fields as they are when called, so it must come after generateSign to carry a
     * matching sign. funcMsg must be non-null because it is dereferenced below; handle checks this
     * before building.
     */
    private RequestProto.ProtoClientMsg generateProtoMsg() {
        RequestProto.ProtoClientMsg.Builder builder = RequestProto.ProtoClientMsg.newBuilder();

        builder.setMsgType(this.msgType);
        builder.setAppId(this.appId);
        builder.setAppVersion(this.appVersion);
        builder.setAdSdkVersion(this.adSdkVersion);
        builder.setChannelId(this.channelId);
        builder.setPckName(this.pckName);
        builder.setTimestamp(this.timestamp);
        builder.setSandboxFlag(this.sandboxFlag);
        builder.setSign(this.sign);
        if (baseMsg != null) {
            builder.setBaseMsg(this.baseMsg.generateProtoMsg());
        }

        // The function payload travels as a JSON string, not as a nested protobuf message.
        builder.setFuncMsgString(this.funcMsg.toJSONString());

        return builder.build();
    }

    /**
     * 生成sign
     */
    public void generateSign() {
        // A TreeMap keeps keys in case-sensitive string order. Here that is adSdkVersion, appId,
        // appVersion, channelId, msgType, pckName, sandboxFlag, timestamp, with funcMsg's keys
        // merged into that order.
        Map<String, Object> map = new TreeMap<>();

        map.put("msgType", msgType);
        map.put("appId", appId);
        map.put("appVersion", appVersion);
        map.put("adSdkVersion", adSdkVersion);
        map.put("channelId", channelId);
        map.put("pckName", pckName);
        map.put("sandboxFlag", sandboxFlag);
        map.put("timestamp", timestamp);

        // Added after the common fields, so a funcMsg param with the same key replaces the common
        // value.
        map.putAll(funcMsg.getSignParams());

        // The key comes from OrionConfig, so sign and server must agree on it.
        this.sign = SignUtil.generateSign(map, OrionConfig.getClientSignKey());
    }

    /**
     * 生成时间戳
     */
    public void generateTimestamp() {
        // Milliseconds since the epoch, taken when called; it must be taken before generateSign.
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * 获取包名
     */
    public String getPckName() {
        return pckName;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdSdkVersion() {
        return adSdkVersion;
    }

    public void setAdSdkVersion(String adSdkVersion) {
        this.adSdkVersion = adSdkVersion;
    }

    public BaseMsg getBaseMsg() {
        return baseMsg;
    }

    public void setBaseMsg(BaseMsg baseMsg) {
        this.baseMsg = baseMsg;
    }

    public FuncMsg getFuncMsg() {
        return funcMsg;
    }

    public void setFuncMsg(FuncMsg funcMsg) {
        this.funcMsg = funcMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPckName(String pckName) {
        this.pckName = pckName;
    }

    public String getPckSignature() {
        return pckSignature;
    }

    public void setPckSignature(String pckSignature) {
        this.pckSignature = pckSignature;
    }

    public int getSandboxFlag() {
        return sandboxFlag;
    }

    public void setSandboxFlag(int sandboxFlag) {
        this.sandboxFlag = sandboxFlag;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public byte[] toByteData() {
        // Rebuilds the protobuf message from the current fields on each call.
        return generateProtoMsg().toByteArray();
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }

    /**
     * 响应json对象
     *
     * @return json对象
     */
    public JSONObject toJsonObject() {
        // A null appVersion, baseMsg or funcMsg becomes an empty string or object. Other null
        // strings are left out, because org.json drops keys whose value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            // 添加消息公共字段
            jsonObject
                    .put("msgType", msgType)
                    .put("appId", appId)
                    .put("adSdkVersion", adSdkVersion)
                    .put("channelId", channelId)
                    .put("appVersion", appVersion == null ? "" : appVersion)
                    .put("baseMsg", baseMsg == null ? new JSONObject() : baseMsg.toJsonObject())
                    .put("funcMsg", funcMsg == null ? new JSONObject() : funcMsg.toJsonObject())
                    .put("timestamp", timestamp)
                    .put("pckName", pckName)
                    .put("sandboxFlag", sandboxFlag)
                    .put("sign", getSign());
        } catch (JSONException e) {
            // A JSONException leaves the object only partly filled, and it is returned anyway.
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }
}

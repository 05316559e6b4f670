/*
 * Holds one client request, signs it, and serializes it either as a protobuf byte array or as
 * JSON. Callers fill the fields through setters, call generateTimestamp and then generateSign so
 * the signature covers the current time, and finally call toByteData or toJsonString. The package
 * signature and the CP channel id are read from AppInfoHelper when the object is built. The device
 * data in BaseMsg and the feature data in FuncMsg are nested into either output.
 */
package com.lanrelor.publisher.logic;

import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.basemsg.proto.RequestProto;
import com.lanrelor.publisher.logic.core.BaseMsg;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;
import com.evlato.sdk.core.utils.SignUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMsg {

    //消息类型
    private int msgType;

    //应用ID
    private String appId;

    //渠道ID
    private int channelId;

    //    子渠道ID
    private int secondaryChannelId;

    //用户ID
    private String openId;

    //Token验证码
    private String openToken;

    //    应用版本信息
    private String appVersion;

    //    Reunion SDK版本
    private String reunionSdkVersion;

    //渠道平台SDK版本
    private String channelSdkVersion;

    //    时间戳, 当前时间的毫秒数
    private long timestamp;

    //    应用签名信息
    private String pckSignature;

    //消息签名
    private String sign;

    /**
     * 基础消息
     */
    private BaseMsg baseMsg;

    /**
     * 功能消息
     */
    private FuncMsg funcMsg;

    //    代表cp侧使用渠道
    private int cpChannelId = AppInfoHelper.getCpChannelId();

    //    包名
    private String pckName;

    /**
     * Sent in both the protobuf and the JSON output but left out of the signed parameters, as are
     * cpChannelId, baseMsg and the sign itself.
     */
    private int sandboxFlag;

    public RequestMsg() {
        // The cpChannelId field initializer has already run by this point, so both values come
        // from AppInfoHelper before any setter can override them.
        this.pckSignature = AppInfoHelper.getAppSignature();
    }

    /**
     * 获取Proto结构类数据
     *
     * @return Proto结构类数据
     */
    private RequestProto generateProtoMsg() {
        // Generated protobuf string setters throw NullPointerException on null, so only openId and
        // openToken are defaulted to empty here. appId, the version strings, pckSignature, sign
        // and pckName must be set, and baseMsg and funcMsg must be non-null, before toByteData is
        // called.
        RequestProto.Builder requestBuilder = RequestProto.newBuilder();
        requestBuilder.setMsgType(msgType);
        requestBuilder.setAppId(appId);
        requestBuilder.setChannelId(channelId);
        // The protobuf field is a string, so an id of 5 is sent as "5", while generateSign and the
        // JSON output use the int.
        requestBuilder.setSecondaryChannelId(String.valueOf(secondaryChannelId));
        requestBuilder.setOpenId(openId == null ? "" : openId);
        String openTokenTmp = openToken == null ? "" : openToken;
        requestBuilder.setOpenToken(openTokenTmp);
        requestBuilder.setAppVersion(appVersion);
        requestBuilder.setReunionSdkVersion(reunionSdkVersion);
        requestBuilder.setChannelSdkVersion(channelSdkVersion);
        requestBuilder.setTimestamp(timestamp);
        requestBuilder.setPckSignature(pckSignature);
        requestBuilder.setSign(sign);
        requestBuilder.setBaseMsg(baseMsg.generateProtoMsg());
        // The feature message travels as a JSON string inside the protobuf rather than as a nested
        // message.
        requestBuilder.setFuncMsg(funcMsg.toJSONString());
        requestBuilder.setCpChannelId(cpChannelId);
        requestBuilder.setPckName(pckName);
        requestBuilder.setSandboxFlag(sandboxFlag);
        return requestBuilder.build();
    }

    public void generateSign() {
        // A TreeMap keeps keys in natural string order, so the parameters reach SignUtil sorted by
        // name (appId, appVersion, channelId, channelSdkVersion, and so on) whatever order they
        // are inserted in.
        Map<String, Object> params = new TreeMap<>();
        //组合参数
        params.put("msgType", msgType);
        params.put("appId", appId);
        params.put("channelId", channelId);
        params.put("secondaryChannelId", secondaryChannelId);
        // openId and openToken go in as-is, possibly null, while the protobuf and JSON output send
        // empty strings for them.
        params.put("openId", openId);
        params.put("openToken", openToken);
        params.put("appVersion", appVersion);
        params.put("reunionSdkVersion", reunionSdkVersion);
        params.put("channelSdkVersion", channelSdkVersion);
        params.put("timestamp", timestamp);
        params.put("pckName", pckName);
        params.put("pckSignature", pckSignature);
        if (null != funcMsg){
            // Entries from funcMsg are merged last, so a key equal to one of the names above
            // replaces that value in the signed set.
            params.putAll(funcMsg.getSignParams());
        }
        // Changing any signed field after this call leaves the stored sign stale, so this must run
        // after every setter and after generateTimestamp.
        this.sign = SignUtil.generateSign(params, SDKConfig.signKey);
    }

    public void generateTimestamp() {
        // Millisecond epoch time; because timestamp is signed, calling this after generateSign
        // invalidates the sign.
        this.timestamp = System.currentTimeMillis();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public BaseMsg getBaseMsg() {
        return baseMsg;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }

    public int getCpChannelId() {
        return cpChannelId;
    }

    public FuncMsg getFuncMsg() {
        return funcMsg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenToken() {
        return openToken;
    }

    public String getPckName() {
        return pckName;
    }

    public String getPckSignature() {
        return pckSignature;
    }

    public String getReunionSdkVersion() {
        return reunionSdkVersion;
    }

    public int getSandboxFlag() {
        return sandboxFlag;
    }

    public int getSecondaryChannelId() {
        return secondaryChannelId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBaseMsg(BaseMsg baseMsg) {
        this.baseMsg = baseMsg;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelSdkVersion(String channelSdkVersion) {
        this.channelSdkVersion = channelSdkVersion;
    }

    public void setCpChannelId(int cpChannelId) {
        this.cpChannelId = cpChannelId;
    }

    public void setFuncMsg(FuncMsg funcMsg) {
        this.funcMsg = funcMsg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenToken(String openToken) {
        this.openToken = openToken;
    }

    public void setPckName(String pckName) {
        this.pckName = pckName;
    }

    public void setPckSignature(String pckSignature) {
        this.pckSignature = pckSignature;
    }

    public void setReunionSdkVersion(String reunionSdkVersion) {
        this.reunionSdkVersion = reunionSdkVersion;
    }

    public void setSandboxFlag(int sandboxFlag) {
        this.sandboxFlag = sandboxFlag;
    }

    public void setSecondaryChannelId(int secondaryChannelId) {
        this.secondaryChannelId = secondaryChannelId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取二进制数据
     *
     * @return 二进制数据
     */
    public byte[] toByteData() {
        // Fails if baseMsg or funcMsg is null, because generateProtoMsg dereferences both without
        // a check.
        return generateProtoMsg().toByteArray();
    }

    /**
     * 获取json对象
     *
     * @return json对象
     */
    public JSONObject toJsonObject() {
        // Unlike the protobuf path, missing nested messages become empty objects here. appId,
        // pckName, pckSignature and sign are put unchanged, and org.json removes a key whose value
        // is null, so any of those that are unset are absent from the result.
        JSONObject json = new JSONObject();
        try {
            json.put("msgType", msgType)
                    .put("appId", appId)
                    .put("channelId", channelId)
                    .put("secondaryChannelId", secondaryChannelId)
                    .put("openId", openId == null ? "" : openId)
                    .put("openToken", openToken == null ? "" : openToken)
                    .put("appVersion", appVersion == null ? "" : appVersion)
                    .put("reunionSdkVersion", reunionSdkVersion == null ? "" : reunionSdkVersion)
                    .put("channelSdkVersion", channelSdkVersion == null ? "" : channelSdkVersion)
                    .put("baseMsg", baseMsg == null ? new JSONObject() : baseMsg.toJsonObject())
                    .put("funcMsg", funcMsg == null ? new JSONObject() : funcMsg.toJsonObject())
                    .put("cpChannelId", cpChannelId)
                    .put("timestamp", timestamp)
                    .put("pckName", pckName)
                    .put("pckSignature", pckSignature)
                    .put("sandboxFlag", sandboxFlag)
                    .put("sign", getSign());
        } catch (JSONException e) {
            // A JSONException is only logged, and the object built so far is still returned.
            PublishLog.printStackTrace(e);
        }
        return json;
    }

    /**
     * 获取json字符串
     *
     * @return json字符串
     */
    public String toJsonString() {
        return toJsonObject().toString();
    }
}

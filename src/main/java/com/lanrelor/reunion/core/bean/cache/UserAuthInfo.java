/*
 * Holds one user's cached authorization state and converts it to and from a flat JSON string. The
 * state covers ids, tokens, profile data, login and registration types, recharge totals, play time
 * and channel and transfer identifiers. toJosnString writes every field under a key equal to its
 * field name, with lastAuthDate formatted as yyyy-MM-dd HH:mm:ss. jsonToObject reads the same keys
 * back with the lenient opt getters, so a missing key becomes 0, an empty string or null instead
 * of an error. A round trip keeps most values, but firstIdentity is written and never read, and
 * null strings come back as empty strings.
 */
package com.lanrelor.reunion.core.bean.cache;

import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain mutable holder: the int flag and type fields carry whatever codes the caller or server
 * supplies, and nothing here checks or interprets them.
 */
public class UserAuthInfo {

    /**
     * 用户唯一Id
     */
    private int userId;
    /**
     * 用户的openId
     */
    private String openId;
    /**
     * 用户令牌
     */
    private String openToken;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 用户电话
     */
    private String mobile;
    /**
     * 用户身份标识
     */
    private int identityFlag;
    /**
     * 用户是否是成年人
     */
    private int adultFlag;
    /**
     * 用户年龄
     */
    private int age;
    /**
     * 用户密码标识
     */
    private int pwdFlag;
    /**
     * 注册方式
     */
    private int regType;
    /**
     * 登录方式
     */
    private int loginType;
    /**
     * 上次授权日期
     */
    private Date lastAuthDate;
    /**
     * 本次授权类型
     */
    private int authType;
    /**
     * 第三方渠道用户信息
     */
    private JSONObject channelUserInfo;
    /**
     * CP用户ID
     */
    private int cpUserId;
    /**
     * 当天累充金额
     */
    private int dailyInfullAmount;
    /**
     * 本月累充金额
     */
    private int monthInfullAmount;
    /**
     * 在线时长
     */
    private int onlineTime;

    /**
     * 游戏时长
     */
    private int gameTime;

    /**
     * 实名认证类型
     */
    private int realNameType;

    /**
     * 渠道用户的openId
     */
    private String channelOpenId;

    /**
     * 渠道用户的unionId
     */
    private String channelUnionId;

    /**
     * 互转AppId
     */
    private String transferAppId;
    /**
     * 互转OpenId
     */
    private String transferOpenId;
    /**
     * 互转渠道openId
     */
    private String transferChannelOpenId;
    /**
     * 首次登录标识
     */
    private int firstIdentity;

    /**
     * Leaves every int at 0 and every reference at null; jsonToObject starts from this state and
     * fills the fields one at a time.
     */
    public UserAuthInfo() {

    }

    /**
     * Sets only the core identity and auth fields. The recharge totals and online and game time
     * stay 0 until their setters run. channelOpenId, channelUnionId, the transfer ids and
     * firstIdentity stay null or 0 for good, because they have no setters, so callers that need
     * them must use the longer constructor.
     */
    public UserAuthInfo(int userId, String openId, String openToken, String userName, String nickName, String mobile, int identityFlag, int adultFlag,
                        int age, int pwdFlag, int regType, int loginType, Date lastAuthDate, int authType, JSONObject channelUserInfo,
                        int cpUserId, int realNameType) {
        this.userId = userId;
        this.openId = openId;
        this.openToken = openToken;
        this.userName = userName;
        this.nickName = nickName;
        this.mobile = mobile;
        this.identityFlag = identityFlag;
        this.adultFlag = adultFlag;
        this.age = age;
        this.pwdFlag = pwdFlag;
        this.regType = regType;
        this.loginType = loginType;
        this.lastAuthDate = lastAuthDate;
        this.authType = authType;
        this.channelUserInfo = channelUserInfo;
        this.cpUserId = cpUserId;
        this.realNameType = realNameType;
    }

    /**
     * This is the only place that sets firstIdentity, and apart from jsonToObject the only one
     * that sets channelOpenId, channelUnionId and the transfer fields, because they have no setters.
     */
    public UserAuthInfo(int userId, String openId, String openToken, String userName, String nickName, String mobile, int identityFlag, int adultFlag,
                        int age, int pwdFlag, int regType, int loginType, Date lastAuthDate, int authType, JSONObject channelUserInfo,
                        int cpUserId, int realNameType, String channelOpenId, String channelUnionId, String transferAppId,
                        String transferOpenId, String transferChannelOpenId, int firstIdentity) {
        this.userId = userId;
        this.openId = openId;
        this.openToken = openToken;
        this.userName = userName;
        this.nickName = nickName;
        this.mobile = mobile;
        this.identityFlag = identityFlag;
        this.adultFlag = adultFlag;
        this.age = age;
        this.pwdFlag = pwdFlag;
        this.regType = regType;
        this.loginType = loginType;
        this.lastAuthDate = lastAuthDate;
        this.authType = authType;
        this.channelUserInfo = channelUserInfo;
        this.cpUserId = cpUserId;
        this.realNameType = realNameType;
        this.channelOpenId = channelOpenId;
        this.channelUnionId = channelUnionId;
        this.transferAppId = transferAppId;
        this.transferOpenId = transferOpenId;
        this.transferChannelOpenId = transferChannelOpenId;
        this.firstIdentity = firstIdentity;
    }

    /**
     * None of the setters checks range or null, so a negative age or amount is stored exactly as
     * given.
     */
    public void setAdultFlag(int adultFlag) {
        this.adultFlag = adultFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLastAuthDate(Date lastAuthDate) {
        this.lastAuthDate = lastAuthDate;
    }

    /**
     * Keeps the passed reference itself, so later changes made to that JSONObject show up here and
     * in the next toJosnString output.
     */
    public void setChannelUserInfo(JSONObject channelUserInfo) {
        this.channelUserInfo = channelUserInfo;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setCpUserId(int cpUserId) {
        this.cpUserId = cpUserId;
    }

    public void setOpenToken(String openToken) {
        this.openToken = openToken;
    }

    public void setDailyInfullAmount(int dailyInfullAmount) {
        this.dailyInfullAmount = dailyInfullAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGameTime(int gameTime) {
        this.gameTime = gameTime;
    }

    public void setIdentityFlag(int identityFlag) {
        this.identityFlag = identityFlag;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMonthInfullAmount(int monthInfullAmount) {
        this.monthInfullAmount = monthInfullAmount;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPwdFlag(int pwdFlag) {
        this.pwdFlag = pwdFlag;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAdultFlag() {
        return adultFlag;
    }

    public int getAge() {
        return age;
    }

    public int getAuthType() {
        return authType;
    }

    public String getChannelOpenId() {
        return channelOpenId;
    }

    public String getChannelUnionId() {
        return channelUnionId;
    }

    /**
     * Returns the held object itself, so changing it changes this cached state directly.
     */
    public JSONObject getChannelUserInfo() {
        return channelUserInfo;
    }

    public int getCpUserId() {
        return cpUserId;
    }

    public int getDailyInfullAmount() {
        return dailyInfullAmount;
    }

    public int getFirstIdentity() {
        return firstIdentity;
    }

    public int getGameTime() {
        return gameTime;
    }

    public int getIdentityFlag() {
        return identityFlag;
    }

    /**
     * Returns the held Date itself, so calling its mutators alters the stored authorization time.
     */
    public Date getLastAuthDate() {
        return lastAuthDate;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMonthInfullAmount() {
        return monthInfullAmount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenToken() {
        return openToken;
    }

    public int getPwdFlag() {
        return pwdFlag;
    }

    public int getRealNameType() {
        return realNameType;
    }

    public int getRegType() {
        return regType;
    }

    public String getTransferAppId() {
        return transferAppId;
    }

    public String getTransferChannelOpenId() {
        return transferChannelOpenId;
    }

    public String getTransferOpenId() {
        return transferOpenId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Builds a fresh JSONObject on every call, using the same key names that jsonToObject reads,
     * so renaming a key here without renaming it there silently drops that field on restore.
     */
    public String toJosnString() {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("userId", this.userId);
            // With org.json, putting a null String removes the key instead of storing JSON null,
            // so jsonToObject's optString later yields an empty string; for example, a null mobile
            // comes back as "".
            dataJson.put("openId", this.openId);
            dataJson.put("openToken", this.openToken);
            dataJson.put("userName", this.userName);
            dataJson.put("nickName", this.nickName);
            dataJson.put("mobile", this.mobile);
            dataJson.put("identityFlag", this.identityFlag);
            dataJson.put("adultFlag", this.adultFlag);
            dataJson.put("age", this.age);
            dataJson.put("pwdFlag", this.pwdFlag);
            dataJson.put("regType", this.regType);
            dataJson.put("loginType", this.loginType);
            // The pattern must match the one used in jsonToObject, or stored dates fail to parse
            // on the way back; it has no milliseconds field, so only whole seconds survive a round
            // trip.
            dataJson.put("lastAuthDate", CommonUtil.dateToString(this.lastAuthDate, "yyyy-MM-dd HH:mm:ss"));
            dataJson.put("authType", this.authType);
            // Stored as a nested JSON object rather than as a string, which is why jsonToObject
            // reads it back with optJSONObject; a null value drops the key.
            dataJson.put("channelUserInfo", this.channelUserInfo);
            dataJson.put("cpUserId", this.cpUserId);
            dataJson.put("dailyInfullAmount", this.dailyInfullAmount);
            dataJson.put("monthInfullAmount", this.monthInfullAmount);
            dataJson.put("onlineTime", this.onlineTime);
            dataJson.put("gameTime", this.gameTime);
            dataJson.put("realNameType", this.realNameType);
            dataJson.put("channelOpenId", this.channelOpenId);
            dataJson.put("channelUnionId", this.channelUnionId);
            dataJson.put("transferAppId", this.transferAppId);
            dataJson.put("transferOpenId", this.transferOpenId);
            dataJson.put("transferChannelOpenId", this.transferChannelOpenId);
            dataJson.put("firstIdentity", this.firstIdentity);

            return dataJson.toString();
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }

        // The failure result is an empty string, not null, so a caller that stores this output has
        // to check for "" to tell that serialization failed.
        return "";
    }

    /**
     * Returns null both for empty input and for text that is not a JSON object, so a null result
     * does not say which case occurred. For example, "{}" parses and gives an instance with every
     * int 0, every restored string "", and lastAuthDate and channelUserInfo null.
     */
    public static UserAuthInfo jsonToObject(String info) {
        if (CommonUtil.isEmpty(info)) {
            return null;
        }

        try {
            UserAuthInfo authInfo = new UserAuthInfo();
            // Malformed text throws JSONException here, and the catch below turns that into a null
            // result.
            JSONObject userInfo = new JSONObject(info);

            // Only the keys set below are restored. channelOpenId, channelUnionId and the transfer
            // fields have no setters, so they are assigned directly; firstIdentity keeps its 0.
            authInfo.setUserId(userInfo.optInt("userId"));
            authInfo.setOpenId(userInfo.optString("openId"));
            authInfo.setOpenToken(userInfo.optString("openToken"));
            authInfo.setUserName(userInfo.optString("userName"));
            authInfo.setNickName(userInfo.optString("nickName"));
            authInfo.setMobile(userInfo.optString("mobile"));
            authInfo.setIdentityFlag(userInfo.optInt("identityFlag"));
            authInfo.setAdultFlag(userInfo.optInt("adultFlag"));
            authInfo.setAge(userInfo.optInt("age"));
            authInfo.setPwdFlag(userInfo.optInt("pwdFlag"));
            authInfo.setRegType(userInfo.optInt("regType"));
            authInfo.setLoginType(userInfo.optInt("loginType"));
            // isNull is true both when the key is absent and when it holds JSON null, so only a
            // real value reaches getString and the date parser, which uses the same pattern as
            // toJosnString.
            authInfo.setLastAuthDate(userInfo.isNull("lastAuthDate") ?
                    null : CommonUtil.stringToDate(userInfo.getString("lastAuthDate"),
                    "yyyy-MM-dd HH:mm:ss"));
            authInfo.setAuthType(userInfo.optInt("authType"));
            // optJSONObject gives null when the key is missing or holds something other than an
            // object, such as a plain string.
            authInfo.setChannelUserInfo(userInfo.optJSONObject("channelUserInfo"));
            authInfo.setCpUserId(userInfo.optInt("cpUserId"));
            authInfo.setDailyInfullAmount(userInfo.optInt("dailyInfullAmount"));
            authInfo.setMonthInfullAmount(userInfo.optInt("monthInfullAmount"));
            authInfo.setOnlineTime(userInfo.optInt("onlineTime"));
            authInfo.setGameTime(userInfo.optInt("gameTime"));
            authInfo.setRealNameType(userInfo.optInt("realNameType"));
            authInfo.channelOpenId = userInfo.optString("channelOpenId");
            authInfo.channelUnionId = userInfo.optString("channelUnionId");
            authInfo.transferAppId = userInfo.optString("transferAppId");
            authInfo.transferOpenId = userInfo.optString("transferOpenId");
            authInfo.transferChannelOpenId = userInfo.optString("transferChannelOpenId");

            return authInfo;
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return null;
        }

    }

}

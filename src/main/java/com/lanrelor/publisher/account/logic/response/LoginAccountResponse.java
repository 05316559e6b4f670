/*
 * Maps the data object of a login response onto this object's fields: user identity and tokens,
 * profile values, several int flags, the online-minutes limit, channel identifiers and an optional
 * transfer record. jsonToObject fills every field from data in one pass. toJsonObject writes the
 * same fields back at the top level, beside the base class's fields, rather than under a data
 * object. Getters and setters only read or replace single fields, and nothing is derived from
 * them.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.publisher.account.core.bean.TransferUserInfo;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 用户登录后返回的信息
 */
public class LoginAccountResponse extends IResponse {
    private int userId;//用户唯一标识
    private String openId;
    private String openToken;
    private String userName;//用户的账号
    private String nickName;
    private String mobile;//用户的手机号
    private int identityType;
    private int age;// 年龄
    private int pwdFlag;// 密码有效标识
    private int regType;// 登录方式
    private int behaveType;
    /**
     * Held as the raw JSONArray from the response, not converted to Java objects, so callers read
     * its elements through the org.json API.
     */
    private JSONArray nextStepList;
    /**
     * @desc 防沉迷
     */
    private int allowOnlineMinute;
    private String randomPwd;
    private int realNameType;

    private int bindTapFlag;
    private String channelOpenId;
    private String channelUnionId;
    /**
     * Set only when data contains a transferUserInfo object; otherwise it keeps its previous
     * value, which is null on a new instance.
     */
    private TransferUserInfo transferUserInfo;

    public int getAge() {
        return age;
    }

    public int getAllowOnlineMinute() {
        return allowOnlineMinute;
    }

    public int getBehaveType() {
        return behaveType;
    }

    public int getBindTapFlag() {
        return bindTapFlag;
    }

    public String getChannelOpenId() {
        return channelOpenId;
    }

    public String getChannelUnionId() {
        return channelUnionId;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getMobile() {
        return mobile;
    }

    public JSONArray getNextStepList() {
        return nextStepList;
    }

    public String getNickName() {
        return nickName;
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

    public String getRandomPwd() {
        return randomPwd;
    }

    public int getRealNameType() {
        return realNameType;
    }

    public int getRegType() {
        return regType;
    }

    public TransferUserInfo getTransferUserInfo() {
        return transferUserInfo;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The base class parses first, then this method reads data. A null input returns before
        // either step, leaving every field untouched.
        super.jsonToObject(jsonObject);

        try {
            JSONObject dataJsonObject = null;
            // A missing or JSON-null data ends parsing after the base fields, so every field
            // declared here keeps its previous value.
            if (jsonObject.isNull("data")) {
                return;
            }

            dataJsonObject = jsonObject.getJSONObject("data");
            // The opt getters do not throw for absent keys: missing ints become 0 and missing
            // strings become empty strings. For example, a data object lacking mobile and age
            // gives mobile "" and age 0.
            userId = dataJsonObject.optInt("userId");
            openId = dataJsonObject.optString("openId");
            openToken = dataJsonObject.optString("openToken");
            userName = dataJsonObject.optString("userName");
            nickName = dataJsonObject.optString("nickName");
            mobile = dataJsonObject.optString("mobile");
            identityType = dataJsonObject.optInt("identityType");
            age = dataJsonObject.optInt("age");
            pwdFlag = dataJsonObject.optInt("pwdFlag");
            regType = dataJsonObject.optInt("regType");
            behaveType = dataJsonObject.optInt("behaveType");
            // optJSONArray returns null when the key is missing or is not an array, so
            // nextStepList can be null after a successful parse.
            nextStepList = dataJsonObject.optJSONArray("nextStepList");
            allowOnlineMinute = dataJsonObject.optInt("allowOnlineMinute");
            randomPwd = dataJsonObject.optString("randomPwd");
            realNameType = dataJsonObject.optInt("realNameType");
            bindTapFlag = dataJsonObject.optInt("bindTapFlag");
            channelOpenId = dataJsonObject.optString("channelOpenId");
            channelUnionId = dataJsonObject.optString("channelUnionId");

            // optJSONObject returns null for a missing or non-object value, which skips building
            // the TransferUserInfo. Each of its three strings falls back to an empty string when
            // absent.
            JSONObject transferUserInfoObject = dataJsonObject.optJSONObject("transferUserInfo");
            if (transferUserInfoObject != null) {
                transferUserInfo = new TransferUserInfo(transferUserInfoObject.optString("transferAppId"), transferUserInfoObject.optString("transferOpenId"), transferUserInfoObject.optString("transferChannelOpenId"));

            }
        } catch (JSONException e) {
            // getJSONObject throws when data is present but is not an object. That case is logged
            // before any field declared here is assigned.
            PublishLog.printStackTrace(e);
        }
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAllowOnlineMinute(int allowOnlineMinute) {
        this.allowOnlineMinute = allowOnlineMinute;
    }

    public void setBehaveType(int behaveType) {
        this.behaveType = behaveType;
    }

    public void setBindTapFlag(int bindTapFlag) {
        this.bindTapFlag = bindTapFlag;
    }

    public void setChannelOpenId(String channelOpenId) {
        this.channelOpenId = channelOpenId;
    }

    public void setChannelUnionId(String channelUnionId) {
        this.channelUnionId = channelUnionId;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNextStepList(JSONArray nextStepList) {
        this.nextStepList = nextStepList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenToken(String openToken) {
        this.openToken = openToken;
    }

    public void setPwdFlag(int pwdFlag) {
        this.pwdFlag = pwdFlag;
    }

    public void setRandomPwd(String randomPwd) {
        this.randomPwd = randomPwd;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setTransferUserInfo(TransferUserInfo transferUserInfo) {
        this.transferUserInfo = transferUserInfo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public JSONObject toJsonObject() {
        // Every field goes into the object the base class returned, so put would overwrite any key
        // the base class already wrote under the same name. A null String or nextStepList removes
        // its key instead of writing null.
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("openId", openId);
            jsonObject.put("openToken", openToken);
            jsonObject.put("userName", userName);
            jsonObject.put("nickName", nickName);
            jsonObject.put("mobile", mobile);
            jsonObject.put("identityType", identityType);
            jsonObject.put("age", age);
            jsonObject.put("pwdFlag", pwdFlag);
            jsonObject.put("regType", regType);
            jsonObject.put("behaveType", behaveType);
            jsonObject.put("nextStepList", nextStepList);
            jsonObject.put("allowOnlineMinute", allowOnlineMinute);
            jsonObject.put("randomPwd", randomPwd);
            jsonObject.put("realNameType", realNameType);
            jsonObject.put("bindTapFlag", bindTapFlag);
            jsonObject.put("channelOpenId", channelOpenId);
            jsonObject.put("channelUnionId", channelUnionId);
            jsonObject.put("transferUserInfo", transferUserInfo);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

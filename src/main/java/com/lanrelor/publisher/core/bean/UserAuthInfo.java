/*
 * Holds one user's account and authorization data and converts it to and from a JSON string.
 * jsonToObject reads the same keys that toJosnString writes, with dates in the "yyyy-MM-dd
 * HH:mm:ss" pattern, so a stored string can be rebuilt into an object. firstIdentity is not among
 * those keys, so it exists only in memory. getShowName, getShowAccount and getBlurryMobile build
 * display text from nickName, mobile, userName and regType, where regType 1 marks a phone
 * registration. The channel and transfer ids are set together through initChannelUserInfo and
 * initTransferUserInfo, or one by one through the setters.
 */
package com.lanrelor.publisher.core.bean;

import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名: UserAuthInfo
 * @包名: com.lanrelor.publisher.core.bean
 * @功能: 用户授权信息
 **/
public class UserAuthInfo {
    /**
     * 用户ID
     */
    private int userId;
    /**
     * 开放ID
     */
    private String openId;
    /**
     * 开放令牌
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
     * 手机号
     */
    private String mobile;
    /**
     * 实名认证标志
     */
    private int identityFlag;
    /**
     * 成年标志
     */
    private int adultFlag;
    /**
     * 用户年龄
     */
    private int age;
    /**
     * 密码状态
     */
    private int pwdFlag;
    /**
     * 注册类型(1:手机号注册)
     */
    private int regType;
    /**
     * 首次登录注册类型
     */
    private int firstIdentity;
    /**
     * 登录时间
     */
    private Date lastAuthDate;
    /**
     * 授权类型
     */
    private int authType;
    /**
     * 登录类型
     */
    private int loginType;
    /**
     * CP用户ID
     */
    private int cpUserId;
    /**
     * 随机密码
     */
    private String randomPwd;
    /**
     * 实名类型
     */
    private int realNameType;
    /**
     * 注册日期
     */
    private Date regDate;
    /**
     * 是否绑定taptap账号
     */
    private int bindTapFlag;
    /**
     * Tap授权数据Json串
     */
    private String tapAuthData;
    /**
     * 渠道openId
     */
    private String channelOpenId;
    /**
     * 渠道unionId
     */
    private String channelUnionId;
    /**
     * 中转appId
     */
    private String transferAppId;
    /**
     * 中转openId
     */
    private String transferOpenId;
    /**
     * 中转channelOpenId
     */
    private String transferChannelOpenId;

    /**
     * 构造方法
     */
    public UserAuthInfo() {

    }

    /**
     * Fields not passed here (cpUserId, randomPwd, regDate, firstIdentity, tapAuthData and the
     * channel and transfer ids) keep their defaults of 0 or null.
     */
    public UserAuthInfo(int userId, String openId, String openToken, String userName, String nickName, String mobile, int identityFlag, int adultFlag, int age, int pwdFlag, int regType, int loginType, Date lastAuthDate, int authType, int realNameType, int bindTapFlag) {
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
        this.realNameType = realNameType;
        this.bindTapFlag = bindTapFlag;
    }

    /**
     * 号码模糊化
     *
     * @param number
     */
    private static String blurryPhone(String number) {
        // Blank input, null included, is returned unchanged.
        if (CommonUtil.isBlank(number)) {
            return number;
        }
        // Keeps the first three and last four characters, e.g. "12345678901" becomes
        // "123****8901"; the input needs at least three characters or substring throws, and with
        // fewer than seven the kept parts overlap.
        return String.format("%s****%s", number.substring(0, 3), number.substring(number.length() - 4));
    }

    /**
     * Json转对象
     *
     * @param json
     */
    public static UserAuthInfo jsonToObject(String json) {
        // Returns null when CommonUtil.isEmpty reports the string empty, and also when the text is
        // not valid JSON, because the JSONException is caught below.
        if (CommonUtil.isEmpty(json)) {
            return null;
        }
        try {
            UserAuthInfo userAuthInfo = new UserAuthInfo();
            JSONObject jsonObj = new JSONObject(json);
            // optInt yields 0 for a missing or non-numeric key, and optString yields an empty
            // string for a missing key. A string field that was null when written is dropped by
            // org.json put, so it reads back as "" rather than null.
            userAuthInfo.setUserId(jsonObj.optInt("userId"));
            userAuthInfo.setOpenId(jsonObj.optString("openId"));
            userAuthInfo.setOpenToken(jsonObj.optString("openToken"));
            userAuthInfo.setUserName(jsonObj.optString("userName"));
            userAuthInfo.setNickName(jsonObj.optString("nickName"));
            userAuthInfo.setMobile(jsonObj.optString("mobile"));
            userAuthInfo.setIdentityFlag(jsonObj.optInt("identityFlag"));
            userAuthInfo.setAdultFlag(jsonObj.optInt("adultFlag"));
            userAuthInfo.setAge(jsonObj.optInt("age"));
            userAuthInfo.setPwdFlag(jsonObj.optInt("pwdFlag"));
            // Unlike the other ints, regType uses getInt when the key exists, so a value that is
            // not a number throws and makes the whole parse return null.
            userAuthInfo.setRegType(jsonObj.has("regType") ? jsonObj.getInt("regType") : 0);
            userAuthInfo.setLoginType(jsonObj.optInt("loginType"));
            // isNull is true both for a missing key and for JSON null, and either case gives a
            // null date; otherwise the text goes to CommonUtil.stringToDate with the same pattern
            // toJosnString writes.
            userAuthInfo.setLastAuthDate(jsonObj.isNull("lastAuthDate") ? null : CommonUtil.stringToDate(jsonObj.getString("lastAuthDate"), "yyyy-MM-dd HH:mm:ss"));
            userAuthInfo.setAuthType(jsonObj.optInt("authType"));
            userAuthInfo.setCpUserId(jsonObj.optInt("cpUserId"));
            userAuthInfo.setRandomPwd(jsonObj.optString("randomPwd"));
            userAuthInfo.setRealNameType(jsonObj.optInt("realNameType"));
            userAuthInfo.setRegDate(jsonObj.isNull("regDate") ? null : CommonUtil.stringToDate(jsonObj.getString("regDate"), "yyyy-MM-dd HH:mm:ss"));
            userAuthInfo.setBindTapFlag(jsonObj.optInt("bindTapFlag"));
            userAuthInfo.setTapAuthData(jsonObj.optString("tapAuthData"));
            userAuthInfo.setChannelOpenId(jsonObj.optString("channelOpenId"));
            userAuthInfo.setChannelUnionId(jsonObj.optString("channelUnionId"));
            userAuthInfo.setTransferAppId(jsonObj.optString("transferAppId"));
            userAuthInfo.setTransferOpenId(jsonObj.optString("transferOpenId"));
            userAuthInfo.setTransferChannelOpenId(jsonObj.optString("transferChannelOpenId"));
            return userAuthInfo;
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
            // Any JSON error yields null, never a partly filled object.
            return null;
        }
    }

    /**
     * 截取用户昵称
     *
     * @param nickName
     */
    private static String subShowName(String nickName) {
        try {
            // Names are measured in GBK bytes, where an ASCII character takes one byte and a
            // Chinese character two.
            int fixedLengthGBK = 14;
            int length = nickName.getBytes("GBK").length;
            //缩略显示
            if (fixedLengthGBK < length) {
                // Example: eight Chinese characters are 16 bytes, over the 14-byte limit, so the
                // name is cut to 12 bytes by CommonUtil.subStringByBytes and "..." is appended; 14
                // bytes or fewer are returned unchanged.
                int cutLength = 12;
                nickName = CommonUtil.subStringByBytes(cutLength, "GBK", nickName);
                nickName = String.format("%s%s", nickName, "...");
            }
        } catch (UnsupportedEncodingException e) {
            // If the encoding step throws, the cut assignment has not happened, so the name is
            // returned uncut.
            PublishLog.printStackTrace(e);
        }
        return nickName;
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

    public int getBindTapFlag() {
        return bindTapFlag;
    }

    public String getBlurryMobile() {
        // Masks the stored mobile through blurryPhone, so a blank mobile comes back unchanged.
        return blurryPhone(getMobile());
    }

    public String getChannelOpenId() {
        return channelOpenId;
    }

    public String getChannelUnionId() {
        return channelUnionId;
    }

    public int getCpUserId() {
        return cpUserId;
    }

    public int getFirstIdentity() {
        return firstIdentity;
    }

    public int getIdentityFlag() {
        return identityFlag;
    }

    /**
     * 获取TapAuthData
     */
    public JSONObject getJSONTapAuthData() {
        // Parses the stored tapAuthData text again on each call; a blank value gives null, and
        // malformed JSON is logged and also gives null.
        if (CommonUtil.isBlank(tapAuthData)) {
            return null;
        } else {
            try {
                return new JSONObject(tapAuthData);
            } catch (JSONException e) {
                PublishLog.printStackTrace(e);
                return null;
            }
        }
    }

    public Date getLastAuthDate() {
        return lastAuthDate;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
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

    public Date getRegDate() {
        return regDate;
    }

    public int getRegType() {
        return regType;
    }

    /**
     * 展示账号
     */
    public String getShowAccount() {
        //手机号
        if (1 == regType && !CommonUtil.isBlank(mobile)) {
            // A phone registration with a non-blank mobile shows the full number; every other case
            // shows userName, which may itself be null or empty.
            return mobile;
        } else {
            return userName;
        }
    }

    /**
     * 展示用户名称
     *
     * @return 展示名称
     */
    public String getShowName() {
        //先显示昵称
        if (!CommonUtil.isBlank(nickName)) {
            // Priority is a non-blank nickname shortened by subShowName, then the masked number
            // for regType 1 with a mobile, then the shortened userName.
            return subShowName(nickName);
        } else {
            //手机号注册则显示模糊号码
            if (1 == regType && !CommonUtil.isBlank(mobile)) {
                return blurryPhone(mobile);
            } else {
                return subShowName(userName);
            }
        }
    }

    public String getTapAuthData() {
        return tapAuthData;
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
     * 初始化渠道用户信息
     *
     * @param channelOpenId
     * @param channelUnionId
     */
    public void initChannelUserInfo(String channelOpenId, String channelUnionId) {
        // Sets both channel ids in one call, overwriting any earlier values, null included.
        this.channelOpenId = channelOpenId;
        this.channelUnionId = channelUnionId;
    }

    /**
     * 初始化中转用户信息
     *
     * @param transferAppId
     * @param transferOpenId
     * @param transferChannelOpenId
     */
    public void initTransferUserInfo(String transferAppId, String transferOpenId, String transferChannelOpenId) {
        // Sets all three transfer ids in one call, overwriting any earlier values.
        this.transferAppId = transferAppId;
        this.transferOpenId = transferOpenId;
        this.transferChannelOpenId = transferChannelOpenId;
    }

    public void setAdultFlag(int adultFlag) {
        this.adultFlag = adultFlag;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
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

    public void setCpUserId(int cpUserId) {
        this.cpUserId = cpUserId;
    }

    public void setFirstIdentity(int firstIdentity) {
        this.firstIdentity = firstIdentity;
    }

    public void setIdentityFlag(int identityFlag) {
        this.identityFlag = identityFlag;
    }

    public void setLastAuthDate(Date lastAuthDate) {
        this.lastAuthDate = lastAuthDate;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setTapAuthData(String tapAuthData) {
        this.tapAuthData = tapAuthData;
    }

    public void setTransferAppId(String transferAppId) {
        this.transferAppId = transferAppId;
    }

    public void setTransferChannelOpenId(String transferChannelOpenId) {
        this.transferChannelOpenId = transferChannelOpenId;
    }

    public void setTransferOpenId(String transferOpenId) {
        this.transferOpenId = transferOpenId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 转Json串
     */
    public String toJosnString() {
        // Builds JSON with exactly the keys jsonToObject reads; org.json put removes a key whose
        // value is null, so null string fields are left out rather than written as JSON null.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userId", userId);
            jsonObj.put("openId", openId);
            jsonObj.put("openToken", openToken);
            jsonObj.put("userName", userName);
            jsonObj.put("nickName", nickName);
            jsonObj.put("mobile", mobile);
            jsonObj.put("identityFlag", identityFlag);
            jsonObj.put("adultFlag", adultFlag);
            jsonObj.put("age", age);
            jsonObj.put("pwdFlag", pwdFlag);
            jsonObj.put("regType", regType);
            jsonObj.put("loginType", loginType);
            // Dates go through CommonUtil.dateToString with the same pattern jsonToObject parses,
            // which keeps the round trip consistent.
            jsonObj.put("lastAuthDate", CommonUtil.dateToString(lastAuthDate, "yyyy-MM-dd HH:mm:ss"));
            jsonObj.put("authType", authType);
            jsonObj.put("cpUserId", cpUserId);
            jsonObj.put("randomPwd", randomPwd);
            jsonObj.put("realNameType", realNameType);
            jsonObj.put("regDate", CommonUtil.dateToString(regDate, "yyyy-MM-dd HH:mm:ss"));
            jsonObj.put("bindTapFlag", bindTapFlag);
            jsonObj.put("tapAuthData", tapAuthData);
            jsonObj.put("channelOpenId", channelOpenId);
            jsonObj.put("channelUnionId", channelUnionId);
            jsonObj.put("transferAppId", transferAppId);
            jsonObj.put("transferOpenId", transferOpenId);
            jsonObj.put("transferChannelOpenId", transferChannelOpenId);
            return jsonObj.toString();
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
            // On a JSONException the error is logged and an empty string is returned instead of
            // partial JSON.
            return "";
        }
    }
}

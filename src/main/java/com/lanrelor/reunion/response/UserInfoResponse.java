/*
 * Holds a user profile from the data object of a reply: ids, token, names, mobile number, identity
 * type, age, several type flags and a nested channel user object. jsonToObject fills the twelve
 * fields, getters expose each of them, and toJsonObject writes them back onto the base class's
 * JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponse extends IResponse
{
    /**
     * A missing or non-numeric userId reads as 0.
     */
    private int userId;

    private String openId;

    private String openToken;

    private String userName;

    private String nickName;

    private String mobile;

    private int identityType;

    private int age;

    private int pwdFlag;

    private int regType;

    private int behaveType;

    /**
     * Null when channelUserInfo is absent or not an object; toJsonObject then leaves the key out.
     */
    private JSONObject channelUserInfo;

    public int getAge()
    {
        return age;
    }

    public int getBehaveType()
    {
        return behaveType;
    }

    public JSONObject getChannelUserInfo()
    {
        return channelUserInfo;
    }

    public int getIdentityType()
    {
        return identityType;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getOpenId()
    {
        return openId;
    }

    public String getOpenToken()
    {
        return openToken;
    }

    public int getPwdFlag()
    {
        return pwdFlag;
    }

    public int getRegType()
    {
        return regType;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }

    @Override
    public void jsonToObject(JSONObject json)
    {
        if (json == null)
        {
            return;
        }

        super.jsonToObject(json);

        try
        {
            // Missing data throws here, so none of the twelve fields is set and the logged
            // exception is the only sign of it.
            JSONObject data = json.getJSONObject("data");
            userId = data.optInt("userId");
            openId = data.optString("openId");
            openToken = data.optString("openToken");
            userName = data.optString("userName");
            nickName = data.optString("nickName");
            mobile = data.optString("mobile");
            // identityType, age, pwdFlag, regType and behaveType all read as 0 when missing, so 0
            // does not prove that the server sent a value.
            identityType = data.optInt("identityType");
            age = data.optInt("age");
            pwdFlag = data.optInt("pwdFlag");
            regType = data.optInt("regType");
            behaveType = data.optInt("behaveType");
            channelUserInfo = data.optJSONObject("channelUserInfo");
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();

        try
        {
            json.put("userId", userId);
            json.put("openId", openId);
            // openToken is copied into the output as read, so anything that serialises this object
            // carries the token.
            json.put("openToken", openToken);
            json.put("userName", userName);
            json.put("nickName", nickName);
            json.put("mobile", mobile);
            json.put("identityType", identityType);
            json.put("age", age);
            json.put("pwdFlag", pwdFlag);
            json.put("regType", regType);
            json.put("behaveType", behaveType);
            json.put("channelUserInfo", channelUserInfo);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}

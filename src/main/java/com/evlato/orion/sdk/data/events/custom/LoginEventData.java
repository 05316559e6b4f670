/*
 * Gathers login details through chained setters and writes them to JSON: the login time and type,
 * user name, identity, adult flag, age, previous login time and in-game registration time. Only
 * loginTime and loginType are validated; the other setters store any value, so a negative age, for
 * example, passes through unchanged. Unset numbers serialize as 0, and a null userName is left
 * out, because org.json drops keys put with null.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis login event data
 */
@SuppressWarnings("unused")
public class LoginEventData extends ICustomEventData {
    private long loginTime;
    private int loginType;
    private String userName;
    private int identity;
    private int adult;
    private int age;
    private long lastGameLoginTime;
    private long gameRegTime;

    // 检查值
    private static void checkLoginTime(long loginTime) throws OrionIllegalParameterException {
        // This check is private, so it runs only through setLoginTime.
        if (!DateHelper.isValidTimestamp(loginTime)) {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid 'loginTime' %s]", loginTime)
            );
        }
    }

    public LoginEventData setAdult(int adult) {
        this.adult = adult;
        return this;
    }

    public LoginEventData setAge(int age) {
        this.age = age;
        return this;
    }

    public LoginEventData setGameRegTime(long gameRegTime) {
        this.gameRegTime = gameRegTime;
        return this;
    }

    public LoginEventData setIdentity(int identity) {
        this.identity = identity;
        return this;
    }

    public LoginEventData setLastGameLoginTime(long lastGameLoginTime) {
        this.lastGameLoginTime = lastGameLoginTime;
        return this;
    }

    public LoginEventData setLoginTime(long loginTime) throws OrionIllegalParameterException {
        // The check runs first, so an invalid time throws and loginTime keeps its prior value.
        checkLoginTime(loginTime);
        this.loginTime = loginTime;
        return this;
    }

    public LoginEventData setLoginType(int loginType) throws OrionIllegalParameterException {
        // 0 is an allowed type; setLoginType(-1) throws with -1 in the message.
        if (loginType >= 0) {
            this.loginType = loginType;
            // Returns inside the branch because the else path always throws.
            return this;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid loginType: %d.]", loginType)
            );
        }
    }

    public LoginEventData setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        // A non-empty argument is reused and filled; otherwise a new object is built.
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            json.put("loginTime", loginTime);//登录时间
            json.put("loginType", loginType);//登录方式
            json.put("identity", identity);//用户身份
            json.put("adult", adult);//是否成年人
            json.put("age", age);//年龄
            json.put("lastGameLoginTime", lastGameLoginTime);//上次登录时间
            json.put("gameRegTime", gameRegTime);//游戏内注册时间
            json.put("userName", userName);//用户名
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            // Logs the error and swaps in an empty object; keys already written to a
            // caller-supplied object stay there.
            json = new JSONObject();
        }
        return json;
    }
}

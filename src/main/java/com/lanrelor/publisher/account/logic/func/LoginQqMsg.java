/*
 * Holds a QQ-style login request (apcId, openId, accessToken) tagged with message type 269 through
 * FuncMsgType. The fields are exposed two ways: getSignParams returns them in a sorted map, and
 * toJsonObject adds them onto the JSON the FuncMsg base class builds. Both outputs use the same
 * three keys, so a field added to one method and not the other would appear in only one output.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 269)
public class LoginQqMsg extends FuncMsg {
    private int apcId;
    private String openId;
    private String accessToken;

    /**
     * userInfo is stored by its setter and read back by its getter, but neither getSignParams nor
     * toJsonObject includes it, so it stays on this object.
     */
    private String userInfo;

    public LoginQqMsg(int apcId, String openId, String accessToken) {
        this.apcId = apcId;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getApcId() {
        return apcId;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // TreeMap orders String keys naturally, so iteration is accessToken, apcId, openId
        // whatever the put order ('c' sorts before 'p'); a null openId or accessToken is kept here
        // as a null value.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId",apcId);
        params.put("openId",openId);
        params.put("accessToken",accessToken);
        return params;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("apcId", apcId);
            msg.put("openId",openId);
            msg.put("accessToken",accessToken);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}

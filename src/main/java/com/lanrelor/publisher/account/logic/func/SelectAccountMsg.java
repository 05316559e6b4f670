/*
 * Sends a single userName as message type 276, as a one-entry sorted signing map and one key on
 * the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 276)
public class SelectAccountMsg extends FuncMsg {
    private String userName;

    /**
     * With this constructor userName is null, so getSignParams yields {userName=null} while
     * toJsonObject adds no userName key.
     */
    public SelectAccountMsg() {
    }

    public SelectAccountMsg(String userName) {
        this.userName = userName;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> params = new TreeMap<>();
        params.put("userName", userName);
        return params;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("userName", userName);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}

/*
 * Sends two ints, loginType and cancelCoolDown, as message type 294, both in a sorted signing map
 * and as keys added to the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 294)
public class QuickAuthMsg extends FuncMsg {
    private int loginType;
    private int cancelCoolDown;

    public QuickAuthMsg() {

    }

    /**
     * Both fields are ints, so neither output ever holds null; a no-arg instance emits 0 for each.
     */
    public QuickAuthMsg(int loginType, int cancelCoolDown) {
        this.loginType = loginType;
        this.cancelCoolDown = cancelCoolDown;
    }

    public int getCancelCoolDown() {
        return cancelCoolDown;
    }

    public int getLoginType() {
        return loginType;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Natural ordering yields cancelCoolDown before loginType ('c' < 'l'), the reverse of the
        // put order.
        Map<String, Object> params = new TreeMap<>();
        params.put("loginType", loginType);
        params.put("cancelCoolDown", cancelCoolDown);
        return params;
    }

    public void setCancelCoolDown(int cancelCoolDown) {
        this.cancelCoolDown = cancelCoolDown;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("loginType", loginType);
            msg.put("cancelCoolDown", cancelCoolDown);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}

/*
 * Message type 1002 carrying a login type and a cancel cooldown in its fields. Neither value goes
 * into the signing map or the JSON, so toJSONString yields "{}" and the values are read only
 * through the getters.
 */
package com.lanrelor.reunion.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@FuncMsgType(msgType = 1002)
public class MockQuickAuthMsg extends FuncMsg {

    /**
     * 登陆类型
     */
    private int loginType;
    /**
     * 取消操作的冷却时间
     */
    private int cancelCoolDown;


    public MockQuickAuthMsg() {
    }

    public MockQuickAuthMsg(int loginType, int cancelCoolDown) {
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
        // An empty sorted map, so this message adds no fields to the signing input.
        return new TreeMap<>();
    }

    public void setCancelCoolDown(int cancelCoolDown) {
        this.cancelCoolDown = cancelCoolDown;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public JSONObject toJsonObject() {
        // Returns the base object unchanged, so loginType and cancelCoolDown are not serialized.
        return super.toJsonObject();
    }
}

/*
 * Type-270 message carrying a login token, an extension JSON object and a game id. The id and
 * token form the sign map, while all three go into the JSON added to the base-class object.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 270)
public class ApcTokenMessage extends FuncMsg {

    /**
     * 登录验证字符 (参数名:token)
     */
    private String token;
    /**
     * 拓展字段 (参数名:extend)
     */
    private JSONObject extend;
    /**
     * APC游戏ID (参数名:apcId)
     */
    private int apcId;

    @Override
    public Map<String, Object> getSignParams() {
        // The TreeMap orders the keys apcId then token, and the extend object never enters this
        // map.
        Map<String, Object> signParams = new TreeMap<>();
        signParams.put("apcId", this.apcId);
        signParams.put("token", this.token);
        return signParams;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setExtend(JSONObject extend) {
        this.extend = extend;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // org.json's put removes the key when the value is null, so a null token or extend is
            // simply absent from the output, while apcId falls back to 0 if never set.
            jsonObject.put("token", this.token);
            jsonObject.put("extend", this.extend);
            jsonObject.put("apcId", this.apcId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

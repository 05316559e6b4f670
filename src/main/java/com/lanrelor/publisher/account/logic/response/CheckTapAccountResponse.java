/*
 * Parses a response whose data object carries one int, bindTapFlag, and writes that int back
 * beside the base fields in toJsonObject.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc taptap账号登录检查
 */
@SuppressWarnings("unused")
public class CheckTapAccountResponse extends IResponse {
    private int bindTapFlag;

    public CheckTapAccountResponse() {
        super();
    }

    public CheckTapAccountResponse(int bindTapFlag) {
        super();
        this.bindTapFlag = bindTapFlag;
    }

    public int getBindTapFlag() {
        return bindTapFlag;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);

        try {
            // isNull is true both for a missing key and for a JSON null, so either case skips
            // parsing and leaves bindTapFlag at its previous value, which is 0 on a new instance.
            // A data value that is not an object makes getJSONObject throw, and the exception is
            // logged.
            if (!jsonObject.isNull("data")) {
                JSONObject objectData = jsonObject.getJSONObject("data");
                bindTapFlag = objectData.optInt("bindTapFlag");
            }
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setBindTapFlag(int bindTapFlag) {
        this.bindTapFlag = bindTapFlag;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("bindTapFlag", bindTapFlag);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}

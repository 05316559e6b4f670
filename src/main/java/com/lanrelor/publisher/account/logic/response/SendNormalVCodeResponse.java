/*
 * Reply with no payload of its own. Parsing and serialising go entirely to the superclass, except
 * that a null input returns before the superclass sees it.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;

import org.json.JSONObject;

public class SendNormalVCodeResponse extends IResponse {

    public SendNormalVCodeResponse() {
        super();
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
    }

    @Override
    public JSONObject toJsonObject() {
        return super.toJsonObject();
    }

}

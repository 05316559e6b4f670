/*
 * Adds no fields to the base response. Parsing and serialisation pass straight through to the base
 * class, except that a null JSON input is dropped before reaching it.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class BindMobileResponse extends IResponse {

    public BindMobileResponse() {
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

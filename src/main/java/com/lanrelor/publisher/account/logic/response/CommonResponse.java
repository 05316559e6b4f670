/*
 * Response with no fields of its own. It defers entirely to the base class and only screens out a
 * null JSON input in jsonToObject.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;

import org.json.JSONObject;

public class CommonResponse extends IResponse {

    public CommonResponse() {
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

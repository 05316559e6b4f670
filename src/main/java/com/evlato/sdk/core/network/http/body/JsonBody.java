/*
 * Text body that declares JSON in UTF-8. The JSONObject constructor keeps only the object's string
 * form, so later changes to the object are not sent.
 */
package com.evlato.sdk.core.network.http.body;

import org.json.JSONObject;

public class JsonBody extends TextBody {
    public JsonBody(String text) {
        super(text);
    }

    public JsonBody(JSONObject jsonObject) {
        super(jsonObject.toString());
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public String getContentType() {
        return "application/json; charset=UTF-8";
    }
}

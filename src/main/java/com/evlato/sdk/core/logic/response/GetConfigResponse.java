/*
 * Parses the config reply and keeps the certificate text from its data object.
 */
package com.evlato.sdk.core.logic.response;

import com.lanrelor.reunion.logic.IResponse;

import org.json.JSONObject;

/**
 * Reply to GET_CONFIG (1): the MSA certificate (PEM text, may be empty).
 */
public class GetConfigResponse extends IResponse {
    private String oaidCertificateInfo;

    @Override
    public void jsonToObject(JSONObject json) {
        super.jsonToObject(json);
        // A null reply, or one without data, leaves the certificate null. A data object without
        // the key gives an empty string.
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data != null) {
            oaidCertificateInfo = data.optString("oaidCertificateInfo");
        }
    }

    public String getOaidCertificateInfo() {
        return oaidCertificateInfo;
    }
}

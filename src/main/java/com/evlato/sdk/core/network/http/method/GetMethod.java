/*
 * Builds a GET request URL from the base url plus query parameters kept in a HashMap. Callers can
 * add single pairs, merge a map, or replace the whole map with setParam or setParams. buildURL
 * reads the map as it is when called.
 */
package com.evlato.sdk.core.network.http.method;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class GetMethod extends HttpMethod {

    private Map<String, String> params;

    public GetMethod(String url) {
        super(url);
        this.params = new HashMap<>();
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParams(Map<String, String> params) {
        this.params.putAll(params);
    }

    @Override
    public URL buildURL() throws MalformedURLException {
        // With no parameters the base url is used as is, so no stray question mark is added.
        if (params == null || params.size() == 0) {
            return new URL(url);
        }

        StringBuilder builder = new StringBuilder();

        for (String key : params.keySet()) {
            builder.append(key).append("=").append(params.get(key)).append("&");
        }

        // The substring drops the trailing & left by the loop, so {a=1} gives url?a=1. Keys and
        // values go in without encoding, and HashMap iteration decides the pair order.
        return new URL(url + "?" + builder.substring(0, builder.length() - 1));
    }

    @Override
    public String getName() {
        return "GET";
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParam(String key, String value) {
        // Clearing first makes setParam leave exactly one pair, unlike addParam.
        params.clear();
        params.put(key, value);
    }

    public void setParams(Map<String, String> params) {
        this.params.clear();
        this.params.putAll(params);
    }
}

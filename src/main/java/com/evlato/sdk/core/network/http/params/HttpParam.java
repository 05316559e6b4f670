package com.evlato.sdk.core.network.http.params;

/**
 * One name/value pair: a header, a query or a form parameter.
 */
public class HttpParam {
    private final String name;
    private final String value;

    public HttpParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

package com.lanrelor.reunion.headers;

import com.evlato.sdk.core.network.http.params.HttpParam;

/**
 * A name and its value, for a header or a query parameter: the analytics core's HttpParam under
 * the name reunion's callers use.
 */
public class NameValuePair extends HttpParam {
    public NameValuePair(String name, String value) {
        super(name, value);
    }
}

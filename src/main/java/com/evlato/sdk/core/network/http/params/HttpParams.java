/*
 * Ordered list of header parameters. getParams returns the list field itself, so changes made by
 * callers show up here.
 */
package com.evlato.sdk.core.network.http.params;

import java.util.ArrayList;
import java.util.List;

public class HttpParams {

    private List<HttpParam> httpParams;

    public HttpParams() {
        this.httpParams = new ArrayList<>();
    }

    public void addHttpParam(HttpParam httpParam) {
        httpParams.add(httpParam);
    }

    public List<HttpParam> getParams() {
        return httpParams;
    }
}

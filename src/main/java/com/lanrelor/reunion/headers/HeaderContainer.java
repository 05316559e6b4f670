/*
 * Holds request headers as name-value pairs in insertion order; duplicate names are kept.
 */
package com.lanrelor.reunion.headers;

import java.util.ArrayList;
import java.util.List;

/**
 * Header类容器
 */
public class HeaderContainer {

    private List<NameValuePair> headers = new ArrayList<NameValuePair>();

    /**
     * 获取Headers
     *
     * @return Headers
     */
    public List<NameValuePair> getHeaders() {
        // Returns the live list rather than a copy, so changes made by the caller change this
        // container too.
        return headers;
    }

    /**
     * 添加Header
     *
     * @param header {@link NameValuePair}
     */
    public void addHeader(NameValuePair header) {
        this.headers.add(header);
    }
}

/*
 * Serializes a list of HttpParam name/value pairs as form-urlencoded text, with both names and
 * values encoded in UTF-8. The text is rebuilt on every call to getContent, getContentLength and
 * writeTo, so a parameter change made between those calls is reflected in all of them.
 */
package com.evlato.sdk.core.network.http.body;

import com.evlato.sdk.core.network.http.params.HttpParam;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UrlEncodedFormBody extends HttpBody {
    private List<HttpParam> params = new ArrayList<>();

    /**
     * Example: (a, "1") and (b, "x y") give "a=1&b=x+y", where the substring drops the trailing
     * "&" added after the last pair. A null or empty list gives "".
     */
    private String buildFormDataParams() throws UnsupportedEncodingException {
        if (params != null && params.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (HttpParam param : params) {
                String pk = URLEncoder.encode(param.getName(), "UTF-8");
                String pv = URLEncoder.encode(param.getValue(), "UTF-8");
                sb.append(pk).append("=").append(pv).append("&");
            }
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    @Override
    public String getContent() {
        String content = "";
        try {
            content = buildFormDataParams();
        } catch (UnsupportedEncodingException e) {
            LogHelper.printStackTrace(e);
        }
        return content;
    }

    @Override
    public long getContentLength() {
        long contentLength = 0;
        try {
            // getBytes uses the platform charset, but URL-encoded output is ASCII, so the byte
            // count equals the string length.
            contentLength = buildFormDataParams().getBytes().length;
        } catch (UnsupportedEncodingException e) {
            LogHelper.printStackTrace(e);
        }
        return contentLength;
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=utf-8";
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    /**
     * Stores the caller's list itself rather than a copy, so the varargs overload later appends
     * into that same list.
     */
    public void setParams(List<HttpParam> params) {
        this.params = params;
    }

    public void setParams(HttpParam... params) {
        this.params.addAll(Arrays.asList(params));
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        String content = buildFormDataParams();
        // An empty form writes no bytes and skips the flush.
        if (content != null && content.length() > 0) {
            outputStream.write(content.getBytes());
            outputStream.flush();
        }
    }
}

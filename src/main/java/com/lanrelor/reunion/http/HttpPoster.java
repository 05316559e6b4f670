/*
 * Sends a POST to a URL with name/value pairs appended as a query string and an optional byte
 * body, then reports the outcome through HttpCallback2. post checks the url, buildUrl assembles
 * the query, and send runs the request and maps the result. Status 200 passes the response text to
 * onSuccess, any other status goes to onFailure with that code, and an IOException goes to
 * onFailure(-1). The callback may be null, and it runs inside the post call.
 */
package com.lanrelor.reunion.http;

import com.lanrelor.reunion.body.ByteArrayBody2;
import com.lanrelor.reunion.headers.NameValuePair;
import com.lanrelor.reunion.http2.PostRequest;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class HttpPoster {
    /**
     * A '?' is added unless the url already ends with one, even when there are no pairs, so "api"
     * becomes "api?". With a=1 and b="x y" the result is "api?a=1&b=x+y", because only values are
     * URL-encoded and names are appended as given.
     */
    private static String buildUrl(String url, List<NameValuePair> arrayOfArgs) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        if (!url.endsWith("?")) {
            builder.append("?");
        }

        if ((arrayOfArgs != null) && (!arrayOfArgs.isEmpty())) {
            boolean first = true;
            for (NameValuePair paramNameValuePair : arrayOfArgs) {
                if (!first) {
                    builder.append("&");
                }
                first = false;
                builder.append(paramNameValuePair.getName());
                builder.append("=");
                builder.append(URLEncoder.encode(paramNameValuePair.getValue()));
            }
        }

        return builder.toString();
    }

    private static void send(PostRequest paramPostRequest, HttpCallback2 paramHttpCallback) {
        HttpRequestBase httpRequestBase = new HttpRequestBase();

        try {
            int i = httpRequestBase.execute(paramPostRequest);
            if (i == 200) {
                if (paramHttpCallback != null) {
                    paramHttpCallback.onSuccess(paramPostRequest.readString());
                }
            } else {
                ReunionLog.error(String.format(Locale.getDefault(), "[failed to send http msg with ret code: [%d].", i));
                if (paramHttpCallback != null) {
                    paramHttpCallback.onFailure(i);
                }
            }
        } catch (IOException localIOException) {
            ReunionLog.error("[failed to send http msg cause of io exception.]");
            if (paramHttpCallback != null) {
                paramHttpCallback.onFailure(-1);
            }
        }
    }

    public static void post(String url, byte[] bytes, HttpCallback2 paramHttpCallback, List<NameValuePair> paramArrayOfNameValuePair) {
        // An empty url ends the call with only a log line, and the callback is not invoked.
        if (StringHelper.isRealEmpty(url)) {
            ReunionLog.error("can't use empty url in http post method.");
        } else {
            String urlWithParams = buildUrl(url, paramArrayOfNameValuePair);
            PostRequest paramPostRequest = new PostRequest(urlWithParams);
            // With null or zero-length bytes the request is sent without a body.
            if ((bytes != null) && (bytes.length > 0)) {
                paramPostRequest.setBody(new ByteArrayBody2(bytes));
            }
            send(paramPostRequest, paramHttpCallback);
        }
    }
}

/*
 * Sends HTTP POST requests with either a URL-encoded form body or a raw byte body, and reports the
 * outcome through an optional HttpResponseCallback. Both public entry points log and return on a
 * blank URL without calling the callback. Otherwise they build a PostMethod with the right body
 * and hand it to doPost, which runs it on a new HttpClient for each request. Status 200 becomes
 * onSuccess with the response body string, any other status becomes onFailure with that status,
 * and an IOException becomes onFailure(-1). The byte-body variant can also add query parameters to
 * the URL through getRequestUrl.
 */
package com.evlato.sdk.core.network.http;

import com.evlato.sdk.core.network.http.body.ByteArrayBody;
import com.evlato.sdk.core.network.http.body.UrlEncodedFormBody;
import com.evlato.sdk.core.network.http.method.PostMethod;
import com.evlato.sdk.core.network.http.params.HttpParam;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class HttpUtil {
    /**
     * Only status 200 counts as success, so a 204 or 201 reaches onFailure with that code; a null
     * callback is allowed and the outcome is then only logged.
     */
    private static void doPost(PostMethod post, HttpResponseCallback callback) {
        HttpClient httpClient = new HttpClient();
        try {
            int returnCode = httpClient.executeMethod(post);
            if (returnCode == 200) {
                if (callback != null) {
                    callback.onSuccess(post.getResponseBodyAsString());
                }
            } else {
                LogHelper.error(String.format(Locale.getDefault(), "[failed to send http msg with ret code: [%d].", returnCode));
                if (callback != null) {
                    callback.onFailure(returnCode);
                }
            }
        } catch (IOException e) {
            LogHelper.error("[failed to send http msg cause of io exception.]", e);
            if (callback != null) {
                callback.onFailure(-1);
            }
        }
    }

    private static String getRequestUrl(String url, List<HttpParam> params) {
        StringBuilder requestParamsSb = new StringBuilder();
        requestParamsSb.append(url);
        if (!url.contains("?")) {
            requestParamsSb.append("?");
        } else if (params != null && !params.isEmpty() && !url.endsWith("?") && !url.endsWith("&")) {
            requestParamsSb.append("&");
        }

        if (params != null && !params.isEmpty()) {
            int i = 0;
            for (HttpParam param : params) {
                requestParamsSb.append(param.getName()).append("=").append(URLEncoder.encode(param.getValue()));

                // The index check puts "&" between pairs but not after the last one.
                if (i < params.size() - 1) {
                    requestParamsSb.append("&");
                }
                i++;
            }
        }

        return requestParamsSb.toString();
    }

    /**
     * internal method, send post http request.
     *
     * @param url      http request url.
     * @param bodyPair post request body.
     */
    public static void post(String url, List<HttpParam> bodyPair, HttpResponseCallback callback) {

        // Returning here means the callback is never invoked for a blank URL.
        if (StringHelper.isRealEmpty(url)) {
            LogHelper.error("can't use empty url in http post method.");
            return;
        }

        PostMethod method = new PostMethod(url);

        // A body is always attached, even with no params, in which case the form body writes
        // nothing.
        UrlEncodedFormBody body = new UrlEncodedFormBody();
        if (bodyPair != null && !bodyPair.isEmpty()) {
            body.setParams(bodyPair);
        }
        method.setBody(body);

        doPost(method, callback);
    }

    /**
     * internal method, send post http request.
     *
     * @param url      http request url.
     * @param bodyData post request body data.
     */
    public static void post(String url, byte[] bodyData, HttpResponseCallback callback) {
        // Passing null params means getRequestUrl only adds a "?" if the URL has none.
        post(url, bodyData, callback, null);
    }

    /**
     * internal method, send post http request.
     *
     * @param url      http request url.
     * @param bodyData post request body data.
     * @param params   http params.
     */
    public static void post(String url, byte[] bodyData, HttpResponseCallback callback, List<HttpParam> params) {
        if (StringHelper.isRealEmpty(url)) {
            LogHelper.error("can't use empty url in http post method.");
            return;
        }
        String requestUrl = getRequestUrl(url, params);

        PostMethod method = new PostMethod(requestUrl);

        // A null or empty array leaves the method without any body.
        if (bodyData != null && bodyData.length > 0) {
            method.setBody(new ByteArrayBody(bodyData));
        }
        doPost(method, callback);
    }
}

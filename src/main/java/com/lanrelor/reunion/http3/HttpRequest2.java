/*
 * Sends one HTTP request off the calling thread and reports the outcome through a
 * ResponseCallback. Builder collects method, URL, body or bytes, headers and callback; execute()
 * constructs HttpRequest2, and the constructor starts the send, so nothing else has to be called.
 * Each send method hands work to ThreadPool.execute2, treats 200 and 204 as success, follows a
 * single redirect per instance through the shared retried flag, retries while attempts remain, and
 * otherwise passes the response to dispatchFailure. A null callback is skipped, so the request
 * still runs without one.
 */
package com.lanrelor.reunion.http3;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest2 {
    /**
     * Shared by every attempt of this instance, so at most one redirect is followed even when
     * retries also occur.
     */
    private boolean retried = false;

    /**
     * POST with non-empty bodyBytes sends raw bytes; any other POST sends the text body; GET sends
     * no body; any other method sends nothing and never calls the callback.
     */
    private HttpRequest2(HttpMethod2 method, String url, Map<String, String> params, String body, byte[] bodyBytes, Map<String, String> headers, int retryCount, ResponseCallback callback) {
        switch (method) {
            case POST: {
                if (bodyBytes != null && bodyBytes.length > 0) {
                    sendPostBytes(url, params, bodyBytes, headers, retryCount, callback);
                } else {
                    sendPostBody(url, params, body, headers, retryCount, callback);
                }
                break;
            }
            case GET: {
                sendGet(url, params, headers, retryCount, callback);
                break;
            }
            default:
                break;
        }
    }

    private String appendQuery(String url, Map<String, String> params) {
        if (url != null && params != null) {
            if (!url.contains("?")) {
                url += "?";
            } else {
                url += "&";
            }

            for (String key : params.keySet()) {
                url += key + "=" + params.get(key) + "&";
            }

            // Drops the trailing "&" from the last pair; with an empty map it drops the "?" or "&"
            // just added, so the URL comes back unchanged.
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    /**
     * Form-encodes each key and value as UTF-8 and joins the pairs with "&"; an empty map gives
     * "", and a null map or encoding failure gives null.
     */
    private String buildQueryString(Map<String, String> params) {
        if (params == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();

            try {
                boolean first = true;

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (first) {
                        first = false;
                    } else {
                        builder.append("&");
                    }

                    builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    builder.append("=");
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }

                return builder.toString();
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    /**
     * Form parameters take precedence over body; with no params and an empty or null body the
     * result is null.
     */
    private String resolveBody(Map<String, String> params, String body) {
        String resolveBody = null;
        if (params != null) {
            resolveBody = buildQueryString(params);
        } else if (!TextUtils.isEmpty(body)) {
            resolveBody = body;
        }

        return resolveBody;
    }

    /**
     * Bytes win over params, and params over body, in the same order resolveBody uses, so the
     * label matches what is actually sent.
     */
    private String resolveContentType(Map<String, String> params, String body, byte[] bodyBytes) {
        String resolveContentType = null;
        if (bodyBytes != null && bodyBytes.length > 0) {
            resolveContentType = "application/octet-stream";
        } else if (params != null) {
            // Explicitly null so a request with form params is not labelled as JSON even when body
            // is also set.
            resolveContentType = null;
        } else if (!TextUtils.isEmpty(body)) {
            resolveContentType = "application/json;charset=utf-8";
        }

        return resolveContentType;
    }

    private void sendGet(String url, Map<String, String> params, Map<String, String> headers, int retry, ResponseCallback callback) {
        // retry counts the attempts left, including this one: starting at 3 gives at most three
        // attempts, while the Builder default of 1 gives one.
        int nextRetry = retry - 1;
        ThreadPool.execute2(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = (new HttpRequest()).get(HttpRequest2.this.appendQuery(url, params), headers);
                switch (response.code) {
                    case 200:
                    case 204:
                        if (callback != null) {
                            callback.dispatchResult(response);
                        }
                        break;
                    default:
                        // A redirect follows response.location with the same retry value, so it
                        // does not use up an attempt.
                        if (!retried && HttpUtil2.isRedirectCode(response.code)) {
                            retried = true;
                            HttpRequest2.this.sendGet(response.location, params, headers, retry, callback);
                        } else if (nextRetry > 0) {
                            HttpRequest2.this.sendGet(url, params, headers, nextRetry, callback);
                        } else if (callback != null) {
                            callback.dispatchFailure(response);
                        }
                }

            }
        });
    }

    private void sendPostBody(String url, Map<String, String> params, String body, Map<String, String> headers, int retry, ResponseCallback callback) {
        int nextRetry = retry - 1;
        ThreadPool.execute2(new Runnable() {
            @Override
            public void run() {
                // Params here become the request body rather than part of the URL, unlike sendGet
                // and sendPostBytes.
                HttpResponse response = (new HttpRequest()).postText(url, HttpRequest2.this.resolveBody(params, body), HttpRequest2.this.resolveContentType(params, body, null), headers);
                switch (response.code) {
                    case 200:
                    case 204:
                        if (callback != null) {
                            callback.dispatchResult(response);
                        }
                        break;
                    default:
                        if (!retried && HttpUtil2.isRedirectCode(response.code)) {
                            retried = true;
                            HttpRequest2.this.sendPostBody(response.location, params, body, headers, retry, callback);
                        } else if (nextRetry > 0) {
                            HttpRequest2.this.sendPostBody(url, params, body, headers, nextRetry, callback);
                        } else if (callback != null) {
                            callback.dispatchFailure(response);
                        }
                }

            }
        });
    }

    private void sendPostBytes(String url, Map<String, String> params, byte[] bodyBytes, Map<String, String> headers, int retry, ResponseCallback callback) {
        int nextRetry = retry - 1;
        ThreadPool.execute2(new Runnable() {
            @Override
            public void run() {
                // The body is taken by bodyBytes, so any params travel in the query string
                // instead.
                String requestUrl = HttpRequest2.this.appendQuery(url, params);
                String contentType = HttpRequest2.this.resolveContentType(params, null, bodyBytes);
                HttpResponse response = (new HttpRequest()).postBytes(requestUrl, bodyBytes, contentType, headers);
                switch (response.code) {
                    case 200:
                    case 204:
                        if (callback != null) {
                            callback.dispatchResult(response);
                        }
                        break;
                    default:
                        if (!retried && HttpUtil2.isRedirectCode(response.code)) {
                            retried = true;
                            HttpRequest2.this.sendPostBytes(response.location, params, bodyBytes, headers, retry, callback);
                        } else if (nextRetry > 0) {
                            HttpRequest2.this.sendPostBytes(url, params, bodyBytes, headers, nextRetry, callback);
                        } else if (callback != null) {
                            callback.dispatchFailure(response);
                        }
                }

            }
        });
    }

    /**
     * Holds request settings until execute() is called; each setter returns this so calls can be
     * chained.
     */
    public static class Builder {
        private HttpMethod2 method;
        private String url;
        private Map<String, String> params;
        private String body;
        private Map<String, String> headers;
        private byte[] bodyBytes;
        private ResponseCallback callback;
        /**
         * One attempt by default; no setter changes it.
         */
        private int retryCount = 1;

        public Builder(HttpMethod2 method, String url) {
            this.method = method;
            this.url = url;
        }

        public HttpRequest2.Builder setCallback(ResponseCallback callback) {
            this.callback = callback;
            return this;
        }

        public HttpRequest2.Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public HttpRequest2.Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public HttpRequest2.Builder setBodyBytes(byte[] bodyBytes) {
            this.bodyBytes = bodyBytes;
            return this;
        }

        /**
         * The constructor starts the request at once, so each call to execute() sends a new,
         * independent request.
         */
        public void execute() {
            new HttpRequest2(this.method, this.url, this.params, this.body, this.bodyBytes, this.headers, this.retryCount, this.callback);
        }
    }
}

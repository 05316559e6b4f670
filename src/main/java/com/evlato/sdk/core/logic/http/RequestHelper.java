/*
 * Builds a GET or POST request and runs it on a shared thread pool, handing the RealRequest reply
 * to the callback. The builder's fields are read on the pool thread when send runs, not copied at
 * execute.
 */
package com.evlato.sdk.core.logic.http;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends one request on a background thread. 200 and 204 reach the callback's onSuccess; one
 * redirect (301, 302, 307) is followed; anything else, an I/O failure included, reaches onError.
 */
public class RequestHelper {
    /**
     * A cached pool makes a new thread whenever none is idle, so concurrent requests do not queue
     * behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final String CONTENT_TYPE_BYTES = "application/octet-stream";

    public static class Builder {
        private final HttpMethod method;
        private final String url;
        private byte[] byteData;
        private Map<String, String> headers;
        private HttpCallback<?> callback;

        public Builder(HttpMethod method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder byteData(byte[] byteData) {
            this.byteData = byteData;
            return this;
        }

        public Builder header(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder callback(HttpCallback<?> callback) {
            this.callback = callback;
            return this;
        }

        public void execute() {
            EXECUTOR.execute(() -> send(url, true));
        }

        /**
         * A 200 or 204 status succeeds. A redirect code with a Location is sent again once, to
         * that address with mayRedirect false, so a second redirect reaches onError. A null
         * callback drops the result.
         */
        private void send(String requestUrl, boolean mayRedirect) {
            RealResponse response = method == HttpMethod.GET
                    ? new RealRequest().getData(requestUrl, headers)
                    : new RealRequest().postData(requestUrl, byteData, CONTENT_TYPE_BYTES, headers);
            if (response.code == 200 || response.code == 204) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            } else if (mayRedirect && HttpUtil.needRedirects(response.code) && response.location != null) {
                send(response.location, false);
            } else if (callback != null) {
                callback.onError(response);
            }
        }
    }
}

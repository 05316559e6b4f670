package com.evlato.sdk.core.network.http;

/**
 * Callback for the result of http response.
 */
public interface HttpResponseCallback {
    /**
     * Callback on success.
     *
     * @param response the http response body.
     */
    void onSuccess(String response);

    /**
     * Callback on failure.
     *
     * @param errCode the http response code.
     *                <p>
     *                if -1, the exception is on http request. otherwise the exception is on http response.
     */
    void onFailure(int errCode);
}

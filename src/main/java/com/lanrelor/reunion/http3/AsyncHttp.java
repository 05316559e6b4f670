/*
 * Runs HttpRequest.postFiles on a ThreadPool thread and routes the response to the callback by
 * status code.
 */
package com.lanrelor.reunion.http3;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Multipart upload on the shared pool; only HTTP 200 and 204 count as success.
 */
public class AsyncHttp {

    public static void request(String url, Map<String, String> params, List<File> files, ResponseCallback callback) {
        ThreadPool.execute2(() -> {
            HttpResponse response = new HttpRequest().postFiles(url, params, files);
            // A null callback still sends the upload; the response is dropped.
            if (callback == null) {
                return;
            }
            // A request that threw has code 0, so it takes the failure path.
            if (response.code == 200 || response.code == 204) {
                callback.dispatchResult(response);
            } else {
                callback.dispatchFailure(response);
            }
        });
    }
}

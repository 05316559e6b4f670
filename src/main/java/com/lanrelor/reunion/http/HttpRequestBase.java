/*
 * Sends a PostRequest over HttpURLConnection with 10 s connect and 30 s read timeouts, applying
 * its method and headers and streaming a body when there is one. The connection is then stored on
 * the request, and the returned code is whatever the request's getResponseCode reports.
 */
package com.lanrelor.reunion.http;

import com.lanrelor.reunion.body.ContentBody;
import com.lanrelor.reunion.http2.PostRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Executes a request model: opens its URL, sends its headers and body, and hands the connection
 * back to the request for reading the response.
 */
public class HttpRequestBase {
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    public int execute(PostRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.getUrl().openConnection();
        connection.setRequestMethod(request.getMethod());
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setUseCaches(false);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        ContentBody body = request.getBody();
        if (body != null) {
            connection.setDoOutput(true);
            // Set after the header loop, so the body's type replaces any Content-Type header from
            // the request.
            connection.setRequestProperty("Content-Type", body.getContentType());
            // Fixed-length mode requires writeTo to write exactly getContentLength bytes, or the
            // write fails.
            connection.setFixedLengthStreamingMode(body.getContentLength());
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
        }
        request.setConnection(connection);
        return request.getResponseCode();
    }
}

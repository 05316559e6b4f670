/*
 * Configures and sends a single request. The caller gets only the status here and reads the body
 * through the method, whose read disconnects the connection.
 */
package com.evlato.sdk.core.network.http;

import com.evlato.sdk.core.network.http.body.HttpBody;
import com.evlato.sdk.core.network.http.method.HttpMethod;
import com.evlato.sdk.core.network.http.method.PostMethod;
import com.evlato.sdk.core.network.http.params.DefaultHttpParams;
import com.evlato.sdk.core.network.http.params.HttpParam;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Runs an HttpMethod over HttpURLConnection: sends the default headers and the POST body, hands
 * the connection to the method for reading the reply, and returns the status code.
 */
public class HttpClient {
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    public int executeMethod(HttpMethod method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) method.buildURL().openConnection();
        connection.setRequestMethod(method.getName());
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setUseCaches(false);
        // Every request carries the same default header set. It is applied before Content-Type, so
        // the body's type wins if both name it.
        for (HttpParam param : new DefaultHttpParams().getParams()) {
            connection.setRequestProperty(param.getName(), param.getValue());
        }
        HttpBody body = method instanceof PostMethod ? ((PostMethod) method).getBody() : null;
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.getContentType());
            // Fixed-length mode sends the exact byte count instead of buffering the whole body, so
            // the body must write exactly getContentLength bytes.
            connection.setFixedLengthStreamingMode(body.getContentLength());
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
        }
        method.setConnection(connection);
        // Blocks until the reply headers arrive, and throws IOException on a failed connection or
        // a timeout (10 s to connect, 30 s to read).
        return connection.getResponseCode();
    }
}

package com.evlato.sdk.core.network.http.method;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request. HttpClient opens the connection and hands it here, so the reply can be read.
 */
public abstract class HttpMethod {
    protected String url;
    private HttpURLConnection connection;

    public HttpMethod(String url) {
        this.url = url;
    }

    public abstract URL buildURL() throws MalformedURLException;

    public abstract String getName();

    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * The reply body as UTF-8; the error body for a status of 400 or more, "" when there is none.
     */
    public String getResponseBodyAsString() throws IOException {
        if (connection == null) {
            return "";
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}

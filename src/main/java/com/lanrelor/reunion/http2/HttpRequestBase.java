/*
 * Base for HTTP requests that holds a URL string and a mutable header map, while subclasses supply
 * the URL object and method name. The HttpURLConnection is attached from outside through
 * setConnection. Until it is attached, readBytes returns null, readString returns "" and
 * getResponseCode returns -1.
 */
package com.lanrelor.reunion.http2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class HttpRequestBase {

    protected Map<String, String> headers = new HashMap<String, String>();
    protected String url;
    private HttpURLConnection connection = null;
    private boolean cancelled = false;

    public HttpRequestBase(String url) {
        this.url = url;
    }

    public abstract URL getUrl() throws MalformedURLException;

    public abstract String getMethod();

    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] readBytes() throws IOException {
        HttpURLConnection connection = this.connection;
        if (connection == null) {
          return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];

        int bytesRead;
        InputStream stream = null;
        try {
            stream = this.connection.getInputStream();
            // Reads 4096-byte chunks until read reports end of stream.
            while ((bytesRead = stream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();
            return outputStream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public String readString() throws IOException {
        byte[] body = readBytes();
        if (body == null) {
            // With no connection this returns "", which cannot be told apart from an empty body.
            return "";
        }
        // The body is always decoded as UTF-8, whatever charset the response declares.
        String result = new String(body, Charset.forName("UTF-8"));
        return result;
    }

    public int getResponseCode() throws IOException {
        HttpURLConnection connection = this.connection;
        if (connection == null) {
            return -1;
        }
        try {
            return connection.getResponseCode();
        } catch (SocketTimeoutException | ConnectTimeoutException e) {
            return -1;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

/*
 * Blocking HttpURLConnection calls for GET, text or byte POST and multipart upload, sharing one
 * setup step, open, and one read step, read. open sets method, 10 s connect and 60 s read
 * timeouts, no caching and the caller's headers; each post method writes its body, closes the
 * stream, then calls read, which records status, redirect target and body or error text and then
 * disconnects.
 */
package com.lanrelor.reunion.http3;

import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Blocking HttpURLConnection calls. Failures come back as an HttpResponse with exception set and
 * are never thrown. Redirects are not followed; the target is returned in location.
 */
class HttpRequest {
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 60000;

    /**
     * The response keeps code 0 and null result and location; errorMsg copies the exception
     * message, which can itself be null.
     */
    private HttpResponse exceptionResponse(Exception e) {
        HttpResponse response = new HttpResponse();
        response.exception = e;
        response.errorMsg = e.getMessage();
        return response;
    }

    private HttpURLConnection open(String url, HttpMethod2 method, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method.name());
        connection.setUseCaches(false);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        // Left unfollowed so read can report the 3xx code and its Location rather than fetching
        // the target.
        connection.setInstanceFollowRedirects(false);
        if (method == HttpMethod2.POST) {
            connection.setDoOutput(true);
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    /**
     * A status below 400 fills result from the input stream; 400 or above fills errorMsg from the
     * error stream.
     */
    private HttpResponse read(HttpURLConnection connection, String url) {
        HttpResponse response = new HttpResponse();
        try {
            response.code = connection.getResponseCode();
            // For 301, 302 or 307 the target goes to location; the redirect body is still read
            // below since the code is under 400.
            if (HttpUtil2.isRedirectCode(response.code)) {
                response.location = HttpUtil2.getLocation(connection, url);
            }
            // Example: a 404 leaves result null and puts the error body in errorMsg; a null error
            // stream gives "" through readString.
            if (response.code < 400) {
                response.result = HttpUtil2.readString(connection.getInputStream());
            } else {
                response.errorMsg = HttpUtil2.readString(connection.getErrorStream());
            }
        } catch (IOException e) {
            // An IOException drops the partly filled response, so a status already read is lost
            // and code is 0.
            return exceptionResponse(e);
        } finally {
            connection.disconnect();
        }
        return response;
    }

    HttpResponse get(String url, Map<String, String> headers) {
        try {
            return read(open(url, HttpMethod2.GET, headers), url);
        } catch (Exception e) {
            return exceptionResponse(e);
        }
    }

    /**
     * A null or empty contentType leaves Content-Type unset; a null or empty body sends nothing.
     */
    HttpResponse postText(String url, String body, String contentType, Map<String, String> headers) {
        return postBytes(url, TextUtils.isEmpty(body) ? null : body.getBytes(StandardCharsets.UTF_8), contentType, headers);
    }

    HttpResponse postBytes(String url, byte[] body, String contentType, Map<String, String> headers) {
        try {
            HttpURLConnection connection = open(url, HttpMethod2.POST, headers);
            // Set after the caller's headers, so a non-empty contentType replaces a Content-Type
            // given in headers.
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            // The stream is opened and closed even without a body, so an empty POST still goes out
            // before read.
            try (OutputStream out = connection.getOutputStream()) {
                if (body != null && body.length > 0) {
                    out.write(body);
                }
            }
            return read(connection, url);
        } catch (Exception e) {
            return exceptionResponse(e);
        }
    }

    /**
     * Multipart upload: the params first, then each file under the field name "files".
     */
    HttpResponse postFiles(String url, Map<String, String> params, List<File> files) {
        try {
            String boundary = UUID.randomUUID().toString();
            HttpURLConnection connection = open(url, HttpMethod2.POST, null);
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            try (DataOutputStream dos = new DataOutputStream(connection.getOutputStream())) {
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        dos.writeBytes("--" + boundary + "\r\n");
                        // Header text and values are written as UTF-8 bytes because writeBytes
                        // keeps only each char's low byte, which suits only the ASCII boundary
                        // lines.
                        dos.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        // A null value in params throws here, turning the whole upload into an
                        // exception response.
                        dos.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
                        dos.writeBytes("\r\n");
                    }
                }
                if (files != null) {
                    for (File file : files) {
                        dos.writeBytes("--" + boundary + "\r\n");
                        // All files share the field name "files" and carry their own name as
                        // filename, with no per-part Content-Type.
                        dos.write(("Content-Disposition: form-data; name=\"files\"; filename=\"" + file.getName() + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        try (FileInputStream in = new FileInputStream(file)) {
                            byte[] buffer = new byte[4096];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                dos.write(buffer, 0, n);
                            }
                        }
                        dos.writeBytes("\r\n");
                    }
                }
                // The closing delimiter is the boundary followed by two dashes; a file that cannot
                // be opened throws before it and fails the request.
                dos.writeBytes("--" + boundary + "--\r\n");
            }
            return read(connection, url);
        } catch (Exception e) {
            return exceptionResponse(e);
        }
    }
}

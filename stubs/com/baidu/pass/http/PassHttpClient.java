// Stand-in for the com.baidu.pass.http client library (not on Maven Central): sends GET (a) and
// form POST (b) requests with HttpURLConnection on a thread of its own and reports to the
// HttpResponseHandler. The parameters go into the query (GET) or an urlencoded body (POST); the
// headers, cookies and user agent into the request headers. A status outside 2xx is reported as
// HttpErrorException with the reply's body as the message.
package com.baidu.pass.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassHttpClient {
    private static final PassHttpClient instance = new PassHttpClient();

    public static PassHttpClient a() {
        return instance;
    }

    public PassHttpClientRequest a(Context context, PassHttpParamDTO dto, HttpResponseHandler handler) {
        return start(false, dto, handler);
    }

    public PassHttpClientRequest b(Context context, PassHttpParamDTO dto, HttpResponseHandler handler) {
        return start(true, dto, handler);
    }

    private PassHttpClientRequest start(boolean isPost, PassHttpParamDTO dto, HttpResponseHandler handler) {
        Thread t = new Thread(() -> {
            handler.post(handler::a);
            try {
                HttpURLConnection conn = send(isPost, dto);
                int status = conn.getResponseCode();
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                String body = in == null ? "" : read(in);
                HashMap<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
                    if (h.getKey() != null) headers.put(h.getKey(), String.join(", ", h.getValue()));
                }
                conn.disconnect();
                if (status >= 200 && status < 300) {
                    handler.post(() -> handler.a(status, body, headers));
                } else {
                    handler.post(() -> handler.a(new HttpErrorException(status), body));
                }
            } catch (IOException e) {
                handler.post(() -> handler.a(e, e.getMessage()));
            }
            handler.post(handler::b);
        }, "pass-http");
        t.setDaemon(true);
        t.start();
        return new PassHttpClientRequest();
    }

    private static HttpURLConnection send(boolean isPost, PassHttpParamDTO dto) throws IOException {
        String query = encode(dto.d);
        String url = dto.a;
        if (!isPost && !query.isEmpty()) url += (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (dto.c != null) conn.setRequestProperty("User-Agent", dto.c);
        if (dto.b != null && !dto.b.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (HttpCookie c : dto.b) {
                if (cookies.length() > 0) cookies.append("; ");
                cookies.append(c.getName()).append('=').append(c.getValue());
            }
            conn.setRequestProperty("Cookie", cookies.toString());
        }
        if (isPost) conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (dto.h != null) {
            for (Map.Entry<String, String> h : dto.h.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
        }
        if (isPost) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
        }
        return conn;
    }

    private static String encode(HttpHashMap params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) return "";
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(p.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}

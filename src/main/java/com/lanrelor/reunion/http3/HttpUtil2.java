/*
 * Static helpers for HttpRequest.read: redirect detection, Location resolution and reading a whole
 * stream as UTF-8 text.
 */
package com.lanrelor.reunion.http3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpUtil2 {

    static boolean isRedirectCode(int code) {
        // Only 301, 302 and 307 count; 303 and 308 leave location null.
        return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP || code == 307;
    }

    /**
     * A relative Location is resolved against the request URL.
     */
    static String getLocation(HttpURLConnection connection, String requestUrl) {
        String location = connection.getHeaderField("Location");
        if (location == null) {
            return null;
        }
        try {
            // Example: a request path /x/y with Location ../z resolves to /z on the same host.
            return new URL(new URL(requestUrl), location).toString();
        } catch (IOException e) {
            // A malformed request URL or Location throws MalformedURLException, and the raw header
            // value is returned.
            return location;
        }
    }

    /**
     * UTF-8 text of the stream; a null stream gives "".
     */
    static String readString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Closed in finally, so the stream is released even when a read fails.
            in.close();
        }
    }
}

/*
 * Package helpers for reading HttpURLConnection responses: they detect a redirect status, resolve
 * its target and read a body stream into text.
 */
package com.evlato.sdk.core.logic.http;

import android.text.TextUtils;

import com.evlato.sdk.core.utils.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class HttpUtil {

    private static final int HTTP_307 = 307;
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * Only 301, 302 and 307 count as redirects; other 3xx codes, such as 303 or 308, do not.
     */
    static boolean needRedirects(int code) {
        return code == HttpURLConnection.HTTP_MOVED_PERM
                || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HTTP_307;
    }

    /** Returns the URL to follow when a redirect header is seen. */
    static String getLocation(HttpURLConnection c, String url) throws MalformedURLException {
        if (c == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String location = c.getHeaderField("Location");
        // The lower-case header name is tried only when the standard spelling gives nothing.
        if (TextUtils.isEmpty(location)) {
            location = c.getHeaderField("location");
        }

        if (TextUtils.isEmpty(location)) {
            return null;
        }

        // A relative target is resolved against the request URL, so a Location of z on a request
        // for path /x/y becomes /x/z on the same host.
        if (!(location.startsWith("http://") || location
                .startsWith("https://"))) {

            URL base = new URL(url);
            location = new URL(base, location).toString();
        }
        return location;
    }

    static String getRetString(InputStream inputStream){
        String result = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, CHARSET_UTF8));
            StringBuilder builder = new StringBuilder();
            String line;
            // Lines are rejoined with \n, so CRLF endings become \n and a non-empty body always
            // ends with a newline.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            inputStream.close();
            result = builder.toString() ;
        }catch (Exception e){
            LogHelper.printStackTrace(e);
        }finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogHelper.printStackTrace(e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogHelper.printStackTrace(e);
                }
            }
        }
        return result ;
    }
}

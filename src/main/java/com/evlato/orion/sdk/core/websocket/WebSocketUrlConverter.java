/*
 * Turns an http or https server address into the matching ws or wss socket address that ends in
 * /connect.
 */
package com.evlato.orion.sdk.core.websocket;

/**
 * The media-callback socket lives on the analytics server: http(s)://host[:port] becomes
 * ws(s)://host[:port]/connect.
 */
public class WebSocketUrlConverter {

    public static String quickConvert(String serverUrl) {
        if (serverUrl == null) {
            return null;
        }
        String url = serverUrl.trim();
        if (url.startsWith("https://")) {
            url = "wss://" + url.substring("https://".length());
        } else if (url.startsWith("http://")) {
            url = "ws://" + url.substring("http://".length());
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + "/connect";
    }
}

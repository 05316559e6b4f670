/*
 * Opens a WebSocket connection whose handshake carries device, app and channel headers plus a
 * SHA-256 signature over them, and relays each socket event to a WebSocketCallback on the Android
 * main thread. The constructor builds the headers once through buildHeaders, which calls
 * generateSHA256Sign. Each new instance therefore gets a fresh timestamp and signature, while one
 * instance keeps those it was created with. The four event overrides only post to mainHandler, so
 * callback code never runs on the library's socket thread.
 */
package com.evlato.orion.sdk.core.websocket;

import android.os.Handler;
import android.os.Looper;

import com.evlato.orion.sdk.core.config.AdConfig;
import com.evlato.orion.sdk.core.utils.Sha256Util;
import com.evlato.orion.sdk.data.global.AppConfigData;
import com.evlato.orion.sdk.data.global.PublishConfigData;
import com.evlato.sdk.core.logic.helper.BaseInfoHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class MyWebSocketClient extends WebSocketClient {
    /**
     * May be null; every event is then dropped instead of posted.
     */
    private final WebSocketCallback mCallback;
    /**
     * Appended to the sign source as the secretKey entry, so the server must hash with the same
     * value to verify the sign.
     */
    private static String secretKey = "YOUR_SECRET_KEY";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MyWebSocketClient(String url, WebSocketCallback callback) throws URISyntaxException {
        // The fourth argument is the connect timeout, 10000 ms. buildHeaders runs before the
        // object exists, which is why it and the signer are static.
        super(new URI(url), new Draft_6455(), buildHeaders(), 10000);
        this.mCallback = callback;
    }

    private static Map<String, String> buildHeaders() {
        //请求头
        Map<String, String> headers = new HashMap<>();
        headers.put("timestamp", String.valueOf(System.currentTimeMillis())); // 时间戳
        headers.put("deviceId", BaseInfoHelper.getDeviceId());
        headers.put("oaid", BaseInfoHelper.getOaid());
        headers.put("mac", BaseInfoHelper.getMac());
        headers.put("androidId", BaseInfoHelper.getAndroidId());
        headers.put("clientId", BaseInfoHelper.getClientId());
        headers.put("version", "2");
        headers.put("appId", AppConfigData.getAppId());
        headers.put("packageName", AppConfigData.getPackageName());
        headers.put("sdkVersion", PublishConfigData.getReunionSdkVer());
        headers.put("channelId", String.valueOf(PublishConfigData.getChannelId()));
        headers.put("subChannelId", String.valueOf(PublishConfigData.getSubChannelId()));
        headers.put("adSdkVersion", AdConfig.getAdConfig().getVersionName());
        headers.put("platformType", String.valueOf(1));
        headers.put("gameType", "0");
        // 对参数签名，以便验签
        String sign = generateSHA256Sign(headers, secretKey);
        headers.put("sign", sign);
        System.out.println("headers: " + headers);
        return headers;
    }

    /**
     * Hashes, with Sha256Util.hash, the non-blank params in ascending key order as key=value
     * joined by & and followed by &secretKey=<key>. For params {b=2, a=1}, the source is
     * a=1&b=2&secretKey=<key>. Any exception is logged and yields an empty string.
     */
    public static String generateSHA256Sign(Map<String, String> params, String secretKey) {
        try {
            // Step 1: 去除 sign 字段
            Map<String, String> filtered = new HashMap<>(params);
            filtered.remove("sign");

            // Step 2: 按 key 排序
            List<String> sortedKeys = new ArrayList<>(filtered.keySet());
            // String order is case-sensitive by char value, so the server must sort keys the same
            // way to rebuild an identical source.
            Collections.sort(sortedKeys);
            // Step 3: 拼接成 key=value&key2=value2&key3=value3
            StringBuilder signSource = new StringBuilder();
            for (int i = 0; i < sortedKeys.size(); i++) {
                String key = sortedKeys.get(i);
                String value = filtered.get(key);
                // 跳过 null 或空字段
                if (value == null || value.trim().isEmpty()) continue;
                if (i > 0) signSource.append("&");
                signSource.append(key).append("=").append(value);
            }
            // Step 4: 拼上 secretKey
            signSource.append("&secretKey=").append(secretKey);
            return Sha256Util.hash(signSource.toString());
        } catch (Exception e) {
            LogHelper.error("Exception:" + e.getMessage());
        }
        return "";
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (mCallback != null) {
            // Posting moves delivery from the socket thread to the main thread; the handshake
            // object is passed on unchanged.
            mainHandler.post(() -> mCallback.onConnected(handshakedata));
        }
    }

    @Override
    public void onMessage(String message) {
        if (mCallback != null) {
            mainHandler.post(() -> mCallback.onMessageReceived(message));
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (mCallback != null) {
            mainHandler.post(() ->mCallback.onDisconnected(code, reason, remote));
        }
    }

    @Override
    public void onError(Exception ex) {
        if (mCallback != null) {
            mainHandler.post(() ->mCallback.onError(ex));
        }
    }
}

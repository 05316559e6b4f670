/*
 * Keeps one shared WebSocket client per process: initAndConnect creates it, heartbeats and
 * messages go through a fixed four-thread pool, and disconnect closes it. Connection attempts run
 * on that pool. startReconnect schedules replacement clients on the main looper after
 * RECONNECT_DELAY and wraps the caller's callback so that a closed attempt starts the next one.
 * mClient, mWsUrl and isReconnecting are shared by all these paths. startReconnect does nothing
 * until initAndConnect has created a client, which also records the URL it reuses.
 */
package com.evlato.orion.sdk.core.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlato.orion.sdk.core.config.MediaCallbackMonitor;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketManager {
    /**
     * Shared by connect and send tasks; with four threads, queued sends can run concurrently and
     * in any order relative to each other.
     */
    private static final ExecutorService SOCKET_THREAD_POOL = Executors.newFixedThreadPool(4);
    private static final long RECONNECT_DELAY = 5000; // 重连延迟5秒
    private MyWebSocketClient mClient;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile WebSocketManager sInstance;
    private String mWsUrl;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static WebSocketManager getInstance() {
        if (sInstance == null) {
            synchronized (WebSocketManager.class) {
                if (sInstance == null) {
                    sInstance = new WebSocketManager();
                }
            }
        }
        return sInstance;
    }

    private WebSocketManager() { }

    public void disconnect() {
        if (mClient != null){
            // Clearing the flag stops the reconnect wrapper from scheduling another attempt. A
            // reconnect that is already posted also gives up once mClient has been cleared, since
            // it no longer matches the client that reconnect captured.
            isReconnecting = false;
            // Captured so the background close acts on this client even if mClient is reassigned
            // meanwhile.
            final MyWebSocketClient client = mClient;
            new Thread(() -> {
                if (!client.isClosed()) {
                    // 1000 is the RFC 6455 normal-closure status code.
                    client.close(1000, "客户端主动断开连接");
                    LogHelper.debug("WebSocket 主动断开连接");
                }
                mClient = null;
            }).start();
        }
    }

    public void initAndConnect(String wsUrl, WebSocketCallback callback) {
        // Returns early only when the client is open. A client that is still connecting is
        // closed and replaced by a new one.
        if (mClient != null && mClient.isOpen()) {
            LogHelper.debug("WebSocket 已连接，无需重复初始化");
            return;
        }
        if (mClient != null) {
            mClient.close(1000, "客户端主动断开连接");
        }
        // Remembered for startReconnect, which builds its replacement clients from this URL.
        mWsUrl = wsUrl;

        try {
            final MyWebSocketClient client = new MyWebSocketClient(wsUrl, callback);
            // Assigned before connecting, so isConnected and the send methods see this client,
            // reported as not open, while the handshake is pending.
            mClient = client;
            SOCKET_THREAD_POOL.execute(() -> {
                try {
                    client.connect();
                } catch (Exception exception) {
                    MediaCallbackMonitor.trackingWebSocketConnectFail("建立异常" + exception.getMessage());
                }
            });
        } catch (Exception e) {
            LogHelper.debug("初始化 WebSocket 失败：" + e.getMessage());
        }
    }

    public boolean isConnected() {
        return mClient != null && mClient.isOpen();
    }

    public void sendHeartMessage(String message) {
        if (mClient == null || !mClient.isOpen()) {
            LogHelper.log("WebSocket 未连接，不发送心跳");
            return;
        }

        if(TextUtils.isEmpty(message)){
            LogHelper.log("心跳发送失败：消息为空");
            return;
        }

        // The send runs on a pool thread and reads mClient at that time; its exceptions are only
        // logged, not reported to MediaCallbackMonitor as in sendMessage.
        SOCKET_THREAD_POOL.execute(() -> {
            try{
                mClient.send(message);
            } catch (Exception exception) {
                LogHelper.log("心跳发送异常:" + exception.getMessage());
            }
        });
        // Logged once the send is queued, before the pool thread has run it.
        LogHelper.log("心跳发送成功："+ message);
    }

    public void sendMessage(String message) {
        if (mClient == null || !mClient.isOpen()) {
            // Each failure is reported with the original message and a reason. A null or empty
            // message while disconnected is reported as not connected, since that check comes
            // first.
            MediaCallbackMonitor.trackingSocketInteractionResult(message, "WebSocket 未连接，发送失败");
            return;
        }

        if(TextUtils.isEmpty(message)){
            MediaCallbackMonitor.trackingSocketInteractionResult(message, "发送消息失败：消息为空");
            return;
        }

        SOCKET_THREAD_POOL.execute(() -> {
            try{
                // Re-checked on the pool thread because the connection can close between queueing
                // and running.
                if (mClient == null || !mClient.isOpen()){
                    MediaCallbackMonitor.trackingSocketInteractionResult(message,  "子线程Websocket被关闭");
                    return;
                }
                mClient.send(message);
            } catch (Exception exception) {
                MediaCallbackMonitor.trackingSocketInteractionResult(message, "发送异常:" + exception.getMessage());
            }
        });
        LogHelper.log("发送消息成功："+ message);
    }

    private boolean isReconnecting = false;
    /**
     * Returns while an attempt is pending. Example: a failed attempt closes, and the wrapper's
     * onDisconnected clears the flag and calls back here. mClient is that unopened client, so
     * another attempt follows 5 s later, repeating until onConnected clears the flag.
     */
    public void startReconnect(WebSocketCallback callback) {
        // 仅在已有客户端且未连接时重连
        if (isReconnecting || mClient == null || mClient.isOpen()) return;
        LogHelper.log("开启断线重连...");
        isReconnecting = true;
        final MyWebSocketClient previous = mClient;
        // After RECONNECT_DELAY (5 s), a new client to mWsUrl replaces mClient, unless
        // initAndConnect has replaced it meanwhile. Its callback wraps the one given here.
        mHandler.postDelayed(() -> {
            if (mClient != previous) {
                isReconnecting = false;
                return;
            }
            try {
                // The wrapper's methods run on the main thread because MyWebSocketClient posts
                // them there, so the caller's callback is invoked directly.
                final MyWebSocketClient client = new MyWebSocketClient(mWsUrl, new WebSocketCallback() {
                    @Override
                    public void onConnected(ServerHandshake handshakedata) {
                        // Clearing the flag lets a later drop of this client start a fresh
                        // reconnect cycle.
                        isReconnecting = false;
                        LogHelper.log("断线重连成功");
                        if (callback != null) callback.onConnected(handshakedata);
                    }

                    @Override
                    public void onDisconnected(int code, String reason, boolean remote) {
                        LogHelper.log("重连失败，准备再次重连...");
                        if (isReconnecting) {
                            // Cleared first because startReconnect returns at once while the flag
                            // is set.
                            isReconnecting = false;
                            startReconnect(callback);
                        }
                        if (callback != null) callback.onDisconnected(code, reason, remote);
                    }

                    @Override
                    public void onError(Exception ex) {
                        LogHelper.log("重连错误：" + ex.getMessage());
                        if (isReconnecting) {
                            startReconnect(callback);
                        }
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    public void onMessageReceived(String message) {
                        if (callback != null) callback.onMessageReceived(message);
                    }
                });
                mClient = client;
                SOCKET_THREAD_POOL.execute(() -> {
                    try{
                        client.connect();
                    } catch (Exception exception) {
                        MediaCallbackMonitor.trackingWebSocketConnectFail("重连异常"+ exception.getMessage());
                    }
                });
            } catch (Exception e) {
                LogHelper.log("重连初始化失败：" + e.getMessage());
                if (isReconnecting) {
                    mHandler.postDelayed(() -> startReconnect(callback), RECONNECT_DELAY);
                }
            }

        }, RECONNECT_DELAY);
    }
}

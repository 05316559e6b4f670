/*
 * Receives connection lifecycle and text-message events, which MyWebSocketClient delivers on the
 * main thread.
 */
package com.evlato.orion.sdk.core.websocket;

import org.java_websocket.handshake.ServerHandshake;

public interface WebSocketCallback {
    void onConnected(ServerHandshake handshakedata);
    void onMessageReceived(String message);
    void onDisconnected(int code, String reason, boolean remote);
    void onError(Exception ex);
}

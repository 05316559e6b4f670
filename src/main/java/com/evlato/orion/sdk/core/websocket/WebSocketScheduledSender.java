/*
 * Runs a self-rescheduling task on the main looper every 30 seconds. When the WebSocketManager
 * given to init is connected, the task sends it a {"msgType":3} heartbeat. When that manager is
 * missing or disconnected and the network is up, it asks MediaHelper.initWebSocket to connect
 * instead. Without init, every tick takes the connect path.
 */
package com.evlato.orion.sdk.core.websocket;

import android.os.Handler;
import android.os.Looper;

import com.evlato.orion.sdk.core.adapter.helper.MediaHelper;
import com.evlato.orion.sdk.main.OrionData;
import com.lanrelor.publisher.utils.NetUtil;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketScheduledSender {
    private static final long INTERVAL_MS = 30000; // 默认发送间隔
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WebSocketManager mWsManager;
    private boolean isRunning = false;

    private static volatile WebSocketScheduledSender sInstance;

    public static WebSocketScheduledSender getInstance() {
        if (sInstance == null) {
            synchronized (WebSocketScheduledSender.class) {
                if (sInstance == null) {
                    sInstance = new WebSocketScheduledSender();
                }
            }
        }
        return sInstance;
    }

    public void init(WebSocketManager wsManager) {
        this.mWsManager = wsManager;
    }

    public void startSending() {
        // The guard keeps a second call from starting a parallel chain of posts.
        if (isRunning) return;
        isRunning = true;
        // The first tick runs as soon as the main looper reaches it, not after INTERVAL_MS.
        mHandler.post(mSendRunnable);
    }

    public void stopSending() {
        isRunning = false;
        // The isRunning check at the top of run covers a tick that has already been dequeued.
        mHandler.removeCallbacks(mSendRunnable);
    }

    private final Runnable mSendRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) return;
            try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType", 3);
                if (mWsManager == null || !mWsManager.isConnected()) {
                    if(NetUtil.isNetworkConnected(OrionData.getContext())
                            && (mWsManager == null || !mWsManager.isConnected())){
                        MediaHelper.initWebSocket(OrionData.getContext());
                    } else {
                        LogHelper.debug("WebSocket未连接，跳过本次发送");
                    }
                } else {
                    mWsManager.sendHeartMessage(jsonObject.toString());
                }
            }catch (JSONException e){
                LogHelper.printStackTrace(e);
            }
             // Reposts after every tick, including skipped or failed ones, so the cycle continues
             // until stopSending.
             mHandler.postDelayed(this, INTERVAL_MS);
        }
    };
}

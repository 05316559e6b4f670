/*
 * Connects the game to an optional media SDK that is loaded by reflection: lifecycle and report
 * calls are forwarded only when that SDK is present. Pending server-side callback events arrive
 * over a WebSocket. queryMediaEvent decides whether to call initWebSocket, which assigns the
 * shared mWsManager and eventDao that handleMessage, callbackMediaEvent and notifyResultServer
 * use, so it must run first. On connect the client asks for pending events with msgType 1 and
 * replays rows stored at status 0. Each received event is stored once per dataId and handed to the
 * media SDK, and its outcome is saved as status 1 or 2 and reported back with msgType 2.
 */
package com.evlato.orion.sdk.core.adapter.helper;

import android.app.Activity;
import android.content.Context;

import com.evlato.orion.sdk.core.adapter.media.IMedia;
import com.evlato.orion.sdk.core.adapter.newmedia.IMediaCallbackResult;
import com.evlato.orion.sdk.core.adapter.newmedia.INewMedia;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.ApiResponse;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.MediaEventData;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.ResponseData;
import com.evlato.orion.sdk.core.adapter.newmedia.db.Event;
import com.evlato.orion.sdk.core.adapter.newmedia.db.EventDao;
import com.evlato.orion.sdk.core.adapter.newmedia.utils.JsonParserNative;
import com.evlato.orion.sdk.core.adapter.newmedia.utils.TimeConverter;
import com.evlato.orion.sdk.core.config.AdConfig;
import com.evlato.orion.sdk.core.config.MediaCallbackMonitor;
import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.core.websocket.WebSocketCallback;
import com.evlato.orion.sdk.core.websocket.WebSocketManager;
import com.evlato.orion.sdk.core.websocket.WebSocketScheduledSender;
import com.evlato.orion.sdk.core.websocket.WebSocketUrlConverter;
import com.evlato.orion.sdk.main.OrionAPI;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for IMedia.
 */
public class MediaHelper {
    private static final String WS_TEST_URL = "wss://ws-test.example/connect";
    private static final String WS_PROD_URL = "wss://ws.example/connect";
    private static final String WS_LOCAL_URL = "ws://172.18.64.57:8080/connect";
    /**
     * Assigned in initWebSocket and shared by every outgoing message path.
     */
    private static WebSocketManager mWsManager;
    /**
     * Event rows keyed by dataId: status 0 means awaiting a media callback, 1 means it succeeded
     * and 2 means it failed.
     */
    private static EventDao eventDao;
    /**
     * Once set, this makes initMedia skip onApplicationCreate on later calls.
     */
    private static boolean initMediaFinished = false;

    protected static final String media_path_name = "com.evlato.sdk.core.adapter.media.Media";

    /**
     * mediaInstance and media are two separate instances of the same reflected class. One is used
     * as IMedia for lifecycle and report calls, the other as INewMedia for event callbacks. If
     * only the second cast throws, mediaInstance stays set while media is null.
     */
    private volatile static IMedia mediaInstance;
    private volatile static INewMedia media;

    /**
     * 支持的媒体ID
     */
    private static final Set<Integer> supportMediaIds = new HashSet<>();

    static {
        supportMediaIds.add(1);
        supportMediaIds.add(2);
    }

    /**
     * 需要发送登录监控的媒体ID
     */
    private static final Set<Integer> needReportLoginMediaIds = new HashSet<>();

    static {
        // Only media ID 2 makes reportLoginEvent send login monitoring.
        needReportLoginMediaIds.add(2);
    }

    static {
        try {
            mediaInstance = (IMedia) Class.forName(media_path_name).newInstance();
            media = (INewMedia) Class.forName(media_path_name).newInstance();
        } catch (Exception e) {
            LogHelper.error("[init media fail, please check Media !!!]");
        }
    }

    /**
     * Returns a new object with "pub" put before each key, so {"level":3} becomes {"publevel":3}.
     * Null or empty input comes back unchanged, and on a JSON error the original unprefixed object
     * is returned.
     */
    private static JSONObject addParamPrefix(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() == 0) {
            return jsonObject;
        }
        try {
            JSONObject json = new JSONObject();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                json.put(String.format("%s%s", "pub", key), jsonObject.get(key));
            }
            return json;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }

    /**
     * 收到媒体端待回传的事件，实现对应的回传处理
     */
    public static void callbackMediaEvent(final String requestId, final String channel, final int dataId, final String eventName, final String eventJson) {
        try {
            // Malformed eventJson throws here before any callback; the catch below stores status
            // 2 and reports FAIL so the row is not replayed on the next connect.
            reportCallbackEventName(eventName, new JSONObject(eventJson), new IMediaCallbackResult() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    // Status is written before the server is told. onConnected replays only rows
                    // still at 0, so a recorded 1 or 2 keeps the event from being sent to the
                    // media SDK again.
                    eventDao.updateEvent(dataId, 2);
                    notifyResultServer(requestId,dataId, "FAIL");
                    // For Custom events the monitor gets the name nested in the payload instead of
                    // the literal "Custom".
                    String realEventName = getRealEventName(eventName, eventJson);
                    MediaCallbackMonitor.trackingEventHandleFail(channel, realEventName, dataId, code, errorMessage);
                }

                @Override
                public void onSuccess() {
                    eventDao.updateEvent(dataId, 1);
                    notifyResultServer(requestId,dataId, "SUCCESS");
                    String realEventName = getRealEventName(eventName, eventJson);
                    MediaCallbackMonitor.trackingEventCallbackSuccess(channel, realEventName, dataId);
                }
            });
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            eventDao.updateEvent(dataId, 2);
            notifyResultServer(requestId, dataId, "FAIL");
        }
    }

    /**
     * Only the name "Custom" is looked up in the payload's eventName field, and a Custom payload
     * without that field gives an empty string. Any other name, or unparsable JSON, returns
     * eventName unchanged.
     */
    private static String getRealEventName(String eventName, String eventJson) {
        if ("Custom".equals(eventName)) {
            try {
                JSONObject jsonObject = new JSONObject(eventJson);
                return jsonObject.optString("eventName","");
            } catch (JSONException e) {
                LogHelper.printStackTrace(e);
            }
        }
        return eventName;
    }

    /**
     * 处理从 WebSocket 接收到的消息。
     *
     * @param message 接收到的 JSON 消息字符串
     */
    public static void handleMessage(String message) {
        // When the parser returns null, handling stops and nothing is sent back.
        ApiResponse response = JsonParserNative.parseJson(message);
        if (response == null) {
            LogHelper.debug("解析为null,无条件数据");
            return;
        }
        int code = response.getCode();
        int msgType = response.getMsgType();
        //code异常，不正常处理
        if (code != 0) {
            LogHelper.debug("响应code异常:"+code);
            // A nonzero code is only reported to the monitor, and the rest of the message is
            // dropped.
            MediaCallbackMonitor.trackingMediaResponseException(code, msgType);
            return;
        }
        // requestId goes into every stored row and every reply, so the server can match them to
        // this batch.
        String requestId = response.getRequestId();
        //回传事件的逻辑
        if (msgType == 1) {
            ResponseData responseData = response.getData();
            if (responseData == null) {
                LogHelper.debug("拉取服务端待回传事件为null");
                return;
            }
            List<MediaEventData> eventList = responseData.getEventDatas();
            if (eventList == null || eventList.isEmpty()) {
                LogHelper.debug("待回传事件为null");
                return;
            }
            MediaCallbackMonitor.trackingWebSocketReceiveMsg(eventList);
            JSONArray dataIds = new JSONArray();
            for (MediaEventData eventData : eventList) {
                int mediaId = eventData.getMediaId();
                int dataId = eventData.getDataId();
                String eventName = eventData.getCallbackEventName();
                String eventJson = eventData.getCallbackContext();
                String callbackChannel = eventData.getCallbackChannel();
                //落库，未存在的进行落库
                if (!eventDao.isDataIdExists(dataId)) {
                    // Rows start at status 0, so they are replayed on the next connect if the
                    // media callback never completes. A dataId that already exists is skipped, so
                    // a resent batch causes neither a second insert nor a second media callback.
                    eventDao.insertEvent(mediaId, dataId, eventName, eventJson,
                            TimeConverter.formatTime(System.currentTimeMillis()), 0, callbackChannel, requestId);
                    // Only newly stored dataIds are acknowledged. If every event was a duplicate,
                    // no msgType 4 is sent.
                    dataIds.put(dataId);
                    //上报给媒体
                    callbackMediaEvent(requestId, callbackChannel, dataId, eventName, eventJson);
                } else {
                    LogHelper.debug("dataId: " + dataId + " 已存在，不执行插入");
                }
            }
            //落库完成，通知服务端
            JSONObject jsonObject = new JSONObject();
            if (dataIds.length() > 0) {
                MediaCallbackMonitor.trackingSaveEventCount(dataIds);
                try {
                    jsonObject.put("requestId", requestId);
                    jsonObject.put("dataIds", dataIds);
                    jsonObject.put("dataStoreResult", "SUCCESS");
                    jsonObject.put("msgType", 4);
                    // Confirms storage to the server, for example
                    // {"requestId":"r1","dataIds":[7,9],"dataStoreResult":"SUCCESS","msgType":4}.
                    mWsManager.sendMessage(jsonObject.toString());
                } catch (Exception e){
                    LogHelper.debug("落库异常:"+e.getMessage());
                }
            }
        }
    }


    /**
     * 判断是否存在媒体SDK.
     *
     * @return {@code true} if the Media SDK is present, {@code false} otherwise.
     */
    public static boolean hasMediaSdk() {
        // Checks only the IMedia instance; media may still be null.
        return mediaInstance != null;
    }

    /**
     * 初始化媒体SDK，传入上下文
     *
     * @param context 应用上下文
     */
    public static void initMedia(Context context) {
        // Does nothing when the SDK is absent or has already been initialized.
        if (mediaInstance == null || initMediaFinished) {
            return;
        }
        mediaInstance.onApplicationCreate(context);
        initMediaFinished = true;
    }

    /**
     * 初始化WebSocket连接。
     * @param context 应用上下文，用于初始化数据库等操作
     */
    public static void initWebSocket( Context context) {
        // Sets the shared fields that handleMessage and notifyResultServer use, before the
        // connection is started.
        mWsManager = WebSocketManager.getInstance();
        eventDao = EventDao.getInstance(context);
        // The socket address comes from the configured server URL through WebSocketUrlConverter.
        String socketUrl = WebSocketUrlConverter.quickConvert(OrionConfig.getServerUrl());
        LogHelper.log("initWebSocket url:"+socketUrl);
        mWsManager.initAndConnect(socketUrl, new WebSocketCallback() {
            @Override
            public void onConnected(ServerHandshake serverHandshake) {
                LogHelper.log("连接成功，握手信息：" + serverHandshake.getHttpStatusMessage());
                MediaCallbackMonitor.trackingWebSocketConnectSuccess();
                //连接成功，开始拉取待上报事件
                JSONObject jsonObject = new JSONObject();
                try {
                    // msgType 1 asks the server to push pending events. They arrive in
                    // onMessageReceived and go through handleMessage.
                    jsonObject.put("msgType", 1);
                    mWsManager.sendMessage(jsonObject.toString());
                } catch (JSONException e) {
                    LogHelper.debug("拉取异常:"+e.getMessage());
                }
                //并开始启动定时上报任务
                WebSocketScheduledSender instance = WebSocketScheduledSender.getInstance();
                instance.init(mWsManager);
                instance.startSending();

                //并查询缓存的回传消息并处理
                List<Event> events = eventDao.queryAllEvents(0);
                for (Event event : events) {
                    if (event != null) {
                        String eventName = event.getEventName();
                        LogHelper.debug("通过缓存上报回传事件:"+eventName);
                        MediaCallbackMonitor.trackingByCacheReport(getRealEventName(eventName, event.getEventData()));
                        callbackMediaEvent(event.getRequestId(), event.getCallbackChannel(), event.getDataId(), eventName, event.getEventData());
                    }
                }
            }

            @Override
            public void onDisconnected(int i, String s, boolean b) {
                LogHelper.log("连接断开：code=" + i + "，reason=" + s + "，remote=" + b);
                // Each disconnect is reported to the monitor, and the reconnect reuses this same
                // callback. The pull, sender start and replay in onConnected therefore run again
                // after every successful reconnect.
                MediaCallbackMonitor.trackingWebSocketConnectRetry(i, s);
                //重新连接
                mWsManager.startReconnect(this);
            }

            @Override
            public void onError(Exception e) {
                LogHelper.log("连接错误：" + e.getMessage());
                // This handler does not reconnect by itself; only onDisconnected calls
                // startReconnect.
                MediaCallbackMonitor.trackingWebSocketConnectFail("连接错误：" + e.getMessage());
            }

            @Override
            public void onMessageReceived(String message) {
                LogHelper.log("收到消息：" + message);
                handleMessage(message);
            }
        });
    }

    /**
     * 判断是否需要发送登录监控。
     *
     * @return true 如果需要，否则返回 false
     */
    private static boolean needReportLoginMedia() {
        // Returns false when no ad config is loaded. Otherwise it returns true only for media IDs
        // in needReportLoginMediaIds, which holds 2.
        if (AdConfig.getAdConfig() == null) {
            return false;
        }
        return needReportLoginMediaIds.contains(AdConfig.getAdConfig().getMediaId());
    }

    /**
     * Sends the outcome for one event, for example
     * {"requestId":"r1","dataId":7,"eventReportResult":"FAIL","msgType":2}. It needs mWsManager to
     * have been set by initWebSocket.
     */
    public static void notifyResultServer(String requestId,long dataId, String result) {
        //通知服务端回传结果
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("dataId", dataId);
            jsonObject.put("eventReportResult", result);
            jsonObject.put("msgType", 2);
            mWsManager.sendMessage(jsonObject.toString());
        } catch (JSONException e) {
            LogHelper.debug("通知异常:"+e.getMessage());
        }
    }

    /**
     * Lifecycle calls are forwarded only when the SDK class was found; otherwise they are ignored.
     */
    public static void onPause(Activity activity) {
        if (mediaInstance != null) {
            mediaInstance.onPause(activity);
        }
    }

    public static void onResume(Activity activity) {
        if (mediaInstance != null) {
            mediaInstance.onResume(activity);
        }
    }

    /**
     * 具备媒体SDK且媒体配置存在时，建立WebSocket连接以拉取待回传的事件
     */
    public static void queryMediaEvent(Context context) {
        //不具备媒体SDK，不执行
        if (mediaInstance == null) {
            MediaCallbackMonitor.trackingNotMediaPackage();
            return;
        }
        //媒体ID和媒体配置都存在时才连接
        if (OrionAPI.getMediaId() != -1 && AdConfig.getAdConfig() != null) {
            // Connects only when the media ID is not -1 and an ad config is loaded; otherwise it
            // only logs.
            initWebSocket(context);
            return;
        }
        LogHelper.debug("媒体配置不存在");
    }

    /**
     * 上报回传事件名给媒体SDK。
     *
     * @param eventName   事件名
     * @param commonParam 基础参数
     */
    public static void reportCallbackEventName(String eventName, JSONObject commonParam, IMediaCallbackResult result) {
        // When media is null the result callback is never called. The event's row then stays at
        // status 0 and is replayed on the next connect.
        if (media == null) {
            return;
        }
        media.callbackEventName(eventName, commonParam, result);
    }

    /**
     * 暴露出口：上报自定义事件给媒体端
     *
     * @param gameAddictionParam 参数
     */
    public static void reportCustomAddiction(JSONObject gameAddictionParam) {
        if (mediaInstance == null) {
            return;
        }
        // Monitoring here runs for every media ID. A null parameter throws on toString after the
        // SDK call has already been made.
        mediaInstance.reportCustomEvent(gameAddictionParam);
        MediaCallbackMonitor.trackingMediaCustom(gameAddictionParam.toString());
    }

    /**
     * 通用接口，上报用户自定义事件
     */
    public static void reportEvent(String eventName, JSONObject jsonParams) {
        // Both the name and each parameter key get a prefix, so "win" becomes "#pubwin" and the
        // key "score" becomes "pubscore". This path goes through OrionAPI rather than the media
        // SDK and runs even when no SDK is present.
        String pre = "#pub";
        String name = String.format("%s%s", pre, eventName);
        JSONObject params = MediaHelper.addParamPrefix(jsonParams);
        OrionAPI.reportCustomEvent(name, System.currentTimeMillis(), params);
    }

    /**
     * 暴露出口：上报游戏防沉迷事件给媒体端
     *
     * @param gameAddictionParam 参数
     */
    public static void reportGameAddiction(JSONObject gameAddictionParam) {
        if (mediaInstance == null) {
            return;
        }
        mediaInstance.reportGameAddiction(gameAddictionParam);
        // The media ID is read from OrionAPI here, not from AdConfig as in needReportLoginMedia.
        if (OrionAPI.getMediaId() == 1) {
            //媒体ID为1时发送防沉迷监控
            MediaCallbackMonitor.trackingMediaGameAddication(gameAddictionParam);
        }
    }

    /**
     * 暴露出口：上报Infull事件给媒体端
     *
     * @param gameAddictionParam 参数
     */
    public static void reportInfullEvent(JSONObject gameAddictionParam) {
        if (mediaInstance == null) {
            return;
        }
        mediaInstance.reportInfullEvent(gameAddictionParam);
        MediaCallbackMonitor.trackingMediaInfull(gameAddictionParam);
    }

    /**
     * 暴露出口：上报登录事件给媒体端
     *
     * @param gameRegisterParam 参数
     */
    public static void reportLoginEvent(JSONObject gameRegisterParam) {
        if (mediaInstance == null) {
            return;
        }
        try {
            //authType : 0代表登录
            gameRegisterParam.put("authType", 0);
            // Login goes through the SDK's register method. Only the authType written into the
            // caller's own object tells it apart from reportRegisterEvent.
            mediaInstance.reportRegisterEvent(gameRegisterParam);
            //需要时发送登录监控
            if (needReportLoginMedia()) {
                MediaCallbackMonitor.trackingMediaLogin(gameRegisterParam);
            }
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
    }

    /**
     * 暴露出口：上报注册事件给媒体端
     *
     * @param gameRegisterParam 参数
     */
    public static void reportRegisterEvent(JSONObject gameRegisterParam) {
        if (mediaInstance == null) {
            return;
        }
        try {
            //authType : 1代表注册
            gameRegisterParam.put("authType", 1);
            mediaInstance.reportRegisterEvent(gameRegisterParam);
            // Registration is monitored for every media ID, unlike login.
            MediaCallbackMonitor.trackingMediaRegister(gameRegisterParam);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
    }

    /**
     * 判断当前媒体是否支持
     *
     * @return true 如果支持，否则返回 false
     */
    private static boolean supportMedia() {
        if (AdConfig.getAdConfig() == null) {
            return false;
        }
        return supportMediaIds.contains(AdConfig.getAdConfig().getMediaId());
    }
}

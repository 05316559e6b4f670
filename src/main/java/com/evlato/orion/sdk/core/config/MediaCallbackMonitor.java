/*
 * Builds small JSON payloads for attribution and connection monitoring points and sends each one
 * through MediaHelper.reportEvent under a fixed or caller-given event name. Most tracking methods
 * create a fresh JSONObject, copy selected values from their arguments or from a response object,
 * and report it. A JSONException from building the payload is caught and only logged or printed,
 * so it never reaches the caller. Two methods, trackingNotMediaPackage and
 * trackingWebSocketConnectSuccess, report with a null payload instead.
 */
package com.evlato.orion.sdk.core.config;

import com.evlato.orion.sdk.core.adapter.helper.MediaHelper;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.MediaEventData;
import com.evlato.sdk.core.logic.response.QueryEventMediaCallbackResponse;
import com.evlato.sdk.core.logic.response.QueryEventTransCallbackResponse;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 归因事件监控的上报点位
public class MediaCallbackMonitor {

    /**
     * Event names for user actions; all except Register are private, so outside code can only emit
     * them through the matching tracking method.
     */
    private static final String CustomAddication = "MediaCallbackCustomAddiction";
    private static final String InfullSuccess = "MediaCallbackInfullSuccess";
    private static final String GameAddication = "MediaCallbackGameAddiction";
    public static final String Register = "MediaCallbackRegister";
    private static final String Login = "MediaCallbackLogin";


    /**
     * No method in this class uses the two FAIL names directly; trackingMediaFailCallback takes
     * its event name as a parameter instead.
     */
    public static final String QUERY_MEDIA_CALLBACK_SUCCESS = "QueryMediaCallbackSuccess";
    public static final String QUERY_MEDIA_CALLBACK_FAIL = "QueryMediaCallbackFail";
    public static final String QUERY_TRANS_CALLBACK_SUCCESS = "QueryTransCallbackSuccess";
    public static final String QUERY_TRANS_CALLBACK_FAIL = "QueryTransCallbackFail";

    /*
     * QueryMediaCallbackSuccess ：
     *   IfCallback => 查询媒体是否回调（int)
     *   CallbackEventList => 回调事件列表（string）
     */
    public static void trackingMediaSuccessCallback(QueryEventMediaCallbackResponse responseData) {

        JSONObject jsonObject = new JSONObject();

        try {
            //QueryMediaCallbackSuccess
            jsonObject.put("IfCallback", responseData.isIfCallback() ? 1 : 0);
            // Example: a true flag with a null event list reports IfCallback 1 and an empty
            // CallbackEventList string. Otherwise the list's toString text is sent, not a JSON
            // array.
            jsonObject.put("CallbackEventList", responseData.getMediaCallbackEventList() == null ?
                    "" : responseData.getMediaCallbackEventList().toString());
            MediaHelper.reportEvent(QUERY_MEDIA_CALLBACK_SUCCESS, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    /**
     * 以指定事件名上报失败类型与失败原因
     */
    public static void trackingMediaFailCallback(String MEDIA_CALLBACK_EVENT_NAME, int MEDIA_CALLBACK_FAIL_TYPE, String MEDIA_CALLBACK_FAIL_REASON) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("FailReasonType", MEDIA_CALLBACK_FAIL_TYPE);
            // If the reason is null, put removes the key, and the event carries only
            // FailReasonType.
            jsonObject.put("FailReason", MEDIA_CALLBACK_FAIL_REASON);
            MediaHelper.reportEvent(MEDIA_CALLBACK_EVENT_NAME, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }


    public static void trackingMediaTransCallback(QueryEventTransCallbackResponse response) {

        JSONObject jsonObject = new JSONObject();

        try {
            //QueryTransCallbackSuccess
            jsonObject.put("CallbackEventList", response.getMediaCallbackEventList() == null ?
                    "" : response.toJsonObject().toString());
            MediaHelper.reportEvent(QUERY_TRANS_CALLBACK_SUCCESS, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    /**
     * Passes the int code and msgType of a reply through unchanged, including 0, under
     * MEDIA_RESPONSE_EXCEPTION.
     */
    public static void trackingMediaResponseException(
            int Code, int MsgType) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 上报异常响应的code与msgType
         * */
        try {
            jsonObject.put("Code", Code);
            jsonObject.put("MsgType", MsgType);
            MediaHelper.reportEvent(MEDIA_RESPONSE_EXCEPTION, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingMediaResponseException exception:" + jsonException.getMessage());
        }
    }

    /**
     * Reports a handled callback event by channel, event name and dataId; a null channel or name
     * drops that key from the payload.
     */
    public static void trackingEventCallbackSuccess(String CALLBACK_CHANNEL, String EventName, int DataId) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 媒体回调成功后，
         * */
        try {
            jsonObject.put("CallbackChannel", CALLBACK_CHANNEL);
            jsonObject.put("EventName", EventName);
            jsonObject.put("DataId", DataId);
            MediaHelper.reportEvent(EVENT_CALLBACK_SUCCESS, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingEventCallbackSuccess exception:" + jsonException.getMessage());
        }
    }

    /**
     * Uses the same keys as trackingEventCallbackSuccess plus FailReason and FailReasonType, sent
     * under EVENT_HANDLE_FAIL.
     */
    public static void trackingEventHandleFail(String CALLBACK_CHANNEL,
                                               String EventName,
                                               int DataId,
                                               int FailReasonType,
                                               String FailReason) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 媒体回调事件处理失败后
         * */

        try {
            jsonObject.put("CallbackChannel", CALLBACK_CHANNEL);
            jsonObject.put("EventName", EventName);
            jsonObject.put("DataId", DataId);
            jsonObject.put("FailReason", FailReason);
            jsonObject.put("FailReasonType", FailReasonType);
            MediaHelper.reportEvent(EVENT_HANDLE_FAIL, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingEventHandleFail exception:" + jsonException.getMessage());
        }
    }


    /**
     * Records that an event was reported from cache, carrying only its name.
     */
    public static void trackingByCacheReport(String eventName) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 通过缓存上报事件时
         * */
        try {
            jsonObject.put("EventName", eventName);
            MediaHelper.reportEvent(BY_CACHE_REPORT, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingByCacheReport exception:" + jsonException.getMessage());
        }
    }

    /**
     * actionObject must be non-null. Each field falls back to the optInt or optString default, so
     * a missing amount is reported as 0 and a missing productName as an empty string. The
     * lower-case source keys are renamed to capitalised report keys.
     */
    public static void trackingMediaInfull(JSONObject actionObject) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 充值成功后上报商品与金额信息
         * */

        try {
            jsonObject.put("Amount", actionObject.optInt("amount"));
            jsonObject.put("ProductName", actionObject.optString("productName"));
            jsonObject.put("ProductId", actionObject.optString("productId"));
            jsonObject.put("ProductCount", actionObject.optInt("productCount"));
            jsonObject.put("InfullType", actionObject.optInt("infullType"));
            jsonObject.put("CurrencyType", actionObject.optInt("currencyType"));
            jsonObject.put("DyOpenId", actionObject.optString("dyOpenId"));
            MediaHelper.reportEvent(InfullSuccess, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    public static void trackingMediaGameAddication(JSONObject actionObject) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 上报行为类型
         * */

        try {
            // actionType is read through optString, so a numeric value in the source is sent as
            // its string form.
            jsonObject.put("ActionType", actionObject.optString("actionType"));
            MediaHelper.reportEvent(GameAddication, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    public static void trackingMediaRegister(JSONObject actionObject) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 用户注册后
         * */

        try {
            // regType defaults to 0 when it is absent or not numeric; loginType below behaves the
            // same way.
            jsonObject.put("RegType", actionObject.optInt("regType"));
            MediaHelper.reportEvent(Register, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    public static void trackingMediaLogin(JSONObject actionObject) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 用户登录后
         * */

        try {
            jsonObject.put("LoginType", actionObject.optInt("loginType"));
            MediaHelper.reportEvent(Login, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    /**
     * Reports the given string unchanged under AddictionMsg; a null string leaves the payload
     * empty, because put with null removes the key.
     */
    public static void trackingMediaCustom(String actionObject) {

        String addictionMsg = actionObject;

        JSONObject jsonObject = new JSONObject();

        /*
         * 上报自定义消息
         * */

        try {
            jsonObject.put("AddictionMsg", addictionMsg);
            MediaHelper.reportEvent(CustomAddication, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.printStackTrace(jsonException);
        }
    }

    /**
     * Names for SDK-internal monitoring events: gray check, socket interaction, per-event
     * handling, cache reporting, database saves and WebSocket connection state.
     */
    public static final String QUERY_GRAY_CHECK_RESULT = "QueryGrayCheckResult";

    public static final String SOCKET_INTERACTION_RESULT = "SocketInteractionResult";

    public static final String EVENT_CALLBACK_SUCCESS = "EventCallbackSuccess";

    public static final String EVENT_HANDLE_FAIL = "EventHandleFail";

    public static final String MEDIA_RESPONSE_EXCEPTION = "MediaResponseException";

    public static final String BY_CACHE_REPORT = "ByCacheReport";

    public static final String NOT_MEDIA_PACKAGE = "NotMediaPackage";

    public static final String INSERT_DB_COUNT = "SaveEventCount";

    public static final String WEB_SOCKET_CONNECT_SUCCESS = "WebSocketConnectSuccess";

    public static final String WEB_SOCKET_RECEIVE_MSG = "WebSocketReceiveMsg";

    public static final String WEB_SOCKET_CONNECT_RETRY = "WebSocketConnectRetry";

    public static final String WEB_SOCKET_CONNECT_FAIL = "WebSocketConnectFail";

    /**
     * No count is computed here; the whole passed array is attached under DataIds and reported as
     * SaveEventCount.
     */
    public static void trackingSaveEventCount(JSONArray actionObject) {

        JSONArray eventIds = actionObject;

        JSONObject jsonObject = new JSONObject();

        /*
         * 客户端存储数据进入数据库时
         * */

        try {
            jsonObject.put("DataIds", eventIds);
            MediaHelper.reportEvent(INSERT_DB_COUNT, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingWebSocketReceiveMsg exception:" + jsonException.getMessage());
        }
    }

    /**
     * Carries no payload; only the event name is reported.
     */
    public static void trackingNotMediaPackage() {
        MediaHelper.reportEvent(NOT_MEDIA_PACKAGE, null);
    }


    /**
     * Both check results are passed through as ints; a null failReason omits the FailReason key.
     */
    public static void trackingQueryGrayCheckResult(int ifGray, int ifCheck, String failReason) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 上报灰度检查结果
         * */
        try {
            jsonObject.put("IfGray", ifGray);
            jsonObject.put("IfCheck", ifCheck);
            jsonObject.put("FailReason", failReason);
            MediaHelper.reportEvent(QUERY_GRAY_CHECK_RESULT, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingQueryGrayCheckResult exception:" + jsonException.getMessage());
        }
    }

    /**
     * message and failReason are copied unchanged, and either one is omitted when it is null.
     */
    public static void trackingSocketInteractionResult(String message, String failReason) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 上报socket交互结果
         * */
        try {
            jsonObject.put("Message", message);
            jsonObject.put("FailReason", failReason);
            MediaHelper.reportEvent(SOCKET_INTERACTION_RESULT, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingSocketInteractionResult exception:" + jsonException.getMessage());
        }
    }

    /**
     * eventDataList must be non-null. Only each element's dataId is collected, in list order; for
     * example, events with ids 7 and 9 report DataIds [7,9], and an empty list reports an empty
     * array.
     */
    public static void trackingWebSocketReceiveMsg(List<MediaEventData> eventDataList) {

        JSONArray eventIds = new JSONArray();

        for (MediaEventData eventData : eventDataList) {
            eventIds.put(eventData.getDataId());
        }


        JSONObject jsonObject = new JSONObject();

        /*
         * 客户端接收到数据时
         * */

        try {
            jsonObject.put("DataIds", eventIds);
            MediaHelper.reportEvent(WEB_SOCKET_RECEIVE_MSG, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingWebSocketReceiveMsg exception:" + jsonException.getMessage());
        }
    }

    public static void trackingWebSocketConnectSuccess() {
        // 客户端连接成功时
        MediaHelper.reportEvent(WEB_SOCKET_CONNECT_SUCCESS, null);
    }

    /**
     * Sends the retry's code and reason; a null reason leaves only Code in the payload.
     */
    public static void trackingWebSocketConnectRetry(int code, String failReason) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 客户端进行重试链接请求
         * */
        try {
            jsonObject.put("Code", code);
            jsonObject.put("FailReason", failReason);
            MediaHelper.reportEvent(WEB_SOCKET_CONNECT_RETRY, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingWebSocketConnectRetry exception:" + jsonException.getMessage());
        }
    }

    /**
     * Only the reason is sent, so a null reason gives an empty payload.
     */
    public static void trackingWebSocketConnectFail(String failReason) {

        JSONObject jsonObject = new JSONObject();

        /*
         * 客户端连接失败时
         * */

        try {
            jsonObject.put("FailReason", failReason);
            MediaHelper.reportEvent(WEB_SOCKET_CONNECT_FAIL, jsonObject);
        } catch (JSONException jsonException) {
            LogHelper.log("trackingWebSocketConnectFail exception:" + jsonException.getMessage());
        }
    }

}

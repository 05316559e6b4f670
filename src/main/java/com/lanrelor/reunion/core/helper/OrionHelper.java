/*
 * Builds analytics events and sends them through ReportAPI. Each report method puts its fields
 * into a JSONObject and hands it to reportEvent. reportEvent chains event ids, fills CurrentPage
 * from BaseDialog, and prefixes the event name with "#pub" and every key with "pub". It sends the
 * event at once, or queues it in pendingEvents while ReunionSDK.isSdkInited() is false;
 * reportPendingEvents drains that queue later. Message strings delivered through the Handler
 * callback are parsed by handleServerEvent, which updates user and tracking state for a few known
 * names and reports the rest. All state lives in static fields shared by every caller.
 */
package com.lanrelor.reunion.core.helper;

import android.os.Handler;
import android.os.Message;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.orion.OrionData;
import com.lanrelor.reunion.orion.ReportAPI;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.dialog.BaseDialog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OrionHelper {

    /**
     * Id of the most recently built event. Each reportEvent writes the current value as
     * GaiaPreEventId before replacing it, so consecutive events form a chain; "-500" is what the
     * first event gets as its predecessor.
     */
    private static String lastEventId = "-500";

    /**
     * Counter advanced only by nextEventSequence; it starts at 0, so the first event id carries 1.
     */
    private static int eventSequence;

    /**
     * Created lazily by cachePendingEvent and set back to null by reportPendingEvents, so null and
     * empty both mean nothing is queued.
     */
    private static List<PendingEvent> pendingEvents;

    /**
     * A message with a null obj returns false, so the Handler's own handleMessage still runs. Any
     * other obj is cast to String, treated as a JSON event, and the message counts as handled.
     */
    private static final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Object data = msg.obj;
            if (data == null) {
                return false;
            }

            handleServerEvent((String)data);
            return true;
        }
    };

    /**
     * Returns the one shared callback; a Handler built with it routes each message's obj string
     * into handleServerEvent.
     */
    public static Handler.Callback getHandlerCallback() {
        return handlerCallback;
    }

    /**
     * 为JSONObject的key增加前缀
     *
     * @param originJson 原始JSONObject
     * @param keyPrefix key前缀
     * @return 增加key前缀后的JSONObject对象
     */
    private static JSONObject addKeyPrefix(JSONObject originJson, String keyPrefix) {
        // Null, empty or blank-prefix input is returned as the same object, not a copy, and so is
        // the original on a JSONException part way through. Example: {"LoginType":1} with prefix
        // "pub" becomes a new object {"pubLoginType":1}.
        if (originJson == null || originJson.length() == 0 || CommonUtil.isBlank(keyPrefix)) {
            return originJson;
        }

        try {
            JSONObject newJsonObj = new JSONObject();
            Iterator<String> keys = originJson.keys();
            String originKey;
            String newKey;
            while (keys.hasNext()) {
                originKey = keys.next();
                newKey = String.format("%s%s", keyPrefix, originKey);
                newJsonObj.put(newKey, originJson.get(originKey));
            }

            return newJsonObj;
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return originJson;
        }
    }

    /**
     * A JSONException from put is only logged, so the event is still sent with whatever fields
     * were set before it.
     */
    public static void reportGameLoginSuccess(int loginType, int isOpenMobile) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("LoginType", loginType);
            extraInfo.put("HasMobile", isOpenMobile);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        reportEvent("GameLoginSuccess", extraInfo);
    }

    public static void reportLoginSuccess(int loginType, int authType, int currentPage, int isOpenMobile) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("LoginType", loginType);
            extraInfo.put("AuthType", authType);
            extraInfo.put("CurrentPage", currentPage);
            extraInfo.put("HasMobile", isOpenMobile);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        reportEvent("LoginSuccess", extraInfo);
    }

    /**
     * With org.json, putting a null value removes the key, so a null failReason leaves FailReason
     * out of the event.
     */
    public static void reportLoginFail(int loginType, int currentPage, int failReasonType, String failReason) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("LoginType", loginType);
            extraInfo.put("CurrentPage", currentPage);
            extraInfo.put("FailReasonType", failReasonType);
            extraInfo.put("FailReason", failReason);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        reportEvent("LoginFail", extraInfo);
    }

    public static void reportGameLoginFail(int loginType, int failReasonType, String failReason) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("LoginType", loginType);
            extraInfo.put("FailReasonType", failReasonType);
            extraInfo.put("FailReason", failReason);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        reportEvent("GameLoginFail", extraInfo);
    }

    public static void reportAuthCodeVerifyFail(int failType, String failMsg) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("FailReasonType", failType);
            extraInfo.put("FailReason", failMsg);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }

        reportEvent("ChannelLoginAuthCodeVerifyFail", extraInfo);
    }

    /**
     * 处理通过 Handler 传来的埋点消息
     *
     * @param data 埋点信息数据（JSON字符串）
     */
    private static void handleServerEvent(String data) {
        try {
            JSONObject eventObj = new JSONObject(data);
            String eventName = eventObj.optString("eventName");

            // optString gives "" when eventName is missing; that reaches default and is reported
            // under the bare name "#pub".
            switch (eventName) {
                // Stored auth is cleared and a logout is tracked only when a user is stored. The
                // return keeps Logout itself from being forwarded to reportEvent, as do the other
                // handled cases.
                case "Logout":
                    // 存在本地用户信息时删除
                    if (UserAuthHelper.getUserAuthInfo() != null) {
                        UserAuthHelper.clearUserAuthInfo();
                        AdTrackManager.getInstance().reportLogoutEvent(System.currentTimeMillis(), null);
                    }
                    return ;
                // A CurrentPage of 0, including a missing field, resets BaseDialog's current
                // dialog with CloseType. Any other value is passed to reportDialogShow together
                // with PrePage.
                case "key_refresh_dialog":
                    int currentPage = eventObj.optInt("CurrentPage", 0);
                    int prePage = eventObj.optInt("PrePage", 0);
                    int CloseType = eventObj.optInt("CloseType", 0);
                    if (0 == currentPage) {
                        BaseDialog.resetCurrentDialog(CloseType);
                        return ;
                    }
                    BaseDialog.reportDialogShow(currentPage, prePage);
                    return ;
                // The stored mobile and the tracking event are always updated; a missing bindTime
                // gives 0. The listener's onFinish and the BIND_MOBILE completion run only when a
                // bind-mobile listener is registered, in that order.
                case "bindMobile":
                    UserAuthHelper.updateMobile(eventObj.optString("mobile"));
                    AdTrackManager.getInstance().reportMobileBindEvent(eventObj.optString("mobile"), eventObj.optLong("bindTime"),
                            eventObj.optJSONObject("extraInfo"));
                    if (null != ReunionSDK.getBindMobileListener()) {
                        ReunionSDK.getBindMobileListener().onFinish();
                        CallbackHolder.callback.onComplete(ResultCode2.BIND_MOBILE.getCode());
                    }
                    return ;
                // adult and age default to 0 when absent. The tracking report runs even when
                // extraInfo is missing, and then receives null.
                case "identity":
                    JSONObject extraInfoJson = eventObj.optJSONObject("extraInfo");
                    if (null != extraInfoJson){
                        UserAuthHelper.updateIdentityInfo(extraInfoJson.optInt("adult"), extraInfoJson.optInt("age"));
                    }
                    AdTrackManager.getInstance().reportIdentityEvent(eventObj.optString("idCard"), eventObj.optLong("identityTime"),
                            eventObj.optJSONObject("extraInfo"));
                    return ;
                // The same openId, platformUserId and cpUserId go into both AdTrackManager and
                // ReportAPI, so later events from either carry one identity; missing ints default
                // to 0.
                case "ChannelLoginSuccess":
                    String userId = eventObj.optString("openId");
                    int platformUserId = eventObj.optInt("platformUserId");
                    AdTrackManager.getInstance().setPublishPlatformUserInfo(userId, platformUserId);
                    ReportAPI.setPublishPlatformUserInfo(userId, platformUserId);

                    int cpUserId = eventObj.optInt("cpUserId");
                    ReportAPI.setCpUserId(cpUserId);
                    AdTrackManager.getInstance().setCpUserId(cpUserId);
                    return ;
                // Clears the identity with null and 0 in both trackers, the same values a missing
                // field would give in ChannelLoginSuccess.
                case "ChannelLogout":
                    AdTrackManager.getInstance().setPublishPlatformUserInfo(null, 0);
                    ReportAPI.setPublishPlatformUserInfo(null, 0);

                    ReportAPI.setCpUserId(0);
                    AdTrackManager.getInstance().setCpUserId(0);
                    return ;
                default:
                    break;
            }

            // 其他事件直接上报
            reportEvent(eventName, eventObj);
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * FailReasonType and FailReason are added only when the name is exactly "InfullFail".
     * fromInterface is sent as GamePrePage. No CurrentPage is set here, so reportEvent fills it
     * from BaseDialog.
     */
    public static void reportInfullFinish(String infullFinishEventName, int infullType, String cpOrderNo, String productType
            , String productName, String productId, int productCount, int infullNum, int infullCurrencyType
            , String fromInterface, int prePage, int failReasonType, String failMsg) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("InfullType", infullType);
            extraInfo.put("CpOrderNo", cpOrderNo);
            extraInfo.put("ProductType", productType);
            extraInfo.put("ProductName", productName);
            extraInfo.put("ProductId", productId);
            extraInfo.put("ProductCount", productCount);
            extraInfo.put("Amount", infullNum);
            extraInfo.put("CurrencyType", infullCurrencyType);
            extraInfo.put("GamePrePage", fromInterface);
            extraInfo.put("PrePage", prePage);
            if ("InfullFail".equals(infullFinishEventName)) {
                extraInfo.put("FailReasonType", failReasonType);
                extraInfo.put("FailReason", failMsg);
            }

            ReunionLog.infoAlways("reportInfullFinish:extraInfo is " + extraInfo);
            OrionHelper.reportEvent(infullFinishEventName, extraInfo);
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * Stores the already prefixed name and keys with the time of the original call. The later send
     * therefore keeps that timestamp rather than the time of draining.
     */
    public static void cachePendingEvent(String eventName, long timestamp, JSONObject extraInfo) {
        if (null == pendingEvents) {
            pendingEvents = new LinkedList<>();
        }

        pendingEvents.add(new PendingEvent(eventName, timestamp, extraInfo));
    }

    public static void reportPendingEvents() {
        if (pendingEvents == null || pendingEvents.isEmpty()) {
            return;
        }

        // Copying first and nulling the field before the loop means any event cached while the
        // loop runs goes into a fresh list, not the one being iterated. Queued events go straight
        // to ReportAPI without checking isSdkInited again.
        List<PendingEvent> events = new LinkedList<>(pendingEvents);
        pendingEvents = null;

        for (PendingEvent pendingEvent : events) {
            ReportAPI.reportCustomEvent(pendingEvent.getEventName(), pendingEvent.getTimestamp()
                    , pendingEvent.getExtraInfo());
        }
    }

    /**
     * Here reportEvent is inside the try, so a JSONException from put skips the report entirely
     * instead of sending partial data.
     */
    public static void reportGrayCheckResult(int ifGray, int ifCheck, String failReason) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("IfGray", ifGray);
            extraInfo.put("IfCheck", ifCheck);
            extraInfo.put("FailReason", failReason);
            OrionHelper.reportEvent("QueryGrayCheckResult", extraInfo);
        } catch (JSONException e) {
            ReunionLog.error("trackingQueryGrayCheckResult exception:" + e.getMessage());
        }
    }

    public static void reportSubmitAuthCodeFail(int failType, String failMsg) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("FailReasonType", failType);
            extraInfo.put("FailReason", failMsg);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }

        reportEvent("ChannelLoginSubmitAuthCodeFail", extraInfo);
    }

    public static boolean hasPendingEvents() {
        return null != pendingEvents && !pendingEvents.isEmpty();
    }

    /**
     * Holds the extraInfo reference as given; later changes to that JSONObject show up when the
     * event is finally sent.
     */
    public static class PendingEvent {

        private String eventName;
        private long timestamp;
        private JSONObject extraInfo;

        public PendingEvent(String eventName, long timestamp, JSONObject extraInfo) {
            this.eventName = eventName;
            this.timestamp = timestamp;
            this.extraInfo = extraInfo;
        }

        public String getEventName() {
            return eventName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public JSONObject getExtraInfo() {
            return extraInfo;
        }
    }

    /**
     * Returns values from 1 to 10000 and then wraps. With eventSequence at 9999 it returns 10000;
     * on the next call 10000 % 10000 is 0, so it returns 1.
     */
    private static int nextEventSequence() {
        // 序号达到 10000 后取模，重新开始累加
        if (eventSequence >= 10000) {
            eventSequence = eventSequence % 10000;
        }
        return ++eventSequence;
    }

    /**
     * Locale.ROOT keeps the digits ASCII on any device locale. With appId "A", channel 3, sequence
     * 7 and time 1000, the id is "A-3-7-1000".
     */
    private static String buildEventId() {
        return String.format(Locale.ROOT, "%s-%d-%d-%d", ReunionSDK.getAppId(),
                ReunionSDK.getChannelId(), nextEventSequence(), System.currentTimeMillis());
    }

    /**
     * OrionData.init runs before the first event so that event can use the app info.
     */
    public static void reportAppStart() {
        OrionData.init(AppInfoHelper.getAppInfo());
        reportEvent("AppStart");
    }

    public static void reportAuthCodeVerifySuccess() {
        reportEvent("ChannelLoginAuthCodeVerifySuccess");
    }

    public static void reportSubmitAuthCodeSuccess() {
        reportEvent("ChannelLoginSubmitAuthCodeSuccess");
    }

    public static void reportChannelLoginCallSdk(JSONObject extraInfo) {
        if (null == extraInfo) {
            extraInfo = new JSONObject();
        }

        reportEvent("ChannelLoginCallSdk", extraInfo);
    }

    /**
     * FailReasonType and FailReason are written into the caller's object, overwriting any keys
     * with the same names.
     */
    public static void reportChannelLoginFail(int failType, String failMsg, JSONObject extraInfo) {
        if (null == extraInfo) {
            extraInfo = new JSONObject();
        }

        try {
            extraInfo.put("FailReasonType", failType);
            extraInfo.put("FailReason", failMsg);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }

        reportEvent("ChannelLoginFail", extraInfo);
    }

    public static void reportChannelLoginSuccess(JSONObject extraInfo) {
        if (null == extraInfo) {
            extraInfo = new JSONObject();
        }

        reportEvent("ChannelLoginSuccess", extraInfo);
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, null);
    }

    /**
     * The caller's object receives GaiaPreEventId, GaiaEventId and possibly CurrentPage before
     * addKeyPrefix copies it into a new prefixed object. Trace for "AppStart" as the first event:
     * pre id "-500", new id X, and the name becomes "#pubAppStart" with keys pubGaiaPreEventId and
     * pubGaiaEventId. The next event's pre id is then X.
     */
    public static void reportEvent(String eventName, JSONObject extraInfo) {
        if (null == extraInfo) {
            extraInfo = new JSONObject();
        }

        try {
            extraInfo.put("GaiaPreEventId", lastEventId);
            // lastEventId advances even when the event ends up queued, so the chain follows call
            // order, not send order.
            extraInfo.put("GaiaEventId", lastEventId = buildEventId());
            // Only a missing or zero CurrentPage is replaced by BaseDialog's current dialog; a
            // nonzero value from the caller is kept.
            if (0 == extraInfo.optInt("CurrentPage", 0)) {
                extraInfo.put("CurrentPage", BaseDialog.getCurrentDialog());
            }

            // If an earlier put throws, these two lines are skipped, and the event goes out with
            // its unprefixed name and keys.
            eventName = String.format("%s%s", "#pub", eventName);
            extraInfo = addKeyPrefix(extraInfo, "pub");
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }

        // 如果SDK没有初始化成功，先把埋点数据缓存起来，等初始化成功后再上报
        if (!ReunionSDK.isSdkInited()) {
            ReunionLog.debug(String.format("custom event of %s will be report when the SDK of gaia init success !", eventName));
            cachePendingEvent(eventName, System.currentTimeMillis(), extraInfo);
            return ;
        }
        ReportAPI.reportCustomEvent(eventName, System.currentTimeMillis(), extraInfo);
    }

    /**
     * Sends any event name with just the two failure fields, plus what reportEvent adds.
     */
    public static void reportFailEvent(String eventName, int failType, String failMsg) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("FailReasonType", failType);
            extraInfo.put("FailReason", failMsg);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }

        reportEvent(eventName, extraInfo);
    }

    public static void reportLoginClick(int loginType, int currentPage) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("LoginType", loginType);
            extraInfo.put("CurrentPage", currentPage);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        reportEvent("LoginClick", extraInfo);
    }
}

/*
 * Turns account events into JSON strings and passes each one to a single Handler.Callback
 * registered with setEventCallback. The events cover login, logout, mobile binding, identity, page
 * refresh and caller-built custom objects. Every built event carries its name under
 * KEY_EVENT_NAME. reportEvent wraps the string in a Message as obj and calls handleMessage
 * directly on the calling thread, with no Handler queue involved. Until a callback is set, events
 * are logged as errors and dropped.
 */
package com.lanrelor.publisher.account.core.helper;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrionEventHelper {
    public static final String KEY_EVENT_NAME = "eventName";
    /**
     * Only one receiver is kept: a later setEventCallback replaces the earlier one, and passing
     * null turns reporting off.
     */
    private static Handler.Callback mEventCallback;

    /**
     * Here the JSONException is caught before reportEvent, so the event is still sent with
     * whatever keys were added before the failure. In the other reporters, a failure skips the
     * send.
     */
    public static void refreshCurrentPage(int currentPage, int prePage, int closeType) {
        JSONObject event = new JSONObject();
        try {
            event.put(KEY_EVENT_NAME, "key_refresh_dialog");
            event.put("CurrentPage", currentPage);
            event.put("PrePage", prePage);
            event.put("CloseType", closeType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        reportEvent(event.toString());
    }

    private static void reportEvent(String event) {
        // The publisher's core event helper is this class: GaiaPublishManager and AccountManager
        // both hand their callback to setEventCallback.
        if (null == mEventCallback) {
            PublishLog.error("reportEvent fail, mEventCallback is null !");
            return;
        }
        if (TextUtils.isEmpty(event)) {
            PublishLog.error("reportEvent fail, event is null !");
            return;
        }

        // The receiver reads the JSON string from obj; no what or arg fields are set.
        Message message = new Message();
        message.obj = event;
        mEventCallback.handleMessage(message);
    }

    public static void reportEventBindMobile(String mobile) {
        try {
            JSONObject jo = new JSONObject();
            jo.put(KEY_EVENT_NAME, "bindMobile");
            // The time is in epoch milliseconds from System.currentTimeMillis, as is identityTime
            // below.
            jo.put("bindTime", System.currentTimeMillis());
            jo.put("mobile", mobile);
            reportEvent(jo.toString());
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    public static void reportEventChannelLogin() {
        try {
            // Reads the current user instead of taking one as a parameter, so it reports nothing
            // unless a user has already been saved, as LoginHelper.randomLogin does before calling
            // it.
            UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
            if (null == userAuthInfo) {
                PublishLog.error("reportEventChannelLogin fail, userAuthInfo is null!");
                return;
            }
            JSONObject jo = new JSONObject();
            jo.put(KEY_EVENT_NAME, "ChannelLoginSuccess");
            jo.put("openId", userAuthInfo.getOpenId());
            jo.put("platformUserId", userAuthInfo.getUserId());
            jo.put("cpUserId", userAuthInfo.getCpUserId());
            reportEvent(jo.toString());
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    public static void reportEventChannelLogout() {
        try {
            JSONObject jo = new JSONObject();
            jo.put(KEY_EVENT_NAME, "ChannelLogout");
            reportEvent(jo.toString());
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * The object is serialized as given; nothing checks that it contains KEY_EVENT_NAME.
     */
    public static void reportEventCustom(JSONObject event) {
        if (null == event) {
            PublishLog.error("reportEventCustom fail, event can not be null!");
            return;
        }
        reportEvent(event.toString());
    }

    /**
     * Name, ID number and time stay at the top level, while the three numeric values are nested
     * under extraInfo. For example, age 20 with adultFlag 1 yields extraInfo holding adult 1, age
     * 20 and identityType.
     */
    public static void reportEventIdentity(String realName, String identityNo, int age, int adultFlag, int identityFlag) {
        try {
            JSONObject jo = new JSONObject();
            jo.put(KEY_EVENT_NAME, "identity");
            jo.put("identityTime", System.currentTimeMillis());
            jo.put("realName", realName);
            jo.put("idCard", identityNo);

            JSONObject jo2 = new JSONObject();
            jo2.put("adult", adultFlag);
            jo2.put("age", age);
            jo2.put("identityType", identityFlag);
            jo.put("extraInfo", jo2);
            reportEvent(jo.toString());
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }

    }

    public static void reportEventLogout() {
        try {
            JSONObject jo = new JSONObject();
            jo.put(KEY_EVENT_NAME, "Logout");
            reportEvent(jo.toString());
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    public static void setEventCallback(Handler.Callback eventCallback) {
        mEventCallback = eventCallback;
    }

}

/*
 * Decides whether and how ad-attribution events reach MediaHelper, based on two global flags in
 * OrionData. When the audit flag is set, both public handlers report at once. With the gray flag,
 * they return without reporting anything. Otherwise they first ask the server through LogicHelper.
 * For register, login, purchase and game-addition events, handleMediaCallback builds the JSON
 * extra inside a listener that queryEventMediaCallbackInfo calls when the query ends.
 * handleDyMediaCallback does the same for custom trans events. Most failed or skipped queries
 * still report the original event once.
 */
package com.evlato.orion.sdk.core.adapter.helper;

import com.evlato.orion.sdk.core.config.MediaCallbackMonitor;
import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.main.OrionAPI;
import com.evlato.orion.sdk.main.OrionData;
import com.lanrelor.reunion.core.constant.AdConstant;
import com.lanrelor.reunion.core.constant.MediaCallbackMode;
import com.lanrelor.reunion.logic.IResponse;
import com.evlato.sdk.core.logic.LogicHelper;
import com.evlato.sdk.core.logic.RequestMsg;
import com.evlato.sdk.core.logic.bean.GameTransUserInfo;
import com.evlato.sdk.core.logic.bean.MediaCallbackEvent;
import com.evlato.sdk.core.logic.bean.TransCallbackEvent;
import com.evlato.sdk.core.logic.func.QueryEventMediaCallbackMsg;
import com.evlato.sdk.core.logic.func.QueryEventTransCallbackMsg;
import com.evlato.sdk.core.logic.listener.MediaControlCallBackListener;
import com.evlato.sdk.core.logic.listener.RequestListener;
import com.evlato.sdk.core.logic.response.QueryEventMediaCallbackResponse;
import com.evlato.sdk.core.logic.response.QueryEventTransCallbackResponse;
import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaReportHelper {

    /**
     * 检查投放透传的回传模式
     *
     * @return 投放回传模式
     */
    private static MediaCallbackMode checkMediaCallbackMode() {
        // Any value of isGrayFlag other than 1 counts as not gray, and the same holds for
        // isCheckFlag below.
        boolean isGray = OrionData.isGrayFlag == 1; // 是否命中灰度

        boolean isAudit = OrionData.isCheckFlag == 1; // 是否审核

        // Audit is tested before gray, so audit=1 with gray=1 gives CALLBACK_DIRECT and V2 is
        // never chosen while auditing.
        if (isAudit) { // 审核优先直接回传，全部默认再走查询，命中灰度，则走新版的查询
            return MediaCallbackMode.CALLBACK_DIRECT;
        }

        return !isGray ? MediaCallbackMode.CALLBACK_CONTROL_V1 : MediaCallbackMode.CALLBACK_CONTROL_V2;
    }

    /**
     * 处理老版本取量投放回调
     *
     * @param adEvent   eventType
     * @param actionType 广告id
     * @param queryType 事件唯一id
     * @param amount    付费金额
     * @param event     是单事件还是多事件，single/multiply,不传表示不区分
     * @param sortId    事件序列
     * @param value     事件k-v
     */
    public static void handleMediaCallback(AdConstant.AdEvent adEvent, String actionType, int queryType, int amount,
                                           String event, int sortId, String value) {
        MediaCallbackMode callbackMode = checkMediaCallbackMode(); // 查询广告事件是否需要回传

        // Under V2 this method reports nothing and sends no query.
        if (MediaCallbackMode.CALLBACK_CONTROL_V2 == callbackMode) {
            return;
        }

        if (MediaCallbackMode.CALLBACK_DIRECT == callbackMode) {
            LogHelper.debug("审核模式直接透传游戏参数");

            try {

                JSONObject extra = new JSONObject();

                // Events are matched by enum identity here, but in the listener below they are
                // matched by name string.
                if (adEvent == AdConstant.AdEvent.REGISTER) {

                    extra.put("regType", 1);

                    MediaHelper.reportRegisterEvent(extra);

                } else if (adEvent == AdConstant.AdEvent.LOGIN) {

                    extra.put("loginType", 1);

                    MediaHelper.reportLoginEvent(extra);

                } else if (adEvent == AdConstant.AdEvent.INFULL_SUCCESS || adEvent == AdConstant.AdEvent.INFULL_SUCCESS_V2) {

                    extra.put("mediaCallbackAmount", amount);
                    extra.put("amount", amount);
                    // The amount is divided by 100 for display: amount 648 gives productName
                    // "6.48元礼包" and productId "648".
                    extra.put("productName", amount * 1.0 / 100 + "元礼包");
                    extra.put("productId", String.valueOf(amount));
                    extra.put("productCount", 1);
                    extra.put("infullType", 1);
                    extra.put("currencyType", 1);

                    MediaHelper.reportInfullEvent(extra);

                } else if (adEvent == AdConstant.AdEvent.GAME_AD_ADDITION) {
                    // A blank actionType is replaced by the literal "actionType_default", so the
                    // reported extra never carries an empty action.
                    extra.put("actionType", CommonUtil.isBlank(actionType) ? "actionType_default" : actionType);
                    MediaHelper.reportGameAddiction(extra);
                } else {
                    // Any other event is only logged and nothing is sent to the media side.
                    LogHelper.debug("透传事件未定义");
                }

            } catch (JSONException e) {
                LogHelper.printStackTrace(e);
            }

            return;
        }

        // 定义回调逻辑处理
        MediaControlCallBackListener listener = new MediaControlCallBackListener() {
            @Override
            public void onFinish(boolean result, List<MediaCallbackEvent> mediaCallbackEventList) {
                // A false result comes from the server's ifCallback answer, and it means nothing
                // is reported for this event.
                if (!result) {
                    LogHelper.log(String.format(
                            "media callback is cancel, eventName is : %s", adEvent.getAdEvent()));
                    return;
                }

                // A null or empty list is turned into one event with the caller's event name and
                // amount. This is how the fallback call onFinish(true, null) reports the original
                // event exactly once.
                if (mediaCallbackEventList == null || mediaCallbackEventList.isEmpty()) {
                    LogHelper.error(String.format(
                            "query media callback is error, mediaCallbackEventList is not exists, eventName is : %s",
                            adEvent.getAdEvent()));
                    mediaCallbackEventList = new ArrayList<>();
                    mediaCallbackEventList.add(new MediaCallbackEvent(adEvent.getAdEvent(), amount));
                }

                for (MediaCallbackEvent callbackEvent : mediaCallbackEventList) {
                    try {
                        JSONObject extra = new JSONObject();

                        // Names matching none of these branches send nothing, but they still reach
                        // the debug log below with an empty extra.
                        if (callbackEvent.getEventName().equals(AdConstant.AdEvent.REGISTER.getAdEvent())) {
                            extra.put("regType", 1);
                            MediaHelper.reportRegisterEvent(extra);
                        } else if (callbackEvent.getEventName().equals(AdConstant.AdEvent.LOGIN.getAdEvent())) {
                            extra.put("loginType", 1);
                            MediaHelper.reportLoginEvent(extra);
                        } else if (callbackEvent.getEventName().equals(AdConstant.AdEvent.INFULL_SUCCESS.getAdEvent())
                                || callbackEvent.getEventName().equals(AdConstant.AdEvent.INFULL_SUCCESS_V2.getAdEvent())) {

                            // The amount comes from the server's event, not the caller's. In the
                            // synthesized fallback event the two are equal.
                            int mediaCallbackAmount = callbackEvent.getPurchaseAmount();
                            extra.put("mediaCallbackAmount", mediaCallbackAmount);
                            extra.put("amount", mediaCallbackAmount);
                            extra.put("productName", mediaCallbackAmount * 1.0 / 100 + "元礼包");
                            extra.put("productId", String.valueOf(mediaCallbackAmount));
                            extra.put("productCount", 1);
                            extra.put("infullType", 1);
                            extra.put("currencyType", 1);

                            MediaHelper.reportInfullEvent(extra);
                        } else if (callbackEvent.getEventName().equals(AdConstant.AdEvent.GAME_AD_ADDITION.getAdEvent())) {
                            extra.put("actionType", CommonUtil.isBlank(actionType) ? "actionType_default" : actionType);
                            MediaHelper.reportGameAddiction(extra);
                        }

                        LogHelper.debug(String.format(
                                "callbackEvent is : %s, callbackMsg : %s", callbackEvent.getEventName(), extra));
                    } catch (JSONException e) {
                        LogHelper.printStackTrace(e);
                    }
                }
            }
        };

        LogHelper.log("非审核模式但非灰度，查询投放接口后回传");

        // The arguments shift position: amount goes in as the query's value parameter, and the
        // caller's value goes in as its name parameter.
        queryEventMediaCallbackInfo(listener, adEvent, actionType, queryType, adEvent.getAdEvent(), amount, event, sortId, value);
    }

    /**
     * 处理新版透传回调
     *
     * @param transEvent 上报原始事件
     * @param myEvent    自定义事件
     * @param userInfo   用户设备信息
     */
    public static void handleDyMediaCallback(AdConstant.TransEvent transEvent, JSONObject myEvent,
                                             EventData logGameEvent, GameTransUserInfo userInfo) {
        MediaCallbackMode callbackMode = checkMediaCallbackMode(); // 查询广告事件是否需要回传

        if (MediaCallbackMode.CALLBACK_CONTROL_V2 == callbackMode) {
            return;
        }

        if (MediaCallbackMode.CALLBACK_DIRECT == callbackMode) {
            // The reported payload is built only from the original transEvent and myEvent, without
            // any server query.
            MediaHelper.reportCustomAddiction(AdConstant.TransParams.generateMediaTransEventInfo(transEvent, myEvent));
            return;
        }

        LogHelper.log(String.format("handleDyMediaCallback Event is : %s, extraInfo : %s", transEvent.getEventName(), myEvent));

        RequestMsg requestMsg = new RequestMsg();

        // The trans query carries the user info, the logged game event and the custom event, not
        // the media id that the V1 query uses.
        requestMsg.setFuncMsg(new QueryEventTransCallbackMsg(userInfo, logGameEvent, myEvent));

        try {
            LogicHelper.handle(requestMsg, new RequestListener() {
                @Override
                public void onFail(int ret, String msg) {
                    LogHelper.error(String.format(Locale.getDefault(),
                            "queryEventTransCallbackInfo fail, ret : %d, message : %s", ret, msg));
                    // On failure the monitor records the error first, and then the original event
                    // is reported unchanged as a fallback.
                    MediaCallbackMonitor.trackingMediaFailCallback("QueryTransCallbackFail", ret, msg);
                    MediaHelper.reportCustomAddiction(AdConstant.TransParams.generateMediaTransEventInfo(transEvent, myEvent));
                }

                @Override
                public void onSuccess(IResponse response) {
                    QueryEventTransCallbackResponse transCallbackResponse = (QueryEventTransCallbackResponse) response;

                    LogHelper.log(String.format("handleDyMediaCallback query success, callbackEvent : %s",
                            transCallbackResponse.getCallbackEvents()));

                    // Every successful response is tracked before its list is checked, even when
                    // it yields no reports.
                    MediaCallbackMonitor.trackingMediaTransCallback(transCallbackResponse);

                    // Unlike the V1 path, an empty list here reports nothing, because no fallback
                    // event is synthesized.
                    if (transCallbackResponse.getMediaCallbackEventList() == null || transCallbackResponse.getMediaCallbackEventList().isEmpty()) {
                        LogHelper.error("queryEventMediaCallbackCustomTransAddiction fail, callbackEvents is not exists !");
                        return;
                    }

                    for (TransCallbackEvent transCallbackEvent : transCallbackResponse.getMediaCallbackEventList()) {
                        JSONObject callbackInfo = AdConstant.TransParams.generateMediaTransEventInfo(transCallbackEvent.getCallbackEventName(), transCallbackEvent.getCallbackEvent());

                        // A single event that cannot be converted is skipped, and the remaining
                        // events are still reported.
                        if (callbackInfo == null) {
                            LogHelper.error(String.format("generateMediaTransEventInfo fail, callbackEvent : %s", transCallbackEvent));
                            continue;
                        }
                        MediaHelper.reportCustomAddiction(callbackInfo);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (Exception e) {
            LogHelper.error("queryEventMediaCallbackInfo error, would report event to media !");
            MediaHelper.reportCustomAddiction(AdConstant.TransParams.generateMediaTransEventInfo(transEvent, myEvent));
        }
    }

    /**
     * 判断是否需要查询打点信息
     *
     * @param adEvent eventType
     * @return 判断结果
     */
    private static boolean needQueryMediaCallback(AdConstant.AdEvent adEvent) {
        // A null event never needs a query.
        if (adEvent == null) {
            return false;
        }

        return adEvent.isNeedQueryCallback();
    }

    /**
     * 查询投放回调信息
     *
     * @param callbackListener  回调监听
     * @param actionType 广告id
     * @param queryType 事件唯一id
     * @param eventName 事件名称
     * @param value     付费金额
     * @param event     是单事件还是多事件，single/multiply,不传表示不区分
     * @param sortId    事件序列
     * @param name      事件k-v
     */
    private static void queryEventMediaCallbackInfo(final MediaControlCallBackListener callbackListener,
                                                    AdConstant.AdEvent adEvent,
                                                    String actionType, int queryType, String eventName, int value,
                                                    String event, int sortId, String name) {
        // Events that need no query go straight to the listener with (true, null), which reports
        // the original event without a network call.
        if (!needQueryMediaCallback(adEvent)) {
            LogHelper.debug(String.format("queryEventMediaCallbackInfo error, this adEvent(%s)" +
                    " cannot need queryEventMediaCallbackInfo .", adEvent.getAdEvent()));
            callbackListener.onFinish(true, null);
            return;
        }

        RequestMsg requestMsg = new RequestMsg();

        // The request takes the media id from OrionAPI at call time, along with the caller's query
        // fields.
        requestMsg.setFuncMsg(new QueryEventMediaCallbackMsg(OrionAPI.getMediaId(), actionType, queryType, eventName, value, event, sortId, name));

        try {
            LogicHelper.handle(requestMsg, new RequestListener() {
                @Override
                public void onFail(int ret, String msg) {
                    LogHelper.log(String.format(Locale.getDefault(),
                            "queryEventMediaCallbackInfo fail, ret : %d, message : %s", ret, msg));
                    // The listener runs before the failure is tracked, so the fallback report does
                    // not depend on the monitor call.
                    callbackListener.onFinish(true, null);
                    MediaCallbackMonitor.trackingMediaFailCallback("QueryMediaCallbackFail", ret, msg);
                }

                @Override
                public void onSuccess(IResponse response) {
                    QueryEventMediaCallbackResponse actionCallbackResponse = (QueryEventMediaCallbackResponse) response;

                    LogHelper.log(String.format("queryEventMediaCallbackInfo success, ifCallback: %b, callbackEvent : %s",
                            actionCallbackResponse.isIfCallback(), actionCallbackResponse.getCallbackEventList()));

                    // The server's ifCallback decides whether anything is reported, and its event
                    // list replaces the caller's event name and amount.
                    callbackListener.onFinish(actionCallbackResponse.isIfCallback(), actionCallbackResponse.getMediaCallbackEventList());

                    MediaCallbackMonitor.trackingMediaSuccessCallback(actionCallbackResponse);
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (Exception e) {
            LogHelper.error("queryEventMediaCallbackInfo error, would report event to media !" + e.getMessage());
            // A synchronous exception is handled like a failed query: the listener reports the
            // original event once.
            callbackListener.onFinish(true, null);
        }
    }
}

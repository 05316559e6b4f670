/*
 * Holds the ad and media-transfer constants and builds the event payloads handed to a media SDK.
 * AdEvent pairs each '#'-prefixed ad event name with a query-callback flag. TransEvent does the
 * same for transfer events and also carries the media's own event name.
 * TransParams.generateMediaTransEventInfo turns a TransEvent, or an event name, into a JSONObject.
 * That object holds 'eventName' plus one entry per TransParams constant, copied from the caller's
 * params or set to 0 when absent; the String form first resolves the name through
 * TransEvent.checkTransEvent. AdType, AdChannel, AdMediaId and TransConstant only hold constants.
 */
package com.lanrelor.reunion.core.constant;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConstant {

    /**
     * Key name for reward ad ids; no code in this class reads it.
     */
    public static final String KEY_REWARD_AD_IDS = "rewardAdIds";

    /**
     * 广告事件
     */
    public enum AdEvent {
        /**
         * GAME_AD_ADDITION, AD_SHOW and the two purchase events set needQueryCallback to true;
         * every other event reports false.
         */
        GAME_AD_ADDITION("#gameAdAddition", true),
        //广告拉取
        AD_LOAD("#adLoad", false),
        //广告拉取，使用缓存
        AD_LOAD_CACHE("#adLoadCache", false),
        // 广告拉取成功
        AD_LOAD_SUCCESS("#adLoadSuccess", false),
        //广告拉取失败
        AD_LOAD_FAIL("#adLoadFail", false),
        // 广告展示上报
        AD_SHOW("#adShow", true),
        // 广告点击
        AD_CLICK("#adClick", false),
        // 广告关闭
        AD_CLOSE("#adClose", false),
        // 激励视频完成上报
        AD_REWARD_COMPLETE("#adRewardComplete", false),
        // 激励视频奖励上报
        AD_REWARD_TRIGGER("#adRewardTrigger", false),
        //发送奖励上报
        AD_REWARD_PROVIDE("#adRewardProvide", false),
        // 登录、注册、支付成功
        LOGIN("#login", false),
        REGISTER("#register", false),
        INFULL_SUCCESS("#infullSuccess", true),
        INFULL_SUCCESS_V2("#infullSuccessV2", true);

        /**
         * Name reported for the event; every value starts with '#', e.g. AD_SHOW carries
         * "#adShow".
         */
        private String adEvent;
        private boolean needQueryCallback;

        AdEvent(String adEvent, boolean needQueryCallback) {
            this.adEvent = adEvent;
            this.needQueryCallback = needQueryCallback;
        }

        public String getAdEvent() {
            return adEvent;
        }

        public boolean isNeedQueryCallback() {
            return needQueryCallback;
        }
    }

    /**
     * 广告类型
     */
    public class AdType {
        /**
         * Ad type values are uppercase strings matching their constant names, e.g. AWARD is
         * "AWARD".
         */
        public static final String BANNER = "BANNER";
        //激励广告
        public static final String AWARD = "AWARD";
    }

    /**
     * 广告渠道
     */
    public class AdChannel {
        //通道
        public static final int CHANNEL = 10001;
        //穿山甲
        public static final int PANGOLIN = 40001;
        /**
         * Ad network codes run consecutively from PANGOLIN at 40001 to SIGMOB at 40007, with
         * CHANNEL apart at 10001; every value is distinct.
         */
        public static final int GRO_MORE = 40002;
        public static final int Y_L_HUI = 40003;
        //快手
        public static final int KUAI_SHOU = 40004;
        //百度
        public static final int BAI_DU = 40005;
        //unity
        public static final int UNITY = 40006;
        public static final int SIGMOB = 40007;
    }

    public class AdMediaId {
        //字节
        public static final int BYTE_DANCE = 1;
        //广点通
        public static final int TENCENT_GDT = 2;
    }

    /**
     * 需要传递给媒体sdk的事件名
     */
    public enum TransEvent {
        //app启动事件
        MICROGAME_APP_LAUNCH("#appStrat", "microgame_app_launch", true),
        //app登录事件
        MICROGAME_APP_LOGIN("#microgameAppLogin", "microgame_app_login", true),
        //其他登录事件
        MICROGAME_APP_LOGIN_OTHER("#microgameAppLoginOther", "microgame_app_login_other", true),
        //授权事件
        MICROGAME_APP_AUTH("#microgameAppAuth", "microgame_app_auth", true),
        //奖励事件
        MICROGAME_APP_REWARD("#microgameAppReward", "microgame_app_reward", true);

        /**
         * Internal '#' name that checkTransEvent matches against, so a lookup passes this name
         * rather than the media name.
         */
        private String eventName;
        // 名字可能不一致
        private String mediaEventName;
        /**
         * True for all five TransEvent constants.
         */
        private boolean needQueryCallback;

        TransEvent(String eventName, String mediaEventName, boolean needQueryCallback) {
            this.eventName = eventName;
            this.mediaEventName = mediaEventName;
            this.needQueryCallback = needQueryCallback;
        }

        public String getEventName() {
            return eventName;
        }

        public String getMediaEventName() {
            return mediaEventName;
        }

        public boolean isNeedQueryCallback() {
            return needQueryCallback;
        }

        /**
         * 按事件名查找媒体事件，找不到返回null
         */
        public static TransEvent checkTransEvent(String eventName) {
            // Linear scan over the five constants comparing the '#' name, so "#microgameAppAuth"
            // yields MICROGAME_APP_AUTH, while the media name "microgame_app_auth" or a null
            // argument yields null.
            for (TransEvent transEvent : values()) {
                if (transEvent.getEventName().equals(eventName)) {
                    return transEvent;
                }
            }
            return null;
        }
    }

    /**
     * DY_OPEN_ID and DY_UNION_ID are the caller-side keys that TransParams renames, and
     * MICROGAME_APP_LAUNCH equals the literal that the String overload accepts as is.
     */
    public class TransConstant {
        public static final String CP_USER_ID = "cpUserId";
        public static final String DY_OPEN_ID = "dyOpenId";
        public static final String DY_UNION_ID = "dyUnionId";
        public static final String TRANS_SOURCE_APP_ID = "transSourceAppId";
        public static final String MICROGAME_APP_LAUNCH = "microgame_app_launch";
    }

    /**
     * Maps each caller-side parameter key to the key the media SDK expects; adding a constant here
     * adds one more field to every payload built below.
     */
    public enum TransParams {
        DY_OPEN_ID(TransConstant.DY_OPEN_ID, "tt_open_id"),
        DY_UNION_ID(TransConstant.DY_UNION_ID, "tt_union_id");

        private String paramName;
        private String mediaParamName;

        TransParams(String paramName, String mediaParamName) {
            this.paramName = paramName;
            this.mediaParamName = mediaParamName;
        }

        /**
         * 生成字节媒体事件信息
         */
        public static JSONObject generateMediaTransEventInfo(TransEvent event, JSONObject params) {
            // Example: MICROGAME_APP_LOGIN with {"dyOpenId":"abc"} gives
            // {"eventName":"microgame_app_login","tt_open_id":"abc","tt_union_id":0}.
            ReunionLog.i(String.format("generateMediaTransEventInfo start, eventName : %s, params: %s", event.getEventName(), params));
            JSONObject mediaEventInfo = new JSONObject();
            try {
                // The media event name, not the '#' name, goes into the payload; a JSONException
                // here is logged and building continues.
                mediaEventInfo.put("eventName", event.getMediaEventName());
            } catch (JSONException e) {
                ReunionLog.printStackTrace(e);
            }
            // Every TransParams key is written, so the payload has the same fields whichever
            // params were supplied.
            for (TransParams transParams : TransParams.values()) {
                if (params.has(transParams.paramName)) {
                    try {
                        mediaEventInfo.put(transParams.mediaParamName, params.get(transParams.paramName));
                    } catch (JSONException e) {
                        ReunionLog.printStackTrace(e);
                    }
                } else {
                    try {
                        // Absent params are filled with the integer 0 rather than being omitted or
                        // set to null.
                        mediaEventInfo.put(transParams.mediaParamName, 0);
                    } catch (JSONException e) {
                        ReunionLog.printStackTrace(e);
                    }
                }
            }
            ReunionLog.i(String.format("generateMediaTransEventInfo end, mediaEventInfo: %s", mediaEventInfo));
            return mediaEventInfo;
        }

        /**
         * 生成字节媒体事件信息，不支持的事件返回null
         */
        public static JSONObject generateMediaTransEventInfo(String eventName, JSONObject params) {
            ReunionLog.i(String.format("generateMediaTransEventInfo start, eventName : %s, params: %s", eventName, params));
            JSONObject mediaEventInfo = new JSONObject();
            try {
                // The media launch name is taken directly because checkTransEvent only knows '#'
                // names; it is the one media name this method accepts as input.
                if ("microgame_app_launch".equals(eventName)) {
                    mediaEventInfo.put("eventName", eventName);
                } else {
                    // Any other name must be a '#' name, e.g. "#appStrat" becomes
                    // "microgame_app_launch", while "microgame_app_login" matches nothing and ends
                    // in null.
                    TransEvent transEvent = TransEvent.checkTransEvent(eventName);
                    if (transEvent != null) {
                        mediaEventInfo.put("eventName", transEvent.getMediaEventName());
                    } else {
                        //没必要发不支持的事件，而且也不支持
                        return null;
                    }
                }
            } catch (JSONException e) {
                ReunionLog.printStackTrace(e);
            }
            // A null params is replaced by an empty object, so every parameter field then falls
            // back to 0.
            if (params == null) {
                params = new JSONObject();
            }
            for (TransParams transParams : TransParams.values()) {
                if (params.has(transParams.paramName)) {
                    try {
                        mediaEventInfo.put(transParams.mediaParamName, params.get(transParams.paramName));
                    } catch (JSONException e) {
                        ReunionLog.printStackTrace(e);
                    }
                } else {
                    try {
                        mediaEventInfo.put(transParams.mediaParamName, 0);
                    } catch (JSONException e) {
                        ReunionLog.printStackTrace(e);
                    }
                }
            }
            ReunionLog.i(String.format("generateMediaTransEventInfo end, mediaEventInfo: %s", mediaEventInfo));
            return mediaEventInfo;
        }
    }

}

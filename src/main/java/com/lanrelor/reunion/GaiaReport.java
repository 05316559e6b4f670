/*
 * Gives the game static entry points for reporting login, registration, role, payment, custom and
 * reward-ad events, and for loading and showing reward ads. Each entry point checks that the SDK
 * is initialised and that its arguments are valid, then forwards to AdTrackManager,
 * RoleEventReporter, OrionHelper or an ad adapter. Login and registration with an openId that
 * matches the cached user go through applyLoginCpUserId, which stores the cpUserId in
 * UserAuthHelper's cached auth info before the login or register event is sent. Reward-ad load and
 * show wrap the caller's listener. Each wrapped callback fills in default props, records a
 * tracking event, calls the caller's listener and then reports to CallbackHolder.callback with a
 * ResultCode2 code. Payment reports use PayInfoHelper's per-order records to skip orders already
 * reported.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.action.MediaCallbackHelper;
import com.lanrelor.reunion.apiadapter.AdapterHelper;
import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.config.DefaultProvider;
import com.lanrelor.reunion.core.bean.GaiaAdReward;
import com.lanrelor.reunion.core.bean.OrderInfo;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.constant.AdConstant;
import com.lanrelor.reunion.core.constant.AdConstant.AdEvent;
import com.lanrelor.reunion.core.constant.EventType;
import com.lanrelor.reunion.core.constant.RoleEvent;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.OrionHelper;
import com.lanrelor.reunion.core.helper.PayInfoHelper;
import com.lanrelor.reunion.core.helper.ReportHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;
import com.lanrelor.reunion.core.listener.ReunionGameRoleListener;
import com.lanrelor.reunion.monitor.PushHelper;
import com.lanrelor.reunion.monitor.SentryHelper;
import com.lanrelor.reunion.orion.ReportAPI;
import com.lanrelor.reunion.report.RoleEventReporter;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合游戏上报角色数据相关api
 * 
 */
public class GaiaReport {
    /**
     * 构造构建激励视频props参数
     */
    private static JSONObject buildRewardAdJson(String rewardFuncId) {
        // Builds the base props used by every reward-ad event whose adapter supplied none.
        // adChannel is 40002 when getGroMoreAdapter() returns non-null and 10001 otherwise, which
        // matches the adapter that load and show prefer. A JSONException is only logged, so a
        // caller always gets an object back, though possibly with keys missing.
        JSONObject jsonObject = new JSONObject();
        try {
            // 激励视频固定为 AWARD
            jsonObject.put("adType", "AWARD");
            // 根据获取的广告适配器确认渠道
            jsonObject.put("adChannel", AdapterHelper.getGroMoreAdapter() != null ? 40002 : 10001);
            jsonObject.put("adUnitId", rewardFuncId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }

    /**
     * 上报游戏角色信息中用户在游戏中的ID信息.注：需上报真实聚合账号cpUserId
     */
    private static void applyLoginCpUserId(int cpUserId, int regFlag, long loginTime, long serverTime) {
        // Attaches the game's cpUserId to the cached login and pushes it to each reporting
        // channel. It stops with only a log when the SDK is not initialised, when the id is 0 or
        // negative (for example -1), when no user is cached, or when the cached id already equals
        // the new one. So calling it again with the same id skips the save, the channel updates
        // and reportGameUserInfo.
        if (!ReunionSDK.checkSdkInited("setLoginCpUserId")) {
            return;
        }
        if (cpUserId <= 0) {
            ReunionLog.error(
                    String.format(Locale.getDefault(), "setLoginCpUserId fail, cpUserId is less than or equal to 0, cpUserId : %d",
                            cpUserId));
            return;
        }
        UserAuthInfo userAuthInfo = UserAuthHelper.getUserAuthInfo();
        if (userAuthInfo == null) {
            ReunionLog.error("setLoginCpUserId fail, user has not login!");
            return;
        }
        if (userAuthInfo.getCpUserId() == cpUserId) {
            ReunionLog.debug("setLoginCpUserId fail, user has set!");
            return;
        }
        //1、将cpUserId保存
        UserAuthInfo newCacheAuthInfo = new UserAuthInfo(userAuthInfo.getUserId(), userAuthInfo.getOpenId(),
                userAuthInfo.getOpenToken(), userAuthInfo.getUserName(), userAuthInfo.getNickName(), userAuthInfo.getMobile(),
                userAuthInfo.getIdentityFlag(), userAuthInfo.getAdultFlag(), userAuthInfo.getAge(),
                userAuthInfo.getPwdFlag(), userAuthInfo.getRegType(), userAuthInfo.getLoginType(), userAuthInfo.getLastAuthDate(),
                userAuthInfo.getAuthType(), userAuthInfo.getChannelUserInfo(), cpUserId, userAuthInfo.getRealNameType(),
                userAuthInfo.getChannelOpenId(), userAuthInfo.getChannelUnionId(), userAuthInfo.getTransferAppId(),
                userAuthInfo.getTransferOpenId(), userAuthInfo.getTransferChannelOpenId(), userAuthInfo.getFirstIdentity());
        // The cached auth info is rebuilt with every field copied and only cpUserId (the sixteenth
        // constructor argument) replaced, so a field added to UserAuthInfo must also be copied
        // here or this save drops it. The save runs before the ad tracking, report API,
        // crash-reporting and monitoring setters, the game-user report (which receives regFlag,
        // loginTime and serverTime) and the adapter's setLoginCpUserId. The old userAuthInfo is
        // still used afterwards for openId, which the rebuild left unchanged.
        UserAuthHelper.save(newCacheAuthInfo, 0);
        //2、设置ad的认证信息
        AdTrackManager.getInstance().setCpUserId(cpUserId);
        //3.设置orion的认证信息
        ReportAPI.setCpUserId(cpUserId);
        //4、设置bugly用户信息
        ReunionSDK.setBuglyUserId(cpUserId);
        //5、设置sentry用户信息
        SentryHelper.setUserIdentity(String.valueOf(cpUserId), userAuthInfo.getOpenId());
        //6、上报聚合用户信息
        ReportHelper.reportGameUserInfo(cpUserId, AppInfoHelper.getAppInfo().getRegistrationId(), regFlag, loginTime, serverTime);
        //7 通知广告sdk
        ReunionSDK.getAdapterFactory().adtUser().setLoginCpUserId(cpUserId);
    }

    /**
     * Shared path for all four role events. After validation it calls the adapter's
     * reportGameRoleInfo with the listener and then RoleEventReporter with props. A failed check
     * goes through logRoleFailure, and neither downstream call runs. The public callers have
     * already checked initialisation, so this check repeats it under the name reportGameRoleInfo.
     */
    private static void reportRoleEvent(Activity activity, ReunionGameRoleListener listener, RoleEvent roleEvent, String roleId,
            String roleName, int zoneId, String rolePrivilegeLevel, String roleParty, String vipLevel, long eventTime,
            long createTime, int sex, JSONObject props) {
        if (!ReunionSDK.checkSdkInited("reportGameRoleInfo")) {
            return;
        }
        // A null listener is replaced by a logging-only listener so that the failure paths below
        // always have a target to report to.
        ReunionGameRoleListener callerListener = listener;
        if (listener == null) {
            callerListener = createRoleListener("reportGameRoleInfo");
        }
        if (activity == null) {
            logRoleFailure("activity is null!", callerListener);
            return;
        }
        if (roleEvent == null) {
            logRoleFailure("roleEvent is null!", callerListener);
            return;
        }
        // roleId and roleName must be non-blank by CommonUtil.isBlank. zoneId, rolePrivilegeLevel,
        // roleParty, vipLevel, createTime, sex and props are passed on unchecked.
        if (CommonUtil.isBlank(roleId)) {
            logRoleFailure("roleId is null!", callerListener);
            return;
        }
        if (CommonUtil.isBlank(roleName)) {
            logRoleFailure("roleName is null!", callerListener);
            return;
        }
        // eventTime must be positive for whichever RoleEvent is passed in. For example, eventTime
        // 0 on a LOGIN report fails here through onFailed, before any adapter call.
        if (0L >= eventTime) {
            logRoleFailure("roleEventTime can not be less than or equal to 0, when report a event of createRole!", callerListener);
            return;
        }
        // call sdk function
        ReunionSDK.getAdapterFactory().adtUser().reportGameRoleInfo(activity, callerListener, roleEvent, roleId, roleName, zoneId,
                rolePrivilegeLevel, roleParty, vipLevel, eventTime, createTime, sex);

        // report role event
        RoleEventReporter.reportRoleEvent(roleEvent, roleId, roleName, zoneId, rolePrivilegeLevel, roleParty, vipLevel, eventTime,
                createTime, sex, props);
    }

    /**
     * Prefixes the reason, logs it as an error and sends the same text to onFailed. For example,
     * reason "roleId is null!" gives "reportGameRoleInfo fail, roleId is null!". With a null
     * listener it only logs.
     */
    private static void logRoleFailure(String reason, ReunionGameRoleListener listener) {
        String errorMsg = String.format("reportGameRoleInfo fail, %s", reason);
        ReunionLog.error(errorMsg);
        if (listener != null) {
            listener.onFailed(errorMsg);
        }
    }

    /**
     * 创建 ReunionGameRoleListener.
     */
    private static ReunionGameRoleListener createRoleListener(String eventType) {
        // Returns a listener that only writes debug logs tagged with eventType. The public role
        // methods always pass this listener, so their results appear only in the log.
        return new ReunionGameRoleListener() {
            @Override
            public void onFailed(String errorMsg) {
                ReunionLog
                        .debug(String.format("report event of ReunionGameRole fail, event： %s, errorMsg : %s", eventType, errorMsg));
            }

            @Override
            public void onSuccess() {
                ReunionLog.debug(String.format("report event of ReunionGameRole sucess, event： %s", eventType));
            }
        };
    }

    /**
     * 加载广告
     * 
     * @param activity 广告展示页面关联的界面对象
     * @param rewardAdId 广告ID，在无法获取广告ID时，可以传入funcId替代
     * @param listener 广告加载结果监听
     */
    public static void loadRewardAd(final Activity activity, String rewardAdId, final GaiaLoadRewardAdListener listener) {
        // Ad support needs at least one of the two adapters. With neither, or with a null activity
        // or listener, the method returns after logging, and no listener or bridge callback is
        // ever invoked.
        if (AdapterHelper.getAdAdapter() == null && AdapterHelper.getGroMoreAdapter() == null) {
            ReunionLog.error("loadRewardAd fail, current app's config is not support function of rewardAd, please check app's config !");
            return;
        }
        if (activity == null) {
            ReunionLog.error("loadRewardAd fail, activity can not be null !");
            return;
        }
        if (listener == null) {
            ReunionLog.error("loadRewardAd fail, loadRewardAdListener can not be null !");
            return;
        }
        // 当传入的广告ID为空，则 rewardAdId 取默认值
        if (CommonUtil.isBlank(rewardAdId)) {
            // A blank id falls back to DefaultProvider.getDefaultValue(), and that value then goes
            // through the same appInfo lookup as a supplied id.
            rewardAdId = DefaultProvider.getDefaultValue();
            ReunionLog.warn(String.format("rewardFuncId is null, would use default funcId : %s !", rewardAdId));
        }
        // 从 appInfo 配置需查询rewardAd的id，如果查询不到则使用传入的id
        if (CommonUtil.isBlank(AppInfoHelper.getRewardAdId(rewardAdId))) {
            ReunionLog.debug(String.format("rewardFuncId(%s) is not exists, this rewardFuncId would be used as rewardAdId !",
                    rewardAdId));
        } else {
            String id = AppInfoHelper.getRewardAdId(rewardAdId);
            ReunionLog.debug(String.format("rewardFuncId(%s) is exists, this rewardAdId is : %s !", rewardAdId, id));
            rewardAdId = id;
        }

        // 上报adLoad事件
        AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_LOAD.getAdEvent(), System.currentTimeMillis(),
                buildRewardAdJson(rewardAdId));
        // The AD_LOAD event above is recorded before any adapter is called, so it exists even when
        // the load later fails. adId is a final copy of the resolved id so that the anonymous
        // listener can rebuild default props.
        final String adId = rewardAdId;
        // Every callback in this wrapper follows the same order: substitute default props when
        // null, record an AdTrackManager event, call the caller's listener, then report to
        // CallbackHolder.callback, which must already be set because it is used without a check.
        GaiaLoadRewardAdListener listenerInner = new GaiaLoadRewardAdListener() {
            @Override
            public void onLoadCached(JSONObject props) {
                ReunionLog.i("loadRewardAd cached !");
                if (null == props) {
                    props = buildRewardAdJson(adId);
                }
                // Cached loads record AD_LOAD_CACHE, and the bridge receives the props text with
                // the LOAD_REWARD_AD_CACHED code.
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_LOAD_CACHE.getAdEvent(), System.currentTimeMillis(),
                        props);
                listener.onLoadCached(props);
                CallbackHolder.callback.onComplete(ResultCode2.LOAD_REWARD_AD_CACHED.getCode(), props.toString());
            }

            @Override
            public void onLoadFail(int errorCode, String errorMsg, JSONObject props) {
                ReunionLog.error(String.format(Locale.getDefault(), "loadRewardAd fail, errodCode : %d, errorMsg : %s .",
                        errorCode, errorMsg));
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                try {
                    // The failure reason is written into props under the names produced by
                    // EventType.toPubEventName, with FailReasonType 0 and text such as "errorCode
                    // : 3, errorMsg : timeout". This happens before AD_LOAD_FAIL is recorded so
                    // that tracking sees it. When the adapter gave props, that same object is
                    // changed in place.
                    props.put(EventType.toPubEventName("FailReasonType"), 0);
                    props.put(EventType.toPubEventName("FailReason"),
                            String.format(Locale.getDefault(), "errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_LOAD_FAIL.getAdEvent(), System.currentTimeMillis(),
                        props);

                listener.onLoadFail(errorCode, errorMsg, props);

                // The bridge receives a new wrapper {errorCode, errorMsg, extraInfo: props},
                // whereas the cached and success paths send props.toString() directly.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errorCode", errorCode);
                    jsonObject.put("errorMsg", errorMsg);
                    jsonObject.put("extraInfo", props);
                } catch (Exception ee) {
                    ReunionLog.printStackTrace(ee);
                }
                CallbackHolder.callback.onComplete(ResultCode2.LOAD_REWARD_AD_FAIL.getCode(), jsonObject.toString());
            }

            @Override
            public void onLoadSuccess(JSONObject props) {
                ReunionLog.i("loadRewardAd success !");
                // Success with null props still reports, using the default props built from adId,
                // so the caller's listener never receives null.
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                // 广告加载成功埋点
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_LOAD_SUCCESS.getAdEvent(),
                        System.currentTimeMillis(), props);
                listener.onLoadSuccess(props);
                CallbackHolder.callback.onComplete(ResultCode2.LOAD_REWARD_AD_SUCCESS.getCode(), props.toString());
            }
        };
        // When both adapters exist, the getGroMoreAdapter one is used, which agrees with the
        // adChannel that buildRewardAdJson picks. The final log is reached only if both getters
        // return null here even though one was non-null at the top.
        if (AdapterHelper.getGroMoreAdapter() != null) {
            AdapterHelper.getGroMoreAdapter().loadRewardAd(activity, rewardAdId, listenerInner);
            return;
        }
        if (AdapterHelper.getAdAdapter() != null) {
            AdapterHelper.getAdAdapter().loadRewardAd(activity, rewardAdId, listenerInner);
            return;
        }
        ReunionLog.error("loadRewardAd fail, AdAdapter or GroMoreAdapter is not exists !");
    }

    /**
     * 广告事件上报.
     *
     * @param event
     *            广告事件
     * @param adPlatform
     *            种子广告分发平台
     * @param adChannel
     *            广告平台adv渠道
     * @param adPosition
     *            广告位
     * @param adType
     *            广告类型
     * @param categories
     *            广告的频控分类
     * @param props
     *            事件属性
     */
    @BridgeMethod(funName = "reportAdEvent")
    public static void reportAdEvent(AdEvent event, int adPlatform, String adChannel, String adPosition, String adType,
            long categories, JSONObject props) {
        // Forwards to AdTrackManager stamped with the current time rather than a caller time.
        // event is dereferenced without a check, so it must be non-null.
        if (!ReunionSDK.checkSdkInited("reportAdEvent")) {
            return;
        }
        AdTrackManager.getInstance().reportAdEvent(event.getAdEvent(), adPlatform, adChannel, adPosition, adType, System.currentTimeMillis(),
                props);
    }

    /** 上报创建角色事件 */
    @BridgeMethod(funName = "reportEventCreateRole")
    public static void reportEventCreateRole(Activity activity, String roleId, String roleName, int zoneId,
            String rolePrivilegeLevel, String roleParty, String vipLevel, long eventTime, long createTime, int sex,
            JSONObject props) {
        // Create-role entry point. It always uses the logging listener with RoleEvent.CREATE_ROLE
        // and leaves all argument validation to reportRoleEvent.
        if (!ReunionSDK.checkSdkInited("reportEventCreateRole")) {
            return;
        }
        ReunionGameRoleListener listener = createRoleListener("reportEventCreateRole");
        reportRoleEvent(activity, listener, RoleEvent.CREATE_ROLE, roleId, roleName, zoneId, rolePrivilegeLevel, roleParty,
                vipLevel, eventTime, createTime, sex, props);
    }

    /**
     * 自定义事件上报.
     * 
     * @param eventName 事件名称
     * @param eventTime 事件时间戳
     * @param props 事件属性
     */
    @BridgeMethod(funName = "reportEventCustom")
    public static void reportEventCustom(String eventName, long eventTime, JSONObject props) {
        // Passes eventName, eventTime and props to AdTrackManager unchanged. Unlike the ad
        // callbacks, here the caller supplies the timestamp.
        if (!ReunionSDK.checkSdkInited("reportEventCustom")) {
            return;
        }
        AdTrackManager.getInstance().reportCustomEvent(eventName, eventTime, props);
    }
    
	/**
	 * 自定事件上报(加入通用广告属性)
	 * 
	 * @param eventName 事件名称
	 * @param eventTime 事件时间戳
	 * @param props     事件属性
	 */
	@BridgeMethod(funName = "reportEventCustomAdAddition")
	public static void reportEventCustomAdAddition(String eventName, long eventTime, JSONObject props) {
		// Differs from reportEventCustom only in which AdTrackManager method it calls. Nothing
		// beyond initialisation is validated here.
		if(!ReunionSDK.checkSdkInited("reportEventCustomAdAddition")) {
			return;
		}
		AdTrackManager.getInstance().reportEventCustomAdAddition(eventName, eventTime, props);
	}

	/**
	 * 上报trans自定义事件
	 * 
	 * @param adEvent  事件名称 AdConstant.TransEvent
	 * @param eventTime 事件时间戳
	 * @param props     事件属性
	 */
	public static void reportEventCustomTransAddition(AdConstant.TransEvent adEvent, long eventTime, JSONObject props) {
		// adEvent must be non-null because getEventName is called on it. The resulting name, not
		// the enum, is what gets passed on.
		if(!ReunionSDK.checkSdkInited("reportEventCustomTransAddition")) {
			return;
		}
		AdTrackManager.getInstance().reportEventCustomTransAddition(adEvent.getEventName(), eventTime, props);
	}

    /**
     * 通用游戏广告事件
     */
    public static void reportEventGameAdAddition(String adEvent, int adType, long eventTime, JSONObject props) {
        // Straight pass-through after the initialisation check. adType is an int code forwarded
        // exactly as given.
        if (!ReunionSDK.checkSdkInited("reportEventGameAdAddition")) {
            return;
        }
        AdTrackManager.getInstance().reportEventGameAdAddition(adEvent, adType, eventTime, props);
    }

    /**
     * 上报充值成功事件.
     */
    @BridgeMethod(funName = "reportEventInfullSuccess")
    public static void reportEventInfullSuccess(String cpOrderNo, long orderTime, String productId, String productName, int count,
            int amount, String channelPayType, JSONObject props) {
        // In this overload count and amount come from the caller, the call below fills infullType
        // with 0 and itemType with 1, and no stored order is looked up. productId, productName and
        // amount are not validated.
        if (!ReunionSDK.checkSdkInited("reportEventInfullSuccess")) {
            return;
        }
        if (CommonUtil.isBlank(cpOrderNo)) {
            ReunionLog.error("reportEventInfullSuccess fail, cpOrderNo can not be null !");
            return;
        }
        // Any cpOrderNo that PayInfoHelper already records as reported is rejected, so repeating
        // the same order number sends nothing.
        if (PayInfoHelper.hasReportSuccessOrder(cpOrderNo)) { // 已经上报过的支付成功订单无需再次上报
            ReunionLog.error(
                    String.format("reportEventInfullSuccess fail, this order has report event of infullSuccess, cpOrderNo is : %s !",
                            cpOrderNo));
            return;
        }

        try {
            // A null props is replaced by a fresh object. A non-null props is changed in place by
            // the channelPayType put, which happens only when channelPayType is non-blank.
            JSONObject argProps = props;
            if (props == null) {
                argProps = new JSONObject();
            }

            if (!CommonUtil.isBlank(channelPayType))
                argProps.put("channelPayType", channelPayType);

            // The value returned by getDyTransUserInfo replaces argProps, so whatever that call
            // returns is exactly what gets reported.
            argProps = MediaCallbackHelper.getDyTransUserInfo(argProps);

            // The literal 0 and 1 sit in the positions that the other overload fills with
            // infullType and itemType.
            AdTrackManager.getInstance().reportInfullSuccessEvent(cpOrderNo, orderTime, productId, productName, 0, 1, count,
                    amount, argProps);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * 上报充值成功事件.
     * 
     * @param cpOrderNo         cp订单号
     * @param orderTime         订单成功时间
     * @param productId         商品id
     * @param productName       商品名称
     * @param amount            分
     * @param channelPayType    渠道传入的支付类型
     * @param props             额外属性
     * @param sendToServer      是否服务端上报
     */
    @BridgeMethod(funName = "reportEventInfullSuccess")
    public static void reportEventInfullSuccess(String cpOrderNo, long orderTime, String productId, String productName, int amount,
            String channelPayType, JSONObject props, boolean sendToServer) {
        // Stricter overload: it also requires non-blank productId and productName and an amount
        // above 0, so an amount of 0 or -100 stops here. Infull type, currency type and count come
        // from the order stored for cpOrderNo rather than from the caller.
        if (!ReunionSDK.checkSdkInited("reportEventInfullSuccess")) {
            return;
        }
        if (CommonUtil.isBlank(cpOrderNo)) {
            ReunionLog.error("reportEventInfullSuccess fail, cpOrderNo can not be null !");
            return;
        }
        if (CommonUtil.isBlank(productId)) {
            ReunionLog.error("reportEventInfullSuccess fail, productId can not be null !");
            return;
        }
        if (CommonUtil.isBlank(productName)) {
            ReunionLog.error("reportEventInfullSuccess fail, productName can not be null !");
            return;
        }
        if (amount <= 0) {
            ReunionLog.error("reportEventInfullSuccess fail, amount is error !");
            return;
        }
        if (PayInfoHelper.hasReportSuccessOrder(cpOrderNo)) { // 已经上报过的支付成功订单无需再次上报
            ReunionLog.error(
                    String.format("reportEventInfullSuccess fail, this order has report event of infullSuccess, cpOrderNo is : %s !",
                            cpOrderNo));
            return;
        }
//        cpOrderNo  下单时生成的cp订单号
//        orderTime  支付成功回调时间
//        productId  商品id
//        productName 商品名
//        amount      实际支付金额（分）
//        channelPayType 渠道传入的支付类型
//        props  额外属性
        try {
            // As in the other overload, null props is swapped for a new object, and a
            // caller-supplied object receives the added keys directly.
            JSONObject argProps = props;
            if (props == null) {
                argProps = new JSONObject();
            }
            // 设置支付类型
            if (!CommonUtil.isBlank(channelPayType))
                argProps.put("channelPayType", channelPayType);
            // A missing stored order only logs. A default OrderInfo is then used so that the event
            // is still sent, carrying that object's default platformOrderNo, types and count.
            OrderInfo orderInfo = PayInfoHelper.getAndResetSuccessOrder(cpOrderNo);
            if (orderInfo == null) {
                ReunionLog.error(String.format("successOrder not found, cpOrderNo : %s", cpOrderNo));
                orderInfo = new OrderInfo();
            }
            argProps.put("platformOrderNo", orderInfo.getPlatformOrderNo());
            int infullType = orderInfo.getInfullType() ;
            int itemType = orderInfo.getCurrencyType();
            int count = orderInfo.getCount();
            // getDyTransUserInfo runs after platformOrderNo is added, so its result carries that
            // key along with channelPayType.
            argProps = MediaCallbackHelper.getDyTransUserInfo(argProps);
            // The currency type read from the order is passed in the itemType position of
            // reportInfullSuccessEvent.
            AdTrackManager.getInstance().reportInfullSuccessEvent(cpOrderNo, orderTime, productId, productName, infullType, itemType, count, amount, argProps);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
    }


    /**
     * 上报充值成功事件.
     */
    @BridgeMethod(funName = "reportEventInfullSuccessV2")
    public static void reportEventInfullSuccessV2(String cpOrderNo, long orderTime, String productId, String productName, int amount, JSONObject props) {
        // Only initialisation and cpOrderNo are checked. There is no duplicate-order check, and
        // the call fills the three integer slots (infullType, itemType and count in the other
        // overloads) with the fixed values 0, 1 and 1.
        if(!ReunionSDK.checkSdkInited("reportEventInfullSuccessV2")) {
            return;
        }
        if (CommonUtil.isBlank(cpOrderNo)) {
            ReunionLog.error("reportEventInfullSuccessV2 fail, cpOrderNo can not be null !");
            return;
        }
        // A null props becomes a new empty object, so AdTrackManager always receives a non-null
        // props here.
        JSONObject p = props;
        if (props == null) {
            p = new JSONObject();
        }
        AdTrackManager.getInstance().reportInfullSuccessV2Event(cpOrderNo, orderTime, productId, productName, 0, 1, 1, amount, p);
    }

    /**
     * Login without an openId. It binds push with an empty openId and reports the fixed literals
     * "-500", 0, true, true and 18 in the slots that the openId path fills from the cached user.
     * The cached cpUserId is never touched.
     */
    @BridgeMethod(alias = "reportEventLoginNoOpenId", funName = "reportEventLogin")
    public static void reportEventLogin(int cpUserId, long loginTime, long createTime, long serverTime, JSONObject props) {
        if (!ReunionSDK.checkSdkInited("reportEventLogin")) {
            return;
        }
        PushHelper.bindUserService(cpUserId, "");
        AdTrackManager.getInstance().reportGameLoginEvent(cpUserId, "-500", 0, loginTime,
                true, true, 18, createTime, serverTime, props);
    }

    /** 上报登录事件. */
    @BridgeMethod(alias = "reportEventLoginWithOpenId", funName = "reportEventLogin")
    public static void reportEventLogin(int cpUserId, String openId, long loginTime, long createTime, long serverTime,
            JSONObject props) {
        if (!ReunionSDK.checkSdkInited("reportEventLogin")) {
            return;
        }
        // Push is bound on both branches. Without a cached user it binds with an empty openId and
        // returns without reporting.
        UserAuthInfo userAuthInfo = UserAuthHelper.getUserAuthInfo();
        if (userAuthInfo == null) {
            PushHelper.bindUserService(cpUserId, "");
            ReunionLog.error("reportEventLogin fail, user has not login!");
            return;
        }
        PushHelper.bindUserService(cpUserId, userAuthInfo.getOpenId());
        // Only an openId equal to the logged-in user's openId proceeds. applyLoginCpUserId runs
        // first with regFlag 0 (the register path passes 1). Even if it returns early, for example
        // on a duplicate or non-positive id, the login event below is still sent.
        if (!CommonUtil.isBlank(openId) && openId.equals(UserAuthHelper.getUserOpenId())) {
            applyLoginCpUserId(cpUserId, 0, loginTime, serverTime);

            // Uses the userAuthInfo read before applyLoginCpUserId together with the cpUserId
            // argument. identityFlag and adultFlag become booleans by comparison with 1, so an
            // adultFlag of 2 reports as false.
            AdTrackManager.getInstance().reportGaiaLoginEvent(cpUserId, userAuthInfo.getOpenId(), userAuthInfo.getUserId(),
                    userAuthInfo.getUserName(), userAuthInfo.getLoginType(), loginTime, 1 == userAuthInfo.getIdentityFlag(),
                    1 == userAuthInfo.getAdultFlag(), userAuthInfo.getAge(), createTime, serverTime, props);
            // This runs only on the matched-openId path, after the login event has been sent.
            MediaCallbackHelper.handleDyZhuanDuanAddiction();

            return;
        }
        // Reached for a blank openId or one that differs from the cached openId. Push has already
        // been bound at this point, but no event is reported.
        ReunionLog.error("reportEventLogin fail, param openId is null or not equals to current openId!");
    }

    /** 上报注册事件. */
    @BridgeMethod(funName = "reportEventRegister")
    public static void reportEventRegister(int cpUserId, long createTime, JSONObject props) {
        if (!ReunionSDK.checkSdkInited("reportEventRegister")) {
            return;
        }
        // OpenId-less register: the same fixed "-500" and 0 as the openId-less login, with no
        // cached state read or written.
        AdTrackManager.getInstance().reportGameRegisterEvent(cpUserId, "-500", 0,
                createTime, props);
    }

    /** 上报注册事件. */
    @BridgeMethod(funName = "reportEventRegister")
    public static void reportEventRegister(int cpUserId, String openId, long createTime, JSONObject props) {
        if (!ReunionSDK.checkSdkInited("reportEventRegister")) {
            return;
        }
        if (!CommonUtil.isBlank(openId) && openId.equals(UserAuthHelper.getUserOpenId())) {
            // Registration passes regFlag 1 and uses createTime for both the login and server time
            // arguments.
            applyLoginCpUserId(cpUserId, 1, createTime, createTime);

            // The auth info is read after applyLoginCpUserId, so the reported cpUserId is the
            // cached one. It matches the argument only when that call stored it or it was already
            // equal. For example, cpUserId 0 is refused there, and the previously cached id is
            // sent.
            UserAuthInfo userAuthInfo = UserAuthHelper.getUserAuthInfo();
            if (userAuthInfo == null) {
                ReunionLog.error("reportEventRegister fail, user has not login!");
                return;
            }
            AdTrackManager.getInstance().reportGaiaRegisterEvent(userAuthInfo.getCpUserId(), userAuthInfo.getOpenId(),
                    userAuthInfo.getUserId(), userAuthInfo.getUserName(), userAuthInfo.getRegType(), createTime, props);
            return;
        }
        ReunionLog.error("reportEventRegister fail, param openId is null or not equals to current openId!");
    }

    /** 上报角色登录事件. */
    @BridgeMethod(funName = "reportEventRoleLogin")
    public static void reportEventRoleLogin(Activity activity, String roleId, String roleName, int zoneId,
            String rolePrivilegeLevel, String roleParty, String vipLevel, long eventTime, long createTime, int sex,
            JSONObject props) {
        // Role-login entry point with RoleEvent.LOGIN and the logging listener. All argument
        // checks happen in reportRoleEvent.
        if (!ReunionSDK.checkSdkInited("reportEventRoleLogin")) {
            return;
        }
        ReunionGameRoleListener listener = createRoleListener("reportEventRoleLogin");
        reportRoleEvent(activity, listener, RoleEvent.LOGIN, roleId, roleName, zoneId, rolePrivilegeLevel, roleParty, vipLevel,
                eventTime, createTime, sex, props);
    }

    /** 上报角色登出事件. */
    @BridgeMethod(funName = "reportEventRoleLogout")
    public static void reportEventRoleLogout(Activity activity, String roleId, String roleName, int zoneId,
            String rolePrivilegeLevel, String roleParty, String vipLevel, long eventTime, long createTime, int sex,
            JSONObject props) {
        // Role-logout entry point with RoleEvent.LOGOUT and the logging listener. All argument
        // checks happen in reportRoleEvent.
        if (!ReunionSDK.checkSdkInited("reportEventRoleLogout")) {
            return;
        }
        ReunionGameRoleListener listener = createRoleListener("reportEventRoleLogout");
        reportRoleEvent(activity, listener, RoleEvent.LOGOUT, roleId, roleName, zoneId, rolePrivilegeLevel, roleParty, vipLevel,
                eventTime, createTime, sex, props);
    }

    /** 上报角色等级事件. */
    @BridgeMethod(funName = "reportEventRoleSet")
    public static void reportEventRoleSet(Activity activity, String roleId, String roleName, int zoneId,
            String rolePrivilegeLevel, String roleParty, String vipLevel, long eventTime, long createTime, int sex,
            JSONObject props) {
        // Although this method is exposed as reportEventRoleSet, it reports RoleEvent.LEVEL_UP
        // through the shared role path.
        if (!ReunionSDK.checkSdkInited("reportEventRoleSet")) {
            return;
        }
        ReunionGameRoleListener listener = createRoleListener("reportEventRoleSet");
        reportRoleEvent(activity, listener, RoleEvent.LEVEL_UP, roleId, roleName, zoneId, rolePrivilegeLevel, roleParty, vipLevel,
                eventTime, createTime, sex, props);
    }

    /**
     * 展示广告
     * 
     * @param activity 广告展示页面关联的界面对象
     * @param rewardAdId 广告ID,在无法获取广告ID时,可以传入funcId替代
     * @param listener 广告展示结果监听
     */
    public static void showRewardAd(final Activity activity, String rewardAdId, final GaiaShowRewardAdListener listener) {
        // Uses the same adapter, activity and listener checks as loadRewardAd. When any of them
        // fails, nothing is reported and no callback fires.
        if (AdapterHelper.getAdAdapter() == null && AdapterHelper.getGroMoreAdapter() == null) {
            ReunionLog.error("showRewardAd fail, current app's config is not support function of rewardAd, please check app's config !");
            return;
        }
        if (activity == null) {
            ReunionLog.error("showRewardAd fail, activity can not be null !");
            return;
        }
        if (listener == null) {
            ReunionLog.error("showRewardAd fail, showRewardAdListener can not be null !");
            return;
        }
        // 当传入的广告ID为空，则 rewardAdId 取默认值
        if (CommonUtil.isBlank(rewardAdId)) {
            rewardAdId = DefaultProvider.getDefaultValue();
            ReunionLog.warn(String.format("rewardFuncId is null, would use default funcId : %s !", rewardAdId));
        }
        // 从 appInfo 配置需查询rewardAd的id，如果查询不到则使用传入的id
        if (CommonUtil.isBlank(AppInfoHelper.getRewardAdId(rewardAdId))) {
            ReunionLog.debug(String.format("rewardFuncId(%s) is not exists, this rewardFuncId would be used as rewardAdId !",
                    rewardAdId));
        } else {
            String id = AppInfoHelper.getRewardAdId(rewardAdId);
            ReunionLog.debug(String.format("rewardFuncId(%s) is exists, this rewardAdId is : %s !", rewardAdId, id));
            rewardAdId = id;
        }

        // 上报orion事件
        OrionHelper.reportEvent("AdShowReq", buildRewardAdJson(rewardAdId));

        // Unlike load, the request event is reported through OrionHelper as "AdShowReq" rather
        // than through AdTrackManager. adId keeps the resolved id for the default props.
        final String adId = rewardAdId;
        // Show callbacks use the same wrapper order as load. Click, close, complete, show and skip
        // record AdTrackManager events, while error and reward go to OrionHelper.
        GaiaShowRewardAdListener listenerInner = new GaiaShowRewardAdListener() {

            @Override
            public void onAdClick(JSONObject props) {
                ReunionLog.i("showRewardAd click.");
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                // 广告点击埋点
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_CLICK.getAdEvent(), System.currentTimeMillis(), props);
                listener.onAdClick(props);
                
                // Clicks are tracked as AD_CLICK and bridged with REWARD_AD_CLICK, carrying the
                // props text.
                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_CLICK.getCode(), props.toString());
            }

            @Override
            public void onAdClosed(JSONObject props) {
                ReunionLog.i("showRewardAd closed.");
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                // 上报广告关闭埋点
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_CLOSE.getAdEvent(), System.currentTimeMillis(), props);
                listener.onAdClosed(props);
                
                // Normal close records AD_CLOSE without an isSkipped key, which is how tracking
                // tells it apart from onAdSkipped.
                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_CLOSE.getCode(), props.toString());
            }

            @Override
            public void onAdComplete(JSONObject props) {
                ReunionLog.i("showRewardAd complete.");
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                // 上报广告达成埋点
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_REWARD_COMPLETE.getAdEvent(), System.currentTimeMillis(),
                        props);
                listener.onAdComplete(props);

                // Completion is recorded as AD_REWARD_COMPLETE before the caller's listener runs,
                // then bridged with REWARD_AD_COMPLETE.
                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_COMPLETE.getCode(), props.toString());
            }

            @Override
            public void onAdError(int errorCode, String errorMsg, JSONObject props) {
                ReunionLog.error(String.format(Locale.getDefault(), "showRewardAd error, errorCode : %d, errorMsg : %s.", errorCode,
                        errorMsg));
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                try {
                    // The failure reason goes into props before the Orion "AdError" report. The
                    // errorCode and errorMsg keys are added only after the caller's listener has
                    // run, on the same object, so the listener sees props without them.
                    props.put(EventType.toPubEventName("FailReasonType"), 0);
                    props.put(EventType.toPubEventName("FailReason"),
                            String.format(Locale.getDefault(), "errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                // 上报orion事件
                OrionHelper.reportEvent("AdError", props);

                listener.onAdError(errorCode, errorMsg, props);

                try {
                    props.put("errorCode", errorCode);
                    props.put("errorMsg", errorMsg);
                } catch (Exception ee) {
                    ReunionLog.printStackTrace(ee);
                }

                // The bridge text includes both the failure reason keys and the errorCode and
                // errorMsg added just above.
                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_ERROR.getCode(), props.toString());
            }

            @Override
            public void onAdReward(GaiaAdReward reward, JSONObject props) {
                ReunionLog.i("showRewardAd reward.");
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                // 上报orion事件
                OrionHelper.reportEvent("AdReward", props);

                listener.onAdReward(reward, props);

                try {
                    // The reward is serialised into props after the caller's listener has run. Any
                    // exception here, including one from a null reward, is logged, and the
                    // callback still fires without the adReward key.
                    props.put("adReward", reward.toJsonObject());
                } catch (Exception ee) {
                    ReunionLog.printStackTrace(ee);
                }

                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_REWARD.getCode(), props.toString());
            }

            @Override
            public void onAdShow(JSONObject props) {
                ReunionLog.i("showRewardAd show.");
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                // 上报广告展示埋点
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_SHOW.getAdEvent(), System.currentTimeMillis(), props);
                listener.onAdShow(props);

                // Shows are recorded as AD_SHOW, then passed to the caller's listener and bridged
                // with REWARD_AD_SHOW.
                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_SHOW.getCode(), props.toString());
            }

            @Override
            public void onAdSkipped(JSONObject props) {
                ReunionLog.i("showRewardAd skipped.");
                if (props == null) {
                    props = buildRewardAdJson(adId);
                }
                try {
                    // isSkipped 1 is set before recording AD_CLOSE, the same event onAdClosed
                    // records. The key distinguishes the two in tracking, while the bridge gets
                    // the separate REWARD_AD_SKIPPED code.
                    props.put("isSkipped", 1);
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                // 上报广告关闭埋点
                AdTrackManager.getInstance().reportCustomEvent(AdEvent.AD_CLOSE.getAdEvent(), System.currentTimeMillis(), props);
                listener.onAdSkipped(props);

                CallbackHolder.callback.onComplete(ResultCode2.REWARD_AD_SKIPPED.getCode(), props.toString());
            }
        };
        // As in load, the getGroMoreAdapter adapter is used whenever it exists. Otherwise the
        // other adapter is used, and the trailing log covers the case where both getters now
        // return null.
        if (AdapterHelper.getGroMoreAdapter() != null) {
            AdapterHelper.getGroMoreAdapter().showRewardAd(activity, rewardAdId, listenerInner);
            return;
        }
        if (AdapterHelper.getAdAdapter() != null) {
            AdapterHelper.getAdAdapter().showRewardAd(activity, rewardAdId, listenerInner);
            return;
        }
        ReunionLog.error("showRewardAd fail, AdAdapter or GroMoreAdapter is not exists !");
    }
}

/*
 * Exposes the static entry points a host app calls to set up this event-reporting SDK and to
 * report app lifecycle, account, role, payment, ad and custom events. The expected order is
 * onApplicationCreate, then loadConfig, then initOrion once loadConfig's success callback has
 * fired. loadConfig fills the shared OrionData state step by step and sets initOrionFinished only
 * in an asynchronous chain that runs after the server config request and the cert check. Most
 * report methods check that flag, check their arguments with helpers that throw
 * OrionIllegalParameterException, build an event data object and pass it to asyncSendEventMsg from
 * OrionEventSender. Some also forward to MediaReportHelper, MediaHelper or TapTapAdapterHelper,
 * and every parameter error is caught and logged rather than thrown to the caller.
 */
package com.evlato.orion.sdk.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.evlato.orion.sdk.core.adapter.helper.MediaHelper;
import com.evlato.orion.sdk.core.adapter.helper.MediaReportHelper;
import com.evlato.orion.sdk.core.adapter.helper.TapTapAdapterHelper;
import com.evlato.orion.sdk.core.config.AdConfig;
import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.core.listener.InitOrionCallback;
import com.evlato.orion.sdk.core.listener.MsaCertListener;
import com.evlato.orion.sdk.core.utils.BooleanHelper;
import com.evlato.orion.sdk.data.accounts.AccountData;
import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.data.events.EventName;
import com.evlato.orion.sdk.data.events.custom.AppExitEventData;
import com.evlato.orion.sdk.data.events.custom.AppStartEventData;
import com.evlato.orion.sdk.data.events.custom.BindMobileEventData;
import com.evlato.orion.sdk.data.events.custom.CreateRoleEventData;
import com.evlato.orion.sdk.data.events.custom.CustomEventData;
import com.evlato.orion.sdk.data.events.custom.IdentityEventData;
import com.evlato.orion.sdk.data.events.custom.InfullCancelEventData;
import com.evlato.orion.sdk.data.events.custom.InfullRequestEventData;
import com.evlato.orion.sdk.data.events.custom.InfullSuccessEventData;
import com.evlato.orion.sdk.data.events.custom.LoginEventData;
import com.evlato.orion.sdk.data.events.custom.LogoutEventData;
import com.evlato.orion.sdk.data.events.custom.RegisterEventData;
import com.evlato.orion.sdk.data.events.custom.RoleLoginEventData;
import com.evlato.orion.sdk.data.events.custom.RoleLogoutEventData;
import com.evlato.orion.sdk.data.events.custom.RoleSetEventData;
import com.evlato.orion.sdk.data.global.AppInfo;
import com.lanrelor.reunion.core.constant.AdConstant;
import com.evlato.sdk.core.encrypt.RsaEncryptHelper;
import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;
import com.evlato.sdk.core.logic.bean.GameTransUserInfo;
import com.evlato.sdk.core.logic.helper.SdkInfoHelper;
import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.SignUtil;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总的API类
 */
public class OrionAPI extends OrionEventSender {

  /**
   * Set to true only inside loadConfig's MsaCertListener, after the server config and cert steps
   * finish. It is volatile so that a write from that asynchronous callback becomes visible to
   * threads that call the report methods.
   */
  private static volatile boolean initOrionFinished = false;

  /**
   * User info cached across reportEventCustomTransAddition calls. It is replaced only when it is
   * null or when an incoming non-blank dyOpenId or dyUnionId differs from the cached one, so later
   * calls can omit those ids and still get them filled in.
   */
  private static GameTransUserInfo mTransUserInfo;

  /**
   * Rejects platformUserId below 1, so 0 fails here even though cpUserId 0 passes
   * checkGameUserParams. Rejects authUserId when StringHelper.isRealEmpty reports it empty. The
   * gaia report methods pass gaiaChannel as platformUserId and gaiaUserId as authUserId.
   */
  private static void checkGaiaUserParams(int platformUserId, String authUserId)
      throws OrionIllegalParameterException {
    if (platformUserId < 1) {
      throw new OrionIllegalParameterException(
          String.format("platformUserId(%s) is invalid.", platformUserId));
    }
    if (StringHelper.isRealEmpty(authUserId)) {
      throw new OrionIllegalParameterException("authUserId isEmpty.");
    }
  }

  /**
   * loginType 0 is accepted and only negative values fail. loginTime must pass
   * DateHelper.isValidTimestamp.
   */
  private static void checkGameLoginParams(int loginType, long loginTime)
      throws OrionIllegalParameterException {
    if (loginType < 0) {
      throw new OrionIllegalParameterException(
          String.format("loginType(%s) is invalid.", loginType));
    }
    if (!DateHelper.isValidTimestamp(loginTime)) {
      throw new OrionIllegalParameterException(
          String.format("loginTime(%s) is invalid.", loginTime));
    }
  }

  /**
   * Unlike loginTime, each of these two times may be exactly 0; any other value must pass
   * isValidTimestamp. For example, lastGameLoginTime 0 with a valid gameRegTime passes.
   */
  private static void checkGameTimeParams(long lastGameLoginTime, long gameRegTime)
      throws OrionIllegalParameterException {
    if (!DateHelper.isValidTimestamp(lastGameLoginTime) && 0L != lastGameLoginTime) {
      throw new OrionIllegalParameterException(
          String.format("lastGameLoginTime(%s) is invalid.", lastGameLoginTime));
    }
    if (!DateHelper.isValidTimestamp(gameRegTime) && 0L != gameRegTime) {
      throw new OrionIllegalParameterException(
          String.format("gameRegTime(%s) is invalid.", gameRegTime));
    }
  }

  /**
   * cpUserId 0 is accepted and negatives are rejected. userName must not be empty by
   * StringHelper.isRealEmpty.
   */
  private static void checkGameUserParams(int cpUserId, String userName)
      throws OrionIllegalParameterException {
    if (cpUserId < 0) {
      throw new OrionIllegalParameterException(String.format("cpUserId(%s) is invalid.", cpUserId));
    }
    if (StringHelper.isRealEmpty(userName)) {
      throw new OrionIllegalParameterException("userName isEmpty.");
    }
  }

  /**
   * Same shape as checkGameLoginParams: regType 0 is allowed, and regTime must be a valid
   * timestamp with no 0 exception.
   */
  private static void checkRegisterParams(int regType, long regTime)
      throws OrionIllegalParameterException {
    if (regType < 0) {
      throw new OrionIllegalParameterException(String.format("regType(%s) is invalid.", regType));
    }
    if (!DateHelper.isValidTimestamp(regTime)) {
      throw new OrionIllegalParameterException(String.format("regTime(%s) is invalid.", regTime));
    }
  }

  /**
   * Used by the exit and role report methods. The thrown message is logged by their catch blocks.
   */
  private static void checkTime(long time) throws OrionIllegalParameterException {
    if (!DateHelper.isValidTimestamp(time)) {
      throw new OrionIllegalParameterException(String.format("time:%s is invalid.", time));
    }
  }

  /**
   * Variant used by the custom-event paths. It puts the event name into the message, so the logged
   * error shows which custom event had the bad time.
   */
  private static void checkTime(long time, String eventName) throws OrionIllegalParameterException {
    if (!DateHelper.isValidTimestamp(time)) {
      throw new OrionIllegalParameterException(
          String.format("time : %d is invalid, eventName : %s", time,
              eventName));
    }
  }

  /**
   * 获取oaid
   *
   * @return oaid
   */
  public static String getOaid() {
    // Before initialisation finishes, this returns an empty string instead of reading OrionData's
    // device ids, and logs an error.
    if (!initOrionFinished) {
      LogHelper.error("getOaid fail, orion sdk not initialized.");
      return "";
    }
    return OrionData.getDeviceIds().getOaid();
  }

  public static String getClientId() {
    // Same guard as getOaid: an empty string and an error log until initOrionFinished is true.
    if (!initOrionFinished) {
      LogHelper.error("getClientId fail, orion sdk not initialized.");
      return "";
    }
    return OrionData.getDeviceIds().getClientId();
  }

  /**
   * 获取当前渠道
   */
  public static int getMediaId() {
    // Not guarded by initOrionFinished. It returns whatever OrionData holds at the time, even
    // before loadConfig completes.
    return OrionData.getMediaId();
  }

  public static void initOrion(int mediaId, int ifCheck) {
    // initOrion must run after loadConfig's onSuccess. Before that it only logs, so neither media
    // setup nor the app start event happens.
    if (!initOrionFinished) {
      LogHelper.error("initOrion fail, orion sdk not initialized.");
      return;
    }
    // Media setup runs before the app start event is queued. reportAppStartEvent checks the flag
    // again, which is already true here.
    initWebSocketServer(mediaId, ifCheck);
    // 上报启动事件
    reportAppStartEvent();
  }

  private static void initWebSocketServer(int mediaId, int ifCheck) {
    // ifCheck and mediaId are stored first so the media helpers called next can read them. Only
    // the pair ifCheck 0 with mediaId 1 takes queryMediaEvent. For example, (0,1) queries media
    // events, while (1,1) or (0,2) call initMedia.
    OrionData.setIfCheck(ifCheck, mediaId);
    if (ifCheck == 0 && mediaId == 1) {
      MediaHelper.queryMediaEvent(OrionData.getContext());
    } else {
      MediaHelper.initMedia(OrionData.getContext());
    }
  }

  /**
   * 主要处理内部数据
   *
   * @param object object必须是com.track.orion.sdk.data.global.AppInfo类型
   */
  public static void loadConfig(Context context, Object object, InitOrionCallback callback) {
    // A repeat call after initialisation has completed is refused through callback.onFailure
    // rather than by throwing.
    if (initOrionFinished) {
      callback.onFailure("orionSdk had init finished, don't init again!!!", null);
      return;
    }
    Object tempObj = object;
    // The parameter is typed Object, so anything that is not an AppInfo, including null, is
    // reported through onFailure and nothing is initialised.
    if (!(tempObj instanceof AppInfo)) {
      callback.onFailure("object 必须是 com.evlato.orion.sdk.data.global.AppInfo 类型", null);
      return;
    }
    AppInfo appInfo = (AppInfo) tempObj;
    // The OrionData steps run synchronously in this order. An OrionIllegalParameterException from
    // any of them skips the remaining steps, including the server time fetch and the async config
    // request.
    try {
      // 必须先初始化
      OrionData.init(context);
      // 初始化各个基础数据
      // 初始化发行数据
      OrionData.initPublishData(appInfo.getChannelId(), appInfo.getSecondaryChannelId() + "",
          appInfo.getChannelSdkVersion(), appInfo.getReunionSdkVersion(), appInfo.getPkgId());
      // 初始化app数据
      OrionData.initAppData(appInfo);
      // 初始化本地缓存数据库相关
      OrionData.initCacheSystem();
      // 加载广告配置策略
      OrionData.initAdConfigData();
      // 初始化handler相关
      OrionData.initHandlerManager();
      OrionData.initLastAppBaseData();
      // 异步请求服务器时间
      ServerTimeManager.getInstance().fetchServerTimeAsync();
      // 初始化TapTap渠道
      TapTapAdapterHelper.init(context);
      // 等待异步请求SdkInfo完成后初始化设备相关的数据
      MsaCertListener listener = () -> {
        // 初始化设备相关的数据  这个是oaid的
        OrionData.initDeviceData();
        // The flag is set before onSuccess, so code in the host's success callback can immediately
        // call initOrion and the report methods.
        initOrionFinished = true;
        callback.onSuccess();
      };
      // 服务端的配置文件请求
      SdkInfoHelper.initServerSdkConfig(() -> OrionData.checkMsaCert(context, listener));
    } catch (OrionIllegalParameterException e) {
      // Only parameter errors thrown synchronously above reach this catch. Work done later in the
      // asynchronous callbacks is outside this try block.
      callback.onFailure("initOrion param error, %s", e);
    }
  }

  /**
   * Private and called only from initOrion. The event always carries controlActivateCallback 0 in
   * a fresh extraInfo, and it uses the device clock rather than a server time.
   */
  private static void reportAppStartEvent() {
    if (!initOrionFinished) {
      LogHelper.error("report appStart event fail, orion sdk not init.");
      return;
    }
    try {
      // The same millisecond value serves as both the event time and the start time inside
      // AppStartEventData.
      long startTime = System.currentTimeMillis();
      AppStartEventData eventData = new AppStartEventData(startTime);
      JSONObject extraInfo = new JSONObject();
      extraInfo.put("controlActivateCallback", 0);
      asyncSendEventMsg(EventName.APP_START.getFormatName(), startTime, eventData, extraInfo);
    } catch (JSONException e) {
      LogHelper.error(String.format("report appStart event param json error, %s", e.getMessage()));
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report appStart event param error, %s", e.getMessage()));
    }
  }

  public static void onApplicationCreate(Application app) {
    // Loads the two configs and the package signature from the Application, then initialises
    // OrionData. There is no flag check here. loadConfig calls OrionData.init again with the
    // context it is given.
    OrionConfig.loadOrionConfig(app);
    AdConfig.loadAdConfig(app);
    SignUtil.initPckSh1Signature(app);
    OrionData.init(app);
  }

  /**
   * @param activity 操作所在的Activity
   */
  public static void onPause(Activity activity) {
    // Lifecycle calls made before initialisation finishes are dropped without logging.
    if (initOrionFinished) {
      MediaHelper.onPause(activity);
    }
  }

  /**
   * @param activity 操作所在的Activity
   */
  public static void onResume(Activity activity) {
    // Mirrors onPause: MediaHelper.onResume is forwarded only once initOrionFinished is true.
    if (initOrionFinished) {
      MediaHelper.onResume(activity);
    }
  }

  /**
   * This method has no initialisation check of its own. The statistics send goes through
   * reportCustomEvent's check, but the media callback and the TapTapAdapterHelper revenue report
   * after it run either way.
   */
  public static void reportAdEvent(String adEvent, int adChannel, String adType, String adUnitId,
      String ecpmInfo,
      long time, JSONObject extraInfo) {
    // adEvent is only checked for null. An empty string gets past this point and is then rejected
    // inside reportCustomEvent.
    if (adEvent == null) {
      LogHelper.error("reportAdEvent fail, adEvent can not be null!");
      return;
    }
    if (CommonUtil.isBlank(adType)) {
      LogHelper.error(String.format("reportAdEvent-%s fail, adType can not be null!", adEvent));
      return;
    }
    if (CommonUtil.isBlank(adUnitId)) {
      LogHelper.error(String.format("reportAdEvent-%s fail, adUnitId can not be null!", adEvent));
      return;
    }
    // 这些广告事件必须带ecpmInfo
    boolean mediaEcpmEvent =
        AdConstant.AdEvent.AD_LOAD_CACHE.getAdEvent().equals(adEvent)
            || AdConstant.AdEvent.AD_LOAD_SUCCESS.getAdEvent().equals(adEvent)
            || AdConstant.AdEvent.AD_SHOW.getAdEvent().equals(adEvent);
    // ecpmInfo is required only for the cache, load-success and show events. For example, AD_SHOW
    // with blank ecpmInfo logs and returns, while AD_REWARD_COMPLETE with blank ecpmInfo
    // continues.
    if (mediaEcpmEvent && CommonUtil.isBlank(ecpmInfo)) {
      LogHelper.error(String.format("reportAdEvent-%s fail, ecpmInfo can not be null!", adEvent));
      return;
    }
    // The reward-complete event always reports adType "AWARD". This override comes after the blank
    // check, so the caller must still pass a non-blank adType.
    if (AdConstant.AdEvent.AD_REWARD_COMPLETE.getAdEvent().equals(adEvent)) {
      adType = "AWARD";
    }
    // A non-null extraInfo from the caller is modified in place by the puts below.
    if (extraInfo == null) {
      extraInfo = new JSONObject();
    }
    try {
      extraInfo.put("adChannel", adChannel);
      extraInfo.put("adType", adType);
      extraInfo.put("adUnitId", adUnitId);
      // ecpmInfo is written into extraInfo only for the three events that required it above.
      if (mediaEcpmEvent) {
        extraInfo.put("ecpmInfo", ecpmInfo);
      }
    } catch (JSONException e) {
      LogHelper.printStackTrace(e);
    }
    // The ad event string itself becomes the custom event name for the statistics send.
    reportCustomEvent(adEvent, time, extraInfo);
    // 广告展示后回传媒体并上报TapTap广告收益
    if (AdConstant.AdEvent.AD_SHOW.getAdEvent().equals(adEvent)) {
      MediaReportHelper.handleMediaCallback(AdConstant.AdEvent.AD_SHOW, null, 0, 0,
          ecpmInfo, adChannel,
          adType);
      try {
        // ecpmInfo must parse as a JSON object. A parse failure is only logged and skips the
        // revenue report, and the media callback has already run by then.
        TapTapAdapterHelper.reportAdRevenue(adUnitId, new JSONObject(ecpmInfo));
      } catch (JSONException e) {
        LogHelper.printStackTrace(e);
      }
    }
  }

  public static void reportAppExitEvent(long time, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report app exit event fail, orion sdk not initialized.");
      return;
    }
    try {
      // An invalid exit time logs and sends nothing.
      checkTime(time);
      AppExitEventData data = new AppExitEventData();
      data.setExitTime(time);
      asyncSendEventMsg(EventName.APP_EXIT.getFormatName(), time, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report appExit event param error, %s", e.getMessage()));
    }
  }

  public static void reportCreateRoleEvent(String roleId, String roleName, long time,
      JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report createRole event fail, orion sdk not initialized.");
      return;
    }
    try {
      // The time is checked before setRoleInfo, so an invalid time leaves the stored role info
      // unchanged.
      checkTime(time);
      OrionData.setRoleInfo(roleId, roleName);
      CreateRoleEventData data = new CreateRoleEventData(roleId, roleName);
      asyncSendEventMsg(EventName.CREATE_ROLE.getFormatName(), time, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report createRole event param error, %s", e.getMessage()));
    }
  }

  public static void reportCustomEvent(String eventName, long time, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report custom event fail, orion sdk not initialized.");
      return;
    }
    try {
      // The time is checked before the name. If both are bad, only the time error is logged.
      checkTime(time, eventName);
      if (StringHelper.isRealEmpty(eventName)) {
        throw new OrionIllegalParameterException("custom eventName isEmpty.");
      }
      asyncSendEventMsg(eventName, time, new CustomEventData(), extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(
          String.format("report custom event param error, %s, eventName : %s", e.getMessage(),
              eventName));
    }
  }

  /**
   * Same checks as reportCustomEvent, but it returns the EventData from asyncSendEventMsg. It
   * returns null when not initialised or when the parameters are invalid, and
   * reportEventCustomTransAddition passes that result on to the media callback.
   */
  private static EventData reportCustomEventByResult(String eventName, long time,
      JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report custom event fail, orion sdk not initialized.");
      return null;
    }
    try {
      checkTime(time, eventName);
      if (StringHelper.isRealEmpty(eventName)) {
        throw new OrionIllegalParameterException("custom eventName isEmpty.");
      }
      return asyncSendEventMsg(eventName, time, new CustomEventData(), extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(
          String.format("report custom event param error, %s, eventName : %s", e.getMessage(),
              eventName));
      return null;
    }
  }

  public static void reportEventCustomAdAddition(String eventName, long time,
      JSONObject extraInfo) {
    // A blank eventName stops all three reports. Otherwise eventName is also copied into
    // extraInfo, and the same object goes to the statistics send, TapTapAdapterHelper and
    // MediaHelper.
    if (CommonUtil.isBlank(eventName)) {
      LogHelper.error("reportEventCustomAdAddition fail, eventName can not be null!");
      return;
    }
    if (extraInfo == null) {
      extraInfo = new JSONObject();
    }
    try {
      extraInfo.put("eventName", eventName);
    } catch (JSONException e) {
      LogHelper.printStackTrace(e);
    }
    // 统计事件
    reportCustomEvent(eventName, time, extraInfo);
    // TapTap上报
    TapTapAdapterHelper.reportEvent(eventName, extraInfo);
    // mediaApi上报
    MediaHelper.reportCustomAddiction(extraInfo);
  }

  public static void reportEventCustomTransAddition(String eventName, long time,
      JSONObject extraInfo) {
    if (CommonUtil.isBlank(eventName)) {
      LogHelper.error("reportEventCustomAdAddition fail, eventName can not be null!");
      return;
    }
    if (extraInfo == null) {
      extraInfo = new JSONObject();
    }
    LogHelper.log(
        String.format("handleMediaCallbackCustomTransAddiction Event is : %s, extraInfo : %s",
            eventName, extraInfo));

    // The "microgame_app_launch" event skips the user info checks and the statistics send, and
    // goes only to the media report.
    if ("microgame_app_launch".equals(eventName)) {
      // 小游戏启动事件直接上报给媒体
      MediaHelper.reportCustomAddiction(AdConstant.TransParams
          .generateMediaTransEventInfo("microgame_app_launch", extraInfo));
      return;
    }

    // 用户信息不存在或发生变化时重新创建mTransUserInfo
    String dyOpenId = extraInfo.optString("dyOpenId");
    String dyUnionId = extraInfo.optString("dyUnionId");
    // Rebuild example: with a cached dyOpenId "a", an incoming "" keeps the cache and an incoming
    // "b" rebuilds it. Rebuilding also takes transSourceAppId and cpUserId from this call's
    // extraInfo.
    if (mTransUserInfo == null
        || (CommonUtil.isNotBlank(dyOpenId) && !mTransUserInfo.getDyOpenId().equals(dyOpenId))
        || (CommonUtil.isNotBlank(dyUnionId)
        && !mTransUserInfo.getDyUnionId().equals(dyUnionId))) {
      mTransUserInfo =
          new GameTransUserInfo(extraInfo.optString("transSourceAppId"),
              dyOpenId, dyUnionId, extraInfo.optInt("cpUserId"));
    }
    // At least one of the two ids must be non-blank, and cpUserId must be positive. A missing
    // cpUserId reads as 0 from optInt, so it fails here.
    if (CommonUtil.isAllBlank(mTransUserInfo.getDyOpenId(), mTransUserInfo.getDyUnionId())
        || mTransUserInfo.getCpUserId() <= 0) {
      LogHelper.error(String
          .format(
              "handleMediaCallbackCustomTransAddiction fail, transSourceAppId , dyOpenId or cpUserId can not be null, mTransUserInfo : %s",
              mTransUserInfo));
      return;
    }
    try {
      // The cached values are written back into extraInfo. This way a call that omitted the ids
      // still sends them to both the statistics and media paths.
      extraInfo.put("transSourceAppId", mTransUserInfo.getTransSourceAppId());
      extraInfo.put("dyOpenId", mTransUserInfo.getDyOpenId());
      extraInfo.put("dyUnionId", mTransUserInfo.getDyUnionId());
    } catch (JSONException e) {
      LogHelper.printStackTrace(e);
    }
    // 统计事件使用extraInfo的深拷贝，避免与媒体回传共用同一对象
    EventData eventData = reportCustomEventByResult(eventName, time,
        CommonUtil.copyJSONObject(extraInfo));
    // 向媒体回传自定义数据
    MediaReportHelper.handleDyMediaCallback(AdConstant.TransEvent.checkTransEvent(eventName),
        extraInfo, eventData, mTransUserInfo);
  }

  public static void reportEventGameAdAddition(String actionType, int actionDepth, long time,
      JSONObject extraInfo) {
    // actionType and actionDepth are added to extraInfo, but the statistics event name is always
    // GAME_AD_ADDITION, not actionType.
    if (CommonUtil.isBlank(actionType)) {
      LogHelper.error("reportEventGameAdAddition fail, actionType can not be null!");
      return;
    }
    if (extraInfo == null) {
      extraInfo = new JSONObject();
    }
    try {
      extraInfo.put("actionType", actionType);
      extraInfo.put("actionDepth", actionDepth);
    } catch (JSONException e) {
      LogHelper.printStackTrace(e);
    }
    // 统计事件
    reportCustomEvent(AdConstant.AdEvent.GAME_AD_ADDITION.getAdEvent(), time, extraInfo);
    // mediaApi上报
    MediaReportHelper.handleMediaCallback(AdConstant.AdEvent.GAME_AD_ADDITION, actionType,
        actionDepth, 0, null, 0, null);
  }

  public static void reportGaiaLoginEvent(int cpUserId, String gaiaUserId, int gaiaChannel,
      String userName, int loginType,
      long loginTime, boolean isIdentity, boolean isAdult, int gameAge,
      long lastGameLoginTime, long gameRegTime, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report gaia login event fail, orion sdk not initialized.");
      return;
    }
    try {
      // All four checks run before any state changes, so invalid input leaves the stored user,
      // platform and login type untouched.
      checkGameUserParams(cpUserId, userName);
      checkGameLoginParams(loginType, loginTime);
      checkGameTimeParams(lastGameLoginTime, gameRegTime);
      checkGaiaUserParams(gaiaChannel, gaiaUserId);
      // These setters catch and log their own exceptions. A setter that rejects its value does not
      // stop the login event below from being sent.
      setCpUserId(cpUserId);
      setPublishPlatformUserInfo(gaiaUserId, gaiaChannel);
      setUserName(userName);
      AccountData.setLoginType(loginType);
      if (extraInfo == null) {
        extraInfo = new JSONObject();
      }
      LoginEventData data = new LoginEventData();
      data.setLoginTime(loginTime)
          .setLastGameLoginTime(lastGameLoginTime)
          .setGameRegTime(gameRegTime)
          .setLoginType(loginType)
          .setAge(gameAge)
          .setIdentity(BooleanHelper.booleanToInt(isIdentity))
          .setAdult(BooleanHelper.booleanToInt(isAdult))
          .setUserName(userName);
      asyncSendEventMsg(EventName.LOGIN.getFormatName(), loginTime, data, extraInfo);
      // TapTap登录
      TapTapAdapterHelper.setUser(cpUserId);
      // mediaApi上报
      MediaReportHelper.handleMediaCallback(AdConstant.AdEvent.LOGIN, null, 0, 0, null, 0, null);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report gaiaLogin event param error, %s", e.getMessage()));
    }
  }

  public static void reportGaiaRegisterEvent(int cpUserId, String gaiaUserId, int gaiaChannel,
      String userName, int regType,
      long regTime, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report gaia register event fail, orion sdk not initialized.");
      return;
    }
    try {
      // Same validation-then-set pattern as the gaia login, without the login time checks, and
      // with the platform info set after the user name.
      checkGameUserParams(cpUserId, userName);
      checkGaiaUserParams(gaiaChannel, gaiaUserId);
      checkRegisterParams(regType, regTime);
      setCpUserId(cpUserId);
      setUserName(userName);
      setPublishPlatformUserInfo(gaiaUserId, gaiaChannel);
      RegisterEventData data = new RegisterEventData(regTime, regType, userName);
      asyncSendEventMsg(EventName.REGISTER.getFormatName(), regTime, data, extraInfo);
      // mediaApi上报
      MediaReportHelper.handleMediaCallback(AdConstant.AdEvent.REGISTER, null, 0, 0, null, 0, null);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report gaiaRegister event param error, %s", e.getMessage()));
    }
  }

  /**
   * Same flow as reportGaiaLoginEvent but without the publish-platform user, and extraInfo is
   * passed on as given.
   */
  public static void reportGameLoginEvent(int cpUserId, String userName, int loginType,
      long loginTime, boolean isIdentity, boolean isAdult, int gameAge,
      long lastGameLoginTime, long gameRegTime, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report game login event fail, orion sdk not initialized.");
      return;
    }
    try {
      checkGameUserParams(cpUserId, userName);
      checkGameLoginParams(loginType, loginTime);
      checkGameTimeParams(lastGameLoginTime, gameRegTime);
      setCpUserId(cpUserId);
      setUserName(userName);
      AccountData.setLoginType(loginType);
      LoginEventData data = new LoginEventData();
      data.setLoginTime(loginTime)
          .setLastGameLoginTime(lastGameLoginTime)
          .setGameRegTime(gameRegTime)
          .setLoginType(loginType)
          .setAge(gameAge)
          .setIdentity(BooleanHelper.booleanToInt(isIdentity))
          .setAdult(BooleanHelper.booleanToInt(isAdult))
          .setUserName(userName);
      asyncSendEventMsg(EventName.LOGIN.getFormatName(), loginTime, data, extraInfo);
      // TapTap登录
      TapTapAdapterHelper.setUser(cpUserId);
      // mediaApi上报
      MediaReportHelper.handleMediaCallback(AdConstant.AdEvent.LOGIN, null, 0, 0, null, 0, null);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report gameLogin event param error, %s", e.getMessage()));
    }
  }

  public static void reportGameRegisterEvent(int cpUserId, String userName, int regType,
      long regTime, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report game register event fail, orion sdk not initialized.");
      return;
    }
    try {
      checkGameUserParams(cpUserId, userName);
      checkRegisterParams(regType, regTime);
      // This calls OrionData.setCpUserId directly, so its exception reaches the catch below and
      // cancels the event. The setCpUserId wrapper used in the login methods only logs instead.
      OrionData.setCpUserId(cpUserId);
      setUserName(userName);
      RegisterEventData data = new RegisterEventData(regTime, regType, userName);
      asyncSendEventMsg(EventName.REGISTER.getFormatName(), regTime, data, extraInfo);
      // mediaApi上报
      MediaReportHelper.handleMediaCallback(AdConstant.AdEvent.REGISTER, null, 0, 0, null, 0, null);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report gameRegister event param error, %s", e.getMessage()));
    }
  }

  public static void reportIdentityEvent(String identity, long time, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report identity event fail, orion sdk not initialized.");
      return;
    }
    try {
      // The time check is delegated to IdentityEventData rather than checkTime. encryptedIdCard
      // runs after setIdCard in the chain.
      IdentityEventData.checkIdentityTime(time);
      IdentityEventData data = new IdentityEventData();
      data.setIdentityTime(time)
          .setIdCard(identity)
          .encryptedIdCard();
      asyncSendEventMsg(EventName.IDENTITY_AUTH.getFormatName(), time, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report identity event param error, %s", e.getMessage()));
    }
  }

  public static void reportInfullCancelEvent(String orderId, long cancelTime, String goodsId,
      String goodsName,
      int goodsCategory, int currency, int goodsCount, int totalFee, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report infull cancel event fail, orion sdk not initialized.");
      return;
    }
    // No time check here. Any OrionIllegalParameterException from the setter chain ends up in the
    // catch and nothing is sent.
    try {
      InfullCancelEventData data = new InfullCancelEventData();
      data.setCpOrderNo(orderId)
          .setCancelTime(cancelTime)
          .setProductId(goodsId)
          .setProductName(goodsName)
          .setInfullType(goodsCategory)
          .setCurrencyType(currency)
          .setCount(goodsCount)
          .setAmount(totalFee);
      // cancelTime serves as both the data field and the event time.
      asyncSendEventMsg(EventName.INFULL_CANCEL.getFormatName(), cancelTime, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report infullCancel event param error, %s", e.getMessage()));
    }
  }

  public static void reportInfullRequestEvent(String orderId, long createTime, String goodsId,
      String goodsName,
      int goodsCategory, int currency, int goodsCount, int totalFee, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report infull request event fail, orion sdk not initialized.");
      return;
    }
    try {
      InfullRequestEventData data = new InfullRequestEventData();
      data.setCpOrderNo(orderId)
          .setCreateTime(createTime)
          .setProductId(goodsId)
          .setProductName(goodsName)
          .setInfullType(goodsCategory)
          .setCurrencyType(currency)
          .setCount(goodsCount)
          .setAmount(totalFee);
      // createTime is the event time for the request event.
      asyncSendEventMsg(EventName.INFULL_REQUEST.getFormatName(), createTime, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report infullRequest event param error, %s", e.getMessage()));
    }
  }

  public static void reportInfullSuccessEvent(String orderId, long successTime, String goodsId,
      String goodsName,
      int goodsCategory, int currency, int goodsCount, int totalFee, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report infull success event fail, orion sdk not initialized.");
      return;
    }
    try {
      InfullSuccessEventData data = new InfullSuccessEventData();
      data.setCpOrderNo(orderId)
          .setSuccessTime(successTime)
          .setProductId(goodsId)
          .setProductName(goodsName)
          .setInfullType(goodsCategory)
          .setCurrencyType(currency)
          .setCount(goodsCount)
          .setAmount(totalFee);
      // After the statistics send, the charge goes to TapTapAdapterHelper with the caller's
      // extraInfo, and totalFee is passed to the media callback as its amount argument.
      asyncSendEventMsg(EventName.INFULL_SUCCESS.getFormatName(), successTime, data, extraInfo);
      // TapTap充值
      TapTapAdapterHelper
          .reportCharge(orderId, goodsName, totalFee, currency, goodsCategory, extraInfo);
      // mediaApi上报
      MediaReportHelper
          .handleMediaCallback(AdConstant.AdEvent.INFULL_SUCCESS, null, 0, totalFee, null, 0, null);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report infullSuccess event param error, %s", e.getMessage()));
    }
  }

  public static void reportInfullSuccessV2Event(String orderId, long successTime, String goodsId,
      String goodsName,
      int goodsCategory, int currency, int goodsCount, int totalFee, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report infull success v2 event fail, orion sdk not initialized.");
      return;
    }
    try {
      InfullSuccessEventData data = new InfullSuccessEventData();
      data.setCpOrderNo(orderId)
          .setSuccessTime(successTime)
          .setProductId(goodsId)
          .setProductName(goodsName)
          .setInfullType(goodsCategory)
          .setCurrencyType(currency)
          .setCount(goodsCount)
          .setAmount(totalFee);
      // This is identical to reportInfullSuccessEvent apart from the V2 event name and the V2
      // media event constant.
      asyncSendEventMsg(EventName.INFULL_SUCCESS_V2.getFormatName(), successTime, data, extraInfo);
      // TapTap充值
      TapTapAdapterHelper
          .reportCharge(orderId, goodsName, totalFee, currency, goodsCategory, extraInfo);
      // mediaApi上报
      MediaReportHelper
          .handleMediaCallback(AdConstant.AdEvent.INFULL_SUCCESS_V2, null, 0, totalFee, null, 0,
              null);
    } catch (OrionIllegalParameterException e) {
      LogHelper
          .error(String.format("report infullSuccessV2 event param error, %s", e.getMessage()));
    }
  }

  public static void reportLogoutEvent(long logoutTime, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report logout event fail, orion sdk not initialized.");
      return;
    }
    try {
      LogoutEventData data = new LogoutEventData();
      // The login type comes from AccountData, as set by the most recent login report, not from a
      // parameter.
      data.setLoginType(AccountData.getLoginType())
          .setLogoutTime(logoutTime);
      asyncSendEventMsg(EventName.LOGOUT.getFormatName(), logoutTime, data, extraInfo);
      // TapTap登出
      TapTapAdapterHelper.clearUser();
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report logout event param error, %s", e.getMessage()));
    }
  }

  public static void reportMobileBindEvent(String mobile, long bindTime, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report mobile bind event fail, orion sdk not initialized.");
      return;
    }
    try {
      // The number and bind time are checked before encryption. The event data carries only the
      // RSA ciphertext of the number, made with the key from OrionConfig.getMsk and encoded as a
      // Base64 string.
      BindMobileEventData.checkMobile(mobile);
      BindMobileEventData.checkBindTime(bindTime);
      String encryptedMobile = (String) RsaEncryptHelper.encryptWithPublicKey(mobile,
          ToEncryptDataType.String,
          OrionConfig.getMsk(),
          EncryptResultDataType.Base64String);
      BindMobileEventData data = new BindMobileEventData();
      data.setMobile(encryptedMobile).setBindTime(bindTime);
      asyncSendEventMsg(EventName.BIND_PHONE.getFormatName(), bindTime, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report mobileBind event param error, %s", e.getMessage()));
    }
  }

  public static void reportRoleLoginEvent(String roleId, String roleName, long time,
      JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report roleLogin event fail, orion sdk not initialized.");
      return;
    }
    try {
      checkTime(time);
      // Like reportCreateRoleEvent, the time is checked first and the role info is stored before
      // sending.
      OrionData.setRoleInfo(roleId, roleName);
      RoleLoginEventData data = new RoleLoginEventData(roleId, roleName);
      asyncSendEventMsg(EventName.ROLE_LOGIN.getFormatName(), time, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report roleLogin event param error, %s", e.getMessage()));
    }
  }

  public static void reportRoleLogoutEvent(long time, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report roleLogout event fail, orion sdk not initialized.");
      return;
    }
    try {
      checkTime(time);
      // The role id and name come from AccountData rather than from parameters.
      RoleLogoutEventData data = new RoleLogoutEventData(AccountData.getRoleId(),
          AccountData.getRoleName());
      asyncSendEventMsg(EventName.ROLE_LOGOUT.getFormatName(), time, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report roleLogout event param error, %s", e.getMessage()));
    }
  }

  public static void reportRoleSetEvent(long time, JSONObject extraInfo) {
    if (!initOrionFinished) {
      LogHelper.error("report roleSet event fail, orion sdk not initialized.");
      return;
    }
    try {
      checkTime(time);
      // A null or empty extraInfo is rejected. The event's only payload is extraInfo.
      if (extraInfo == null || extraInfo.length() == 0) {
        throw new OrionIllegalParameterException("second param isNull");
      }
      // If either key is present, both values are updated, and a missing one becomes the string
      // "-500". For example, {"roleId":"7"} stores roleId "7" and roleName "-500".
      if (extraInfo.has("roleId") || extraInfo.has("roleName")) {
        OrionData.setRoleInfo(
            extraInfo.optString("roleId", String.valueOf(-500)),
            extraInfo.optString("roleName", String.valueOf(-500)));
      }
      RoleSetEventData data = new RoleSetEventData();
      asyncSendEventMsg(EventName.ROLE_SET.getFormatName(), time, data, extraInfo);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("report roleSet event param error, %s", e.getMessage()));
    }
  }

  /**
   * Public wrapper that logs errors instead of throwing. The gaia login and register methods rely
   * on it for this.
   */
  public static void setCpUserId(int cpUserId) {
    if (!initOrionFinished) {
      LogHelper.error("set cp userId fail, orion sdk not initialized.");
      return;
    }
    try {
      OrionData.setCpUserId(cpUserId);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("setCpUserId param error, %s", e.getMessage()));
    }
  }

  public static void setPublishPlatformUserInfo(String authUserId, int platformUserId) {
    if (!initOrionFinished) {
      LogHelper.error("set publish platform userInfo fail, orion sdk not initialized.");
      return;
    }
    try {
      // The arguments are passed to OrionData in the opposite order from this method's own
      // parameters.
      OrionData.setPublishUserInfo(platformUserId, authUserId);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(
          String.format("set publish platform userInfo param error, %s", e.getMessage()));
    }
  }

  /**
   * No initialisation check, so the server URLs can be set at any time and go straight to
   * OrionConfig.
   */
  public static void setServerUrls(String defaultUrl, String... otherUrl) {
    OrionConfig.setServerUrls(defaultUrl, otherUrl);
  }

  public static void setUserName(String userName) {
    if (!initOrionFinished) {
      LogHelper.error("set userName fail, orion sdk not initialized.");
      return;
    }
    try {
      // Values that AccountData rejects are logged here and not thrown to the caller.
      AccountData.setUserName(userName);
    } catch (OrionIllegalParameterException e) {
      LogHelper.error(String.format("setUserName param error, %s", e.getMessage()));
    }
  }
}

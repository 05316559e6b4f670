/*
 * Central static state for building analytics events. init(Application) must come first because
 * getContext reads it, and init(Context) must precede every method that checks mEventDataInit. The
 * init methods fill the global config classes and one shared event part each (CP, publish, ad,
 * device). generateEventData then stamps each new event under mLock with the session id, a running
 * sequence number and references to those shared parts, while copyEventData rebuilds an event from
 * protobuf bytes. The user and role setters update both AccountData and the shared CP or publish
 * part, so later events carry the new values.
 */
package com.evlato.orion.sdk.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.evlato.orion.core.proto.EventMsg;
import com.evlato.orion.sdk.core.adapter.helper.ChannelAdapterHelper;
import com.evlato.orion.sdk.core.adapter.helper.MediaAdapterHelper;
import com.evlato.orion.sdk.core.adapter.helper.OaidCertificateHelper;
import com.evlato.orion.sdk.core.config.AdConfig;
import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.core.listener.MsaCertListener;
import com.evlato.orion.sdk.core.utils.BooleanHelper;
import com.evlato.orion.sdk.core.utils.OrionDeviceHelper;
import com.evlato.orion.sdk.data.accounts.AccountData;
import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.data.events.preset.EventAdData;
import com.evlato.orion.sdk.data.events.preset.EventCpData;
import com.evlato.orion.sdk.data.events.preset.EventDeviceData;
import com.evlato.orion.sdk.data.events.preset.EventPublishData;
import com.evlato.orion.sdk.data.global.AdConfigData;
import com.evlato.orion.sdk.data.global.AppConfigData;
import com.evlato.orion.sdk.data.global.AppInfo;
import com.evlato.orion.sdk.data.global.CpConfigData;
import com.evlato.orion.sdk.data.global.PublishConfigData;
import com.evlato.sdk.core.adapter.IMsaCertListener;
import com.evlato.sdk.core.anti.EmulatorDetectHelper;
import com.evlato.sdk.core.anti.EnvironmentHelper;
import com.evlato.sdk.core.app.AppBaseInfo;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.cache.SharedPref;
import com.evlato.sdk.core.device.ClientIdHelper;
import com.evlato.sdk.core.device.DeviceHelper;
import com.evlato.sdk.core.device.DeviceIds;
import com.lanrelor.publisher.utils.NetUtil;
import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.PackageHelper;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONObject;

/**
 * orion数据管理器
 */
public final class OrionData {

    /**
     * Returned by getMediaId when no ad config exists.
     */
    private static final int DEFAULT_MEDIA_ID = -1;

    /**
     * Guards the session counters and shared event parts while an event is stamped and while
     * init(Context) resets them.
     */
    private static final Object mLock = new Object();

    private static Activity mActivity;
    private static AppInfo appInfo;
    /**
     * Set to the wall-clock milliseconds in init(Context); mRN is the per-session sequence number,
     * which starts at 1 and rises once per generated event.
     */
    private static volatile long mSessionId;
    private static volatile int mRN;
    private static Application sApplication;
    private static DeviceIds mDeviceIds;

    private static EventAdData mEventAdData;
    private static EventCpData mEventCpData;
    private static EventDeviceData mEventDeviceData;
    private static EventPublishData mEventPublishData;

    private static SharedPref mSharedPref;
    private static AppBaseInfo mLastAppBaseInfo;
    private static String mSharedPrefName;

    /**
     * Set once init(Context) completes; initAppData, initAdConfigData and the account setters
     * throw while it is false.
     */
    public static volatile boolean mEventDataInit = false;

    /**
     * Stored by setIfCheck only; isCheckFlag is the one copied into each event.
     */
    public static int isGrayFlag = 0;

    public static int isCheckFlag = 0;

    /**
     * Tries the certificate info from the context first and, if that is rejected, the latest
     * certificate derived from it. Each branch of the callback calls msaCertListener.onFinish
     * once, so the caller hears back whether or not either certificate is valid; the second
     * attempt's result is only logged.
     */
    public static void checkMsaCert(Context context, final MsaCertListener msaCertListener) {
        final String certInfo = OaidCertificateHelper.getMsaCertInfo(context);
        initMsaCertInfo(certInfo, new IMsaCertListener() {
            @Override
            public void onMsaCertValid(boolean result) {
                if (result) {
                    msaCertListener.onFinish();
                    LogHelper.debug("initCert msa cert success !");
                } else {
                    String latestCertInfo = OaidCertificateHelper.getLatestMsaCertInfo(certInfo);
                    if (CommonUtil.isBlank(latestCertInfo)) {
                        msaCertListener.onFinish();
                        LogHelper.debug("latest msa cert is not exists !");
                        return;
                    }

                    initMsaCertInfo(latestCertInfo, new IMsaCertListener() {
                        @Override
                        public void onMsaCertValid(boolean lastResult) {
                            msaCertListener.onFinish();
                            LogHelper.debug(String.format("secondly init initMsaByCertInfo result : %b", lastResult));
                        }
                    });
                }

            }
        });
    }

    /**
     * Rebuilds an EventData from serialized ProtoEventMsg bytes, keeping the stored log id,
     * session id, sequence number and fail count rather than taking fresh ones. Null input, a
     * parse failure or bad event JSON all give null.
     */
    public static EventData copyEventData(byte[] data) {
        if (data == null) {
            return null;
        }

        try {
            EventMsg.ProtoEventMsg protoEventMsg = EventMsg.ProtoEventMsg.parseFrom(data);
            if (protoEventMsg == null) return null;

            final String msgEventStr = protoEventMsg.getEvent();
            JSONObject jsonMsgEvent = null;
            // An empty event string leaves the params null instead of failing in JSON parsing.
            if (!StringHelper.isRealEmpty(msgEventStr)) {
                jsonMsgEvent = new JSONObject(msgEventStr);
            }

            // Falls back to the recorded event time when no real time was stored; for example,
            // eventTime 1000 with no real time gives times {1000, 1000}.
            long realEventTime;
            if (protoEventMsg.hasRealEventTime()) {
                realEventTime = protoEventMsg.getRealEventTime();
            } else {
                realEventTime = protoEventMsg.getEventTime();
            }

            // create new eventData
            EventData newEventData = new EventData(protoEventMsg.getEventName(), jsonMsgEvent, protoEventMsg.getOrionVer(),
                    protoEventMsg.getDebug(), new long[]{protoEventMsg.getEventTime(), realEventTime});

            newEventData.setLogInfo(protoEventMsg.getLogId(), protoEventMsg.getLogSessionId(), protoEventMsg.getLogRn());
            // set report fail times
            newEventData.setFailTimes(protoEventMsg.getFailTimes());

            // Each part is copied from the message rather than taken from the current shared
            // parts, so a rebuilt event keeps the values it was created with.
            newEventData.setEventAdData(EventAdData.copy(protoEventMsg.getAd()));
            newEventData.setEventCpData(EventCpData.copy(protoEventMsg.getCp()));
            newEventData.setEventPublishData(EventPublishData.copy(protoEventMsg.getPublish()));
            newEventData.setEventDeviceData(EventDeviceData.copy(protoEventMsg.getDevice()));

            return newEventData;
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
            return null;
        }
    }

    /**
     * Builds a new event and attaches the current session state. The locked block runs as a unit
     * against other calls, so two threads never get the same sequence number: after init, the
     * first event gets rn 1 and the next gets 2. The ad, CP and publish parts are the shared
     * objects held here, so they are null if their init methods have not run.
     */
    public static EventData generateEventData(String eventName, JSONObject eventParams, long... eventTimes) {
        if (StringHelper.isRealEmpty(eventName)) {
            throw new OrionIllegalParameterException("[can't generate event attr using empty eventName.]");
        }

        final EventData event = new EventData(eventName, eventParams, eventTimes);
        synchronized (mLock) {
            event.setLogInfo(mSessionId, mRN);
            event.setEventAdData(mEventAdData);
            event.setEventCpData(mEventCpData);
            event.setEventPublishData(mEventPublishData);
            event.setIfCheck(isCheckFlag);

            // Device data is built on first use, which needs initDeviceData and initAppData to
            // have run, since it reads mDeviceIds and appInfo.
            if (mEventDeviceData == null) {
                mEventDeviceData = initEventDeviceData();
            }
            // Network type is refreshed on every event; the other device fields stay as they were
            // first built.
            mEventDeviceData.setNetworkType(NetUtil.getNetworkType(getContext()));
            event.setEventDeviceData(mEventDeviceData);

            mRN++;
        }

        return event;
    }

    public static Activity getActivity() {
        return mActivity;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Requires init(Application) first; before that sApplication is null and this throws
     * NullPointerException.
     */
    public static Context getContext() {
        return sApplication.getApplicationContext();
    }

    public static DeviceIds getDeviceIds() {
        return mDeviceIds;
    }

    public static EventCpData getEventCpData() {
        return mEventCpData;
    }

    public static EventDeviceData getEventDeviceData() {
        return mEventDeviceData;
    }

    public static EventPublishData getEventPublishData() {
        return mEventPublishData;
    }

    public static AppBaseInfo getLastAppBaseInfo() {
        return mLastAppBaseInfo;
    }

    /**
     * Reads the ad config live rather than the value stored in AdConfigData, so a negative id is
     * returned as is here; without a config the result is -1.
     */
    public static int getMediaId() {
        if (AdConfig.getAdConfig() == null) {
            LogHelper.error("[get media fail, config is null.]");
            return DEFAULT_MEDIA_ID;
        }
        return AdConfig.getAdConfig().getMediaId();
    }

    public static SharedPref getSharedPref() {
        return mSharedPref;
    }

    public static void init(Application app) {
        sApplication = app;
    }

    /**
     * @param activity activity
     */
    public static void init(Context activity) {
        // Later calls return at once, so the session id and sequence number are set only once per
        // process.
        if (mEventDataInit) return;
        synchronized (mLock) {
            if (mActivity == null) {
                // The context must be an Activity or the cast throws; only the first one is kept.
                mActivity = (Activity) activity;
            }
            mEventDeviceData = null;

            mEventCpData = new EventCpData();
            // The CP user and role start at -500 until setCpUserId or setRoleInfo replaces them.
            AccountData.setCpUserIdWithoutCheck(-500);
            AccountData.setRoleId(String.valueOf(-500));

            mSessionId = System.currentTimeMillis();
            mRN = 1;

            mEventDataInit = true;
        }
    }

    public static void initAdConfigData() {
        if (!mEventDataInit) {
            throw new OrionIllegalParameterException("[please call method 'init' at the very beginning!!!]");
        }

        // Needs the package name, so initAppData should run first. Missing or empty options become
        // "{}", an empty JSON object.
        String adOptions = ChannelAdapterHelper.loadAdOptions(getActivity(), AppConfigData.getPackageName());
        if (StringHelper.isRealEmpty(adOptions)) {
            adOptions = new JSONObject().toString();
            LogHelper.log(String.format("[initAdConfigData, adOptions is null, would user default value : %s .]", adOptions));
        }
        // Without an ad config only the options are recorded, with media id 0 and version "-500".
        if (AdConfig.getAdConfig() == null) {
            LogHelper.log("[initAdConfigData, AdConfig is not exists, only init adOptions .]");
            initAdEventAdDataOnlyOptions(adOptions);
        } else {
            initAdEventAdData(adOptions);
        }
    }

    /**
     * Media id and version go through AdConfigData first, where an empty version throws and leaves
     * the ad event part unchanged. The event part receives the raw media id, while AdConfigData
     * clamps negative ids to 0.
     */
    private static void initAdEventAdData(String adOptions) {
        int mediaId = AdConfig.getAdConfig().getMediaId();
        String adSdkVer = AdConfig.getAdConfig().getVersionName();
        String mediaChannel = MediaAdapterHelper.getMediaChannel(getContext());

        AdConfigData.setMediaId(mediaId);
        AdConfigData.setAdSdkVer(adSdkVer);

        if (mEventAdData == null) {
            mEventAdData = new EventAdData();
        }

        mEventAdData.setAdSdkInfo(mediaId, adSdkVer, adOptions, "", mediaChannel);
    }

    private static void initAdEventAdDataOnlyOptions(String adOptions) {
        if (mEventAdData == null) {
            mEventAdData = new EventAdData();
        }
        mEventAdData.setAdSdkInfo(0, "-500", adOptions, "", "");
    }

    /**
     * Must follow init(Context), which creates mEventCpData. appInfo is replaced before the id and
     * version checks, so a rejected call still leaves it set.
     */
    public static void initAppData(AppInfo inAppInfo) throws OrionIllegalParameterException {
        if (!mEventDataInit) {
            throw new OrionIllegalParameterException("[please call method 'init' at the very beginning!!!]");
        }

        appInfo = inAppInfo;
        AppConfigData.setAppData(inAppInfo.getAppId(), inAppInfo.getAppVersion());
        OrionConfig.enableDataDebug(inAppInfo.getIsDebug());

        // Package name, signature and cache directory come from the context, not from AppInfo, and
        // stay unset when there is no context or cache directory.
        if (getContext() != null) {
            AppConfigData.setPackageName(PackageHelper.getPackageName(getContext()));
            AppConfigData.setPackageSignature(PackageHelper.getPackageSignature(getContext()));
            if (getContext().getCacheDir() != null) {
                AppConfigData.setAppCacheDir(getContext().getCacheDir().getPath());
            }
        }

        CpConfigData.setCpChannelId(inAppInfo.getCpChannelId());

        mEventCpData.setAppInfo(inAppInfo.getAppId(), inAppInfo.getAppVersion(), inAppInfo.getCpChannelId());
        mEventCpData.setPackageInfo(AppConfigData.getPackageName(), AppConfigData.getPackageSignature());
        mEventCpData.setCpUserId(AccountData.getCpUserId());
        mEventCpData.setRoleId(AccountData.getRoleId());
    }

    /**
     * Call after initAppData, so the preferences file is named "<package>.orion" with the real
     * package name; the two loads then copy stored values into LocalCache.
     */
    public static void initCacheSystem() {
        LocalCache.init();
        mSharedPrefName = String.format("%s.%s", AppConfigData.getPackageName(), "orion");
        mSharedPref = new SharedPref(getContext(), mSharedPrefName, Context.MODE_PRIVATE);
        OrionDeviceHelper.loadSharedPrefToLocalCache();
        OrionDeviceHelper.loadSharedPrefAppInfoToLocalCache();
    }

    public static void initDeviceData() {
        if (mDeviceIds == null) {
            mDeviceIds = OrionDeviceHelper.getDeviceIds(getContext());
        }
    }

    /**
     * Fills device data only when none exists, so repeated calls return the same object. Requires
     * initDeviceData and initAppData first, since it dereferences mDeviceIds and appInfo. The adb,
     * hook and root checks are converted to 0 or 1, while the emulator result is passed on as
     * returned.
     */
    public static EventDeviceData initEventDeviceData() {
        if (mEventDeviceData == null) {
            mEventDeviceData = new EventDeviceData().setDeviceIds(
                    mDeviceIds.getClientId(),
                    mDeviceIds.getOaid(),
                    mDeviceIds.getImei1(),
                    mDeviceIds.getImei2(),
                    mDeviceIds.getMac(),
                    mDeviceIds.getAndroidId()
            );
            mEventDeviceData.setPlatform(1);

            mEventDeviceData.setOsVer(DeviceHelper.getOsVersion());
            mEventDeviceData.setBrand(DeviceHelper.getBrand());
            mEventDeviceData.setModel(DeviceHelper.getModel());
            mEventDeviceData.setUa(DeviceHelper.getUserAgent(getContext()));
            mEventDeviceData.setFingerprintId(appInfo.getFingerprintId());

            int isEmulator = EmulatorDetectHelper.detectEmulator();
            int isAdbEnable = BooleanHelper.booleanToInt(EnvironmentHelper.isAdbEnable(getContext()));
            int isHooked = BooleanHelper.booleanToInt(EnvironmentHelper.detectHook(getContext()));
            int isRoot = BooleanHelper.booleanToInt(EnvironmentHelper.isRootEnvironment());
            mEventDeviceData.setEnvironment(isEmulator, isAdbEnable, isHooked, isRoot);
            mEventDeviceData.setFirstStart(ClientIdHelper.getFirstStart());
        }

        return mEventDeviceData;
    }

    public static void initHandlerManager() {
        OrionHandlerManager.init();
    }

    /**
     * The cached app info is read only once and kept on later calls. Needs initCacheSystem for
     * getSharedPref and init(Context) for mEventCpData. The current media id, app version and
     * sub-channel are then written to preferences in the form produced by toEncryptedString.
     */
    public static void initLastAppBaseData() {
        if (mLastAppBaseInfo == null) {
            mLastAppBaseInfo = (AppBaseInfo) LocalCache.getValue("app.info.local", null);
        }

        int mediaId = getMediaId();
        String appVer = mEventCpData.getAppVer();
        String subChannelId = PublishConfigData.getSubChannelId();
        AppBaseInfo currAppBaseInfo = new AppBaseInfo();
        currAppBaseInfo.setAppInfo(mediaId, appVer, subChannelId);
        getSharedPref().update("app.info.shared.pref", currAppBaseInfo.toEncryptedString());
    }

    public static void initMsaCertInfo(String msaCertInfo, IMsaCertListener msaCertListener) {
        OrionDeviceHelper.initMsaCertAndSdk(getContext(), msaCertInfo, msaCertListener);
    }

    /**
     * The setters validate as they go: an empty third-party or reunion version throws after the
     * channel and sub-channel ids are already stored, leaving the publish event part unchanged.
     * The event part gets the raw channel id, while PublishConfigData keeps it at 1 or above.
     */
    public static void initPublishData(
            int channelId, String subChannelId, String thirdPartySdkVer, String reunionSdkVer, String pluginVersion
    ) throws OrionIllegalParameterException {
        PublishConfigData.setChannelId(channelId);
        PublishConfigData.setSubChannelId(subChannelId);
        PublishConfigData.setThirdPartySdkVer(thirdPartySdkVer);
        PublishConfigData.setReunionSdkVer(reunionSdkVer);

        if (mEventPublishData == null) {
            mEventPublishData = new EventPublishData();
        }
        mEventPublishData.setPublishSdkInfo(channelId, subChannelId, thirdPartySdkVer, reunionSdkVer, pluginVersion);
    }

    public static void setCpUserId(int cpUserId) {
        if (!mEventDataInit) {
            throw new OrionIllegalParameterException("[please call method 'init' at the very beginning!!!]");
        }

        // Ids below 1 are replaced by -500 in both places, bypassing AccountData's check; for
        // example, 0 stores -500.
        if (cpUserId < 1) {
            AccountData.setCpUserIdWithoutCheck(-500);
            mEventCpData.setCpUserId(-500);
        } else {
            AccountData.setCpUserId(cpUserId);
            mEventCpData.setCpUserId(cpUserId);
        }
    }

    /**
     * Only the check flag reaches events, through generateEventData.
     */
    public static void setIfCheck(int checkFlag, int isGrayFlag) {
        OrionData.isCheckFlag = checkFlag;
        OrionData.isGrayFlag = isGrayFlag;
    }

    public static void setLoginType(int loginType) {
        if (!mEventDataInit) {
            throw new OrionIllegalParameterException("[please call method 'init' at the very beginning!!!]");
        }

        AccountData.setLoginType(loginType);
    }

    /**
     * Needs initPublishData first, since mEventPublishData is created there.
     */
    public static void setPublishUserInfo(int platformUserId, String authUserId) {
        if (!mEventDataInit) {
            throw new OrionIllegalParameterException("[please call method 'init' at the very beginning!!!]");
        }

        AccountData.setPlatformUserId(platformUserId);
        AccountData.setAuthUserId(authUserId);
        mEventPublishData.setPublishUserInfo(platformUserId, authUserId);
    }

    public static void setRoleInfo(String roleId, String roleName) {
        if (!mEventDataInit) {
            throw new OrionIllegalParameterException("[please call method 'init' at the very beginning!!!]");
        }

        // Empty values are ignored and keep the previous role; the role name goes only to
        // AccountData, not to the CP event part.
        if (!StringHelper.isRealEmpty(roleId)) {
            AccountData.setRoleId(roleId);
            mEventCpData.setRoleId(roleId);
        }
        if (!StringHelper.isRealEmpty(roleName)) {
            AccountData.setRoleName(roleName);
        }
    }
}

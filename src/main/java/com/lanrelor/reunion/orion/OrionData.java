/*
 * Holds the process-wide context that is stamped onto every analytics event and builds each
 * EventData from it. init must run first: it starts a session keyed by the current time, resets
 * the per-session sequence counter to 1 and fills the app, ad and publish info from the given
 * AppInfo, and the setters that check mEventDataInit throw until then. generateEventData then
 * takes the next sequence number under mLock and attaches the same shared CpInfo, AdInfo,
 * PublishInfo and lazily built DeviceInfo objects to each event. Later changes made through the
 * setters are therefore visible to events that still hold these references.
 */
package com.lanrelor.reunion.orion;

import android.content.Context;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.BaseInfoHelper;
import com.lanrelor.reunion.core.helper.device.DeviceHelper;
import com.lanrelor.reunion.helper.NetworkHelper2;
import com.lanrelor.reunion.orion.events.EventData;
import com.lanrelor.reunion.orion.utils.EmulatorDetectHelper;
import com.lanrelor.reunion.s.EventSender;
import com.lanrelor.reunion.storage.SecurityChecker;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;
import com.lanrelor.reunion.model.AdInfo;
import com.lanrelor.reunion.model.CpInfo;
import com.lanrelor.reunion.model.DeviceInfo;
import com.lanrelor.reunion.model.PublishInfo;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class OrionData {
   private static final int defaultIdInt = 0;
   private static int firstStart;
   private static int isCheckFlag = 0;
   private static CpInfo mEventCpData;
   private static PublishInfo mEventPublishData;
   private static AdInfo mEventAdData;
   public static volatile boolean mEventDataInit = false;
   private static DeviceInfo mEventDeviceData;
   private static final Object mLock = new Object();
   /**
    * Per-session sequence number for new events; it is read and incremented only under mLock, and
    * init resets it under the same lock, so two events in one session cannot get the same value.
    */
   private static volatile int mRN;
   private static volatile long mSessionId;
   private static String ORION_VER = "";

   /**
    * Throws for an empty event name. The optional time array is passed through, so EventData takes
    * its first element or falls back to the current time.
    */
   public static EventData generateEventData(String eventName, JSONObject obj, long... time) {
      if (StringHelper.isRealEmpty(eventName)) {
         throw new RuntimeException("[can't generate event attr using empty eventName.]");
      } else {
         EventData eventData = new EventData(eventName, obj, time);
         int rn;
         synchronized (mLock) {
            // Post-increment: the first event after init gets 1, the next gets 2, and so on.
            rn = mRN++;
         }
         eventData.setLogInfo(mSessionId, rn);
         eventData.setEventAdData(mEventAdData);
         eventData.setEventCpData(mEventCpData);
         eventData.setEventPublishData(mEventPublishData);
         eventData.setIfCheck(isCheckFlag);
         // Device info is built on first use and then reused, so the helpers are queried only
         // once.
         if (mEventDeviceData == null) {
            mEventDeviceData = initEventDeviceData();
         }

         // Network type is the only device field refreshed per event. Because the DeviceInfo
         // object is shared, the value written here is what every event holding it reports.
         mEventDeviceData.setNetworkType(NetworkHelper2.getNetworkType(ReunionSDK.getAppContext()));
         eventData.setEventDeviceData(mEventDeviceData);
         return eventData;
      }
   }

   /**
    * Reads the first-start value by reflection, calling getFirstStart as a static method through
    * invoke(null). Any failure, such as a missing class or method or a bad cast, is logged and
    * firstStart is returned instead.
    */
   private static int getFirstStartByReflect() {
      int r = firstStart;

      try {
         Class clazz = Class.forName("com.evlato.sdk.core.device.ClientIdHelper");
         Method method = clazz.getMethod("getFirstStart");
         r = ((Integer)method.invoke(null)).intValue();
      } catch (Exception e) {
         ReunionLog.printStackTrace(e);
      }

      return r;
   }

   public static String getOrionVer() {
      return ORION_VER;
   }

   /**
    * Once mEventDataInit is set, further calls do nothing, so repeated init calls do not reset the
    * session id or the counter.
    */
   public static void init(AppInfo appInfo) {
      if (!mEventDataInit) {
         ORION_VER = "";
         synchronized (mLock) {
            mSessionId = System.currentTimeMillis();
            mRN = 1;
            initAppData(appInfo);
            mEventDataInit = true;
            EventSender.init();
         }
      }
   }

   /**
    * Existing info objects are reused rather than replaced, so events already holding them see the
    * new values. The role id and cp user id are reset to the default 0 here.
    */
   private static void initAppData(AppInfo appInfo) {
      if (mEventCpData == null) {
         mEventCpData = new CpInfo();
      }

      mEventCpData.setAppInfo(appInfo.getAppId(), appInfo.getAppVersion(), appInfo.getCpChannelId());
      mEventCpData.setPackageInfo(appInfo.getPackageName(), AppInfoHelper.getSignatureSha1());
      mEventCpData.setRoleId(String.valueOf(defaultIdInt));
      mEventCpData.setCpUserId(defaultIdInt);

      if (mEventAdData == null) {
         mEventAdData = new AdInfo();
      }

      if (mEventPublishData == null) {
         mEventPublishData = new PublishInfo();
      }

      mEventPublishData.setChannelInfo(appInfo.getChannelId(), String.valueOf(appInfo.getSecondaryChannelId()),
         appInfo.getChannelSdkVersion(), appInfo.getReunionSdkVersion(), appInfo.getPkgId());
   }

   public static DeviceInfo initEventDeviceData() {
      if (mEventDeviceData == null) {
         // getImeis is called twice and indexed at 0 and 1, so it must return an array with at
         // least two entries.
         mEventDeviceData = (new DeviceInfo()).setIds(BaseInfoHelper.getClientId(), BaseInfoHelper.getOaid(),
            DeviceHelper.getImeis()[0], DeviceHelper.getImeis()[1], DeviceHelper.getMac(), DeviceHelper.getAndroidId());
         Context context = ReunionSDK.getAppContext();
         mEventDeviceData.setPlatform(1);
         mEventDeviceData.setOsVer(DeviceHelper.getOsVersion());
         mEventDeviceData.setBrand(DeviceHelper.getBrand());
         mEventDeviceData.setModel(DeviceHelper.getModel());
         mEventDeviceData.setUa(DeviceHelper.getUserAgent(context));
         mEventDeviceData.setFingerprintId(BaseInfoHelper.getFingerprintId());
         // The emulator result is passed on as the int it returns, while the other three checks
         // are booleans mapped to 1 or 0.
         int emulatorFlags = EmulatorDetectHelper.detectEmulator();
         int virtualFlags = SecurityChecker.isVirtual(context) ? 1 : 0;
         int xposedFlags = SecurityChecker.isXposed() ? 1 : 0;
         int multiSpaceFlags = SecurityChecker.isMultiSpace() ? 1 : 0;
         mEventDeviceData.setEnvFlags(emulatorFlags, virtualFlags, xposedFlags, multiSpaceFlags);
         mEventDeviceData.setFirstStart(getFirstStartByReflect());
      }

      return mEventDeviceData;
   }

   public static void setCpUserId(int userId) {
      if (!mEventDataInit) {
         throw new RuntimeException("[please call method 'init' at the very beginning!!!]");
      } else {
         // Non-positive ids fall back to the default: -5 and 0 both store 0, while 42 is stored as
         // 42.
         if (userId < 1) {
            mEventCpData.setCpUserId(defaultIdInt);
         } else {
            mEventCpData.setCpUserId(userId);
         }

      }
   }

   /**
    * This setter has no init check. The value is copied onto each event when it is generated, so
    * it affects only events created afterwards.
    */
   public static void setIfCheck(int ifCheck) {
      isCheckFlag = ifCheck;
   }

   public static void setPublishUserInfo(int publishPlatformId, String userId) {
      if (!mEventDataInit) {
         throw new RuntimeException("[please call method 'init' at the very beginning!!!]");
      } else {
         mEventPublishData.setUserIds(publishPlatformId, userId);
      }
   }

   public static void setRoleInfo(String userId, String serverId) {
      if (!mEventDataInit) {
         throw new RuntimeException("[please call method 'init' at the very beginning!!!]");
      } else {
         // An empty user id leaves the current role id unchanged, which is "0" after init.
         if (!StringHelper.isRealEmpty(userId)) {
            mEventCpData.setRoleId(userId);
         }
      }
   }
}

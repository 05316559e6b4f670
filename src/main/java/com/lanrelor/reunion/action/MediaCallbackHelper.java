/*
 * Supplies scene-1 transfer user data to ad tracking. It copies the transfer app id, open id and
 * union id of a user with registration type 11 into JSON, and reports launch, login and auth
 * events through AdTrackManager. Each public method only logs unless AppInfoHelper reports scene
 * type 1. The user-data methods also require all three ids to be non-blank. The callback mode,
 * derived from ReunionSDK's checkFlag and grayFlag, gates only the launch event.
 */
package com.lanrelor.reunion.action;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.constant.AdConstant;
import com.lanrelor.reunion.core.constant.MediaCallbackMode;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaCallbackHelper {
   /**
    * checkFlag 1 takes precedence and yields CALLBACK_DIRECT whatever grayFlag is. Otherwise
    * grayFlag 1 gives CALLBACK_CONTROL_V2, and any other value gives CALLBACK_CONTROL_V1.
    */
   private static MediaCallbackMode getCallbackMode() {
      boolean isGrayMode = 1 == ReunionSDK.grayFlag;
      if (1 == ReunionSDK.checkFlag) {
         return MediaCallbackMode.CALLBACK_DIRECT;
      } else {
         return isGrayMode ? MediaCallbackMode.CALLBACK_CONTROL_V2 : MediaCallbackMode.CALLBACK_CONTROL_V1;
      }
   }

   /**
    * The given object is filled in place and returned. A null argument is replaced by a fresh
    * object, so every path returns non-null.
    */
   public static JSONObject getDyTransUserInfo(JSONObject extraInfo) {
      if (null == extraInfo) {
         extraInfo = new JSONObject();
      }

      if (1 != AppInfoHelper.getSceneType()) {
         ReunionLog.infoAlways("getDyTransUserInfo cancel, currentScene is not DY_ZHUAN_DUAN !");
         return extraInfo;
      } else {
         UserAuthInfo authInfo = UserAuthHelper.getUserAuthInfo();
         if (null != authInfo && 11 == authInfo.getRegType() && !CommonUtil.isAnyBlank(new String[]{authInfo.getTransferAppId(), authInfo.getTransferChannelOpenId(), authInfo.getChannelUnionId()})) {
            try {
               extraInfo.put("transSourceAppId", authInfo.getTransferAppId());
               extraInfo.put("dyOpenId", authInfo.getTransferChannelOpenId());
               extraInfo.put("dyUnionId", authInfo.getChannelUnionId());
            } catch (JSONException e) {
               ReunionLog.printStackTrace(e);
            }

            ReunionLog.debug("getDyTransUserInfo finish, current authInfo is DY_ZHUAN_DUAN, userInfo : " + authInfo.toJosnString() + " extraInfo : " + extraInfo);
            return extraInfo;
         } else {
            ReunionLog.debug("getDyTransUserInfo cancel, current authInfo is not format DY_ZHUAN_DUAN, userInfo : " + (null == authInfo ? "null" : authInfo.toJosnString()));
            return extraInfo;
         }
      }
   }

   public static void handleAppStartAddiction() {
      ReunionLog.infoAlways("handleMediaCallbackAppStartAddiction");
      if (1 != AppInfoHelper.getSceneType()) {
         ReunionLog.infoAlways("handleMediaCallbackAppStartAddiction cancel, currentScene is not DY_ZHUAN_DUAN !");
      } else {
         MediaCallbackMode mode = getCallbackMode();
         // Launch is reported in CALLBACK_DIRECT and CALLBACK_CONTROL_V1 modes and skipped in
         // CALLBACK_CONTROL_V2.
         if (MediaCallbackMode.CALLBACK_CONTROL_V2 != mode) {
            ReunionLog.infoAlways("handleMediaCallbackAppStartAddiction strat !");
            AdTrackManager.getInstance().reportEventCustomTransAddition("microgame_app_launch", System.currentTimeMillis(), new JSONObject());
            ReunionLog.infoAlways(String.format("handleMediaCallbackAppStartAddiction end."));
         }
      }
   }

   public static void handleDyZhuanDuanAddiction() {
      ReunionLog.infoAlways("handleMediaCallbackDyZhuanDuanAddiction !");
      if (1 != AppInfoHelper.getSceneType()) {
         ReunionLog.infoAlways("handleMediaCallbackDyZhuanDuanAddiction cancel, currentScene is not DY_ZHUAN_DUAN !");
      } else {
         UserAuthInfo authInfo = UserAuthHelper.getUserAuthInfo();
         // Unlike getDyTransUserInfo, this also needs a positive cpUserId, which is added to the
         // payload.
         if (null != authInfo && authInfo.getCpUserId() > 0L && 11 == authInfo.getRegType() && !CommonUtil.isAnyBlank(new String[]{authInfo.getTransferAppId(), authInfo.getTransferChannelOpenId(), authInfo.getChannelUnionId()})) {
            JSONObject extraInfo = new JSONObject();

            try {
               extraInfo.put("cpUserId", authInfo.getCpUserId());
               extraInfo.put("transSourceAppId", authInfo.getTransferAppId());
               extraInfo.put("dyOpenId", authInfo.getTransferChannelOpenId());
               extraInfo.put("dyUnionId", authInfo.getChannelUnionId());
            } catch (JSONException e) {
               ReunionLog.printStackTrace(e);
            }

            ReunionLog.debug("handleMediaCallbackDyZhuanDuanAddiction start, current authInfo is DY_ZHUAN_DUAN, userInfo : " + authInfo.toJosnString() + " extraInfo : " + extraInfo);
            // The login event is sent on every qualifying call. The auth event is sent as well
            // only when firstIdentity is 1, with the same extraInfo and its own timestamp.
            AdTrackManager.getInstance().reportEventCustomTransAddition(AdConstant.TransEvent.MICROGAME_APP_LOGIN.getEventName(), System.currentTimeMillis(), extraInfo);
            if (1 == authInfo.getFirstIdentity()) {
               AdTrackManager.getInstance().reportEventCustomTransAddition(AdConstant.TransEvent.MICROGAME_APP_AUTH.getEventName(), System.currentTimeMillis(), extraInfo);
            }

         } else {
            ReunionLog.debug("handleMediaCallbackDyZhuanDuanAddiction cancel, current authInfo is not format DY_ZHUAN_DUAN, userInfo : " + (null == authInfo ? "null" : authInfo.toJosnString()));
         }
      }
   }
}

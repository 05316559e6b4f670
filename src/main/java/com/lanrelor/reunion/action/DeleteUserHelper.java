/*
 * Deletes the current user's account. Requests are refused when the channel id is 1 or no user is
 * logged in. Otherwise it sends an ApcIdSetMessage request, stores the operate date from the
 * response as the delete token, then logs the channel out. Each outcome is reported to the
 * caller's ReunionListener and to CallbackHolder.callback with a DELETE_USER result code, plus a
 * JSON errorMsg on failure.
 */
package com.lanrelor.reunion.action;

import android.app.Activity;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionLogoutListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.ApcIdSetMessage;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.OperateDateResponse;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.dialog.DeleteAccountFinishDialog;

import org.json.JSONObject;

public class DeleteUserHelper {
   /**
    * Null until the first successful delete request and overwritten by each later one.
    */
   private static String deleteToken;

   public static String getDeleteToken() {
      return deleteToken;
   }

   /**
    * Called only after the server accepted the deletion, so both logout outcomes report success.
    * The finish dialog appears only when logout succeeds, after both callbacks have fired.
    */
   private static void logoutChannel(final Activity activity, final ReunionListener listener) {
      ReunionSDK.logout(activity, new ReunionLogoutListener() {
         public void onFailed(String errorMsg) {
            ReunionLog.error("after channel account has deleted, channelLogout fail, please logout repeat !");
            listener.onSuccess();
            CallbackHolder.callback.onComplete(ResultCode2.DELETE_USER_SUCCRSS.getCode());
         }

         public void onSuccess() {
            ReunionLog.infoAlways("after channel account has deleted, channelLogout success !");
            listener.onSuccess();
            CallbackHolder.callback.onComplete(ResultCode2.DELETE_USER_SUCCRSS.getCode());
            (new DeleteAccountFinishDialog(activity, listener)).show();
         }
      }, 1);
   }

   private static void setDeleteToken(String token) {
      deleteToken = token;
   }

   public static void deleteUser(final Activity activity, final ReunionListener listener) {
      // Channel 1 is refused before any network call, and the message points the user to the
      // personal center instead.
      if (1 == AppInfoHelper.getChannelId()) {
         ReunionLog.error("deleteUser fail, CHANNEL of gaia is not support delete user immediately, open personal center to operate !");
         String errorMsg = "该账号不支持注销,请打开个人中心进行操作！";
         listener.onFailed("该账号不支持注销,请打开个人中心进行操作！");
         JSONObject info = new JSONObject();

         try {
            info.put("errorMsg", errorMsg);
         } catch (Exception e) {
            e.printStackTrace();
         }

         CallbackHolder.callback.onComplete(ResultCode2.DELETE_USER_FAIL.getCode(), info.toString());
      } else if (!UserAuthHelper.checkLogin()) {
         ReunionLog.error("deleteUser fail, user has not login, please login first !");
         String errorMsg = "请先登录账号！";
         listener.onFailed("请先登录账号！");
         JSONObject info = new JSONObject();

         try {
            info.put("errorMsg", errorMsg);
         } catch (Exception e) {
            e.printStackTrace();
         }

         CallbackHolder.callback.onComplete(ResultCode2.DELETE_USER_FAIL.getCode(), info.toString());
      } else {
         RequestMessage req = new RequestMessage();
         ApcIdSetMessage msg = new ApcIdSetMessage();
         // Without cached app info the message is sent with no apc id set.
         if (null != AppInfoHelper.getAppInfo()) {
            msg.setApcId(AppInfoHelper.getAppInfo().getApcId());
         }

         req.setFuncMsg(msg);
         RequestSender.send(req, new RequestListener() {
            public void onSuccess(IResponse responseMessage) {
               // The token is stored before logout starts, so it is readable through
               // getDeleteToken while logout runs.
               DeleteUserHelper.setDeleteToken(((OperateDateResponse)responseMessage).getOperateDate());
               DeleteUserHelper.logoutChannel(activity, listener);
            }

            public void onFail(int statusCode, String errorMsg) {
               ReunionLog.error(String.format("[ret : %d, msg : %s]", statusCode, errorMsg));
               // The status code is appended in brackets: errorMsg "timeout" with status 500
               // becomes "timeout[500]".
               listener.onFailed(String.format("%s[%d]", errorMsg, statusCode));
               JSONObject info = new JSONObject();

               try {
                  info.put("errorMsg", String.format("%s[%d]", errorMsg, statusCode));
               } catch (Exception e) {
                  e.printStackTrace();
               }

               CallbackHolder.callback.onComplete(ResultCode2.DELETE_USER_FAIL.getCode(), info.toString());
            }

            // Both outcomes are fully handled in onSuccess and onFail, so nothing is left for
            // onFinish.
            public void onFinish() {
            }
         });
      }
   }
}

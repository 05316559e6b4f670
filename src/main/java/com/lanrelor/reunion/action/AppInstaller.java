/*
 * Installs an APK either from a file already on disk or from a download URL, and reports the
 * outcome both to the caller's ReunionListener and to the shared CallbackHolder.callback.
 * installByUrl and installByApkPath store the caller's listener in one static field before
 * starting work. openApkFile, reached directly or from the download success callback, reports
 * through that field, as does the download failure callback. Because there is only one slot, a
 * second install started before the first finishes replaces the listener the first will report to.
 * Below API 24, installByUrl hands the URL to the browser instead of downloading.
 */
package com.lanrelor.reunion.action;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionProcessListener;
import com.lanrelor.reunion.helper.DigestUtil;
import com.lanrelor.reunion.utils.FileUtils;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.File;

import org.json.JSONObject;

public class AppInstaller {
   /**
    * Set by the public entry points before any path that reads it.
    */
   private static ReunionListener listener;

   private static void openApkFile(Activity activity, File apkFile) {
      if (null != apkFile && apkFile.exists()) {
         Intent intent = new Intent();
         intent.setAction("android.intent.action.VIEW");
         // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION and 268435456 is FLAG_ACTIVITY_NEW_TASK.
         // setFlags replaces any earlier flags, so it must come before the addFlags calls.
         intent.setFlags(1);
         intent.addFlags(268435456);
         Uri apkUri;
         if (Build.VERSION.SDK_INT >= 24) {
            apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".GaiaReunionFileProvider", apkFile);
            intent.addFlags(1);
            intent.addFlags(64);
         } else {
            apkUri = Uri.parse("file://" + apkFile.toString());
         }

         intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
         // startActivity is only called when some activity can handle the install intent. Success
         // is reported once the installer is launched, not when installation finishes.
         if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            activity.startActivity(intent);
            listener.onSuccess();
            CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_SUCCESS.getCode());
         } else {
            String msg = "安装失败，当前设备暂不支持拉起安装";
            listener.onFailed("安装失败，当前设备暂不支持拉起安装");
            JSONObject info = new JSONObject();

            try {
               info.put("errorMsg", msg);
            } catch (Exception e) {
               e.printStackTrace();
            }

            CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_FAIL.getCode(), info.toString());
         }
      }

   }

   private static void downloadAndInstall(Activity activity, String apkDownloadUrl) {
      // The file name is the hex of the truncated SHA-256 of the URL, so a given URL always maps
      // to the same path in the download temp directory.
      String apkCachePath = String.format("%s/%s", AppInfoHelper.getAppDownloadTempPath(activity), DigestUtil.sha256Hex(apkDownloadUrl) + ".apk");
      ReunionLog.infoAlways(String.format("generateApkCachePath finish, apkCachePath : %s .", apkCachePath));
      final ProgressDialog progressDialog = new ProgressDialog(activity);
      progressDialog.setTitle("应用更新");
      progressDialog.setMessage("下载中...");
      progressDialog.setMax(100);
      // Style 1 is STYLE_HORIZONTAL, a determinate bar over 0..100. The dialog is not cancelable,
      // so it stays until onSuccess or onFailed dismisses it.
      progressDialog.setProgressStyle(1);
      progressDialog.setCancelable(false);
      progressDialog.setIndeterminate(false);
      progressDialog.show();
      FileUtils.downloadFile(apkDownloadUrl, apkCachePath, new ReunionProcessListener() {
         public void onProcess(int process) {
            // Values of 100 or more are only logged and leave the bar at its last lower value;
            // completion is signalled by onSuccess instead.
            if (process >= 100) {
               ReunionLog.warn(String.format("downloadAndInstallApp process(%d) more than or equal to 100 !", process));
            } else {
               progressDialog.setProgress(process);
            }
         }

         public void onSuccess() {
            progressDialog.dismiss();
            AppInstaller.openApkFile(activity, new File(apkCachePath));
         }

         public void onFailed(String errorMsg) {
            progressDialog.dismiss();
            AppInstaller.listener.onFailed(errorMsg);
            JSONObject info = new JSONObject();

            try {
               info.put("errorMsg", errorMsg);
            } catch (Exception e) {
               e.printStackTrace();
            }

            CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_FAIL.getCode(), info.toString());
         }
      });
   }

   public static void installByApkPath(Activity activity, String apkCachePath, ReunionListener listener) {
      File faceFile = new File(apkCachePath);
      if (!faceFile.exists()) {
         ReunionLog.error(String.format("installAppByApkPath fail, apkCachePath(%s) is error, apk file is not exists !", apkCachePath));
         listener.onFailed("应用安装失败，请检查安装包是否存在！");
      } else {
         AppInstaller.listener = listener;
         openApkFile(activity, new File(apkCachePath));
      }
   }

   public static void installByUrl(Activity activity, String apkDownloadUrl, ReunionListener listener) {
      // Below API 24 the URL opens in a browser and success is reported immediately, without any
      // download.
      if (Build.VERSION.SDK_INT < 24) {
         BrowserOpener.openUrl(activity, apkDownloadUrl);
         listener.onSuccess();
         CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_SUCCESS.getCode());
      } else {
         AppInstaller.listener = listener;
         downloadAndInstall(activity, apkDownloadUrl);
      }
   }
}

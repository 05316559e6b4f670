/*
 * Static helpers for Android runtime permissions and the persisted "reunionPermissionFlag". Checks
 * are normalized to GRANTED or DENIED. On API 23 and above, requestPermissions stores the request
 * in pendingReqPermInfo and launches PermissionActivity. handleReqPermissionResult then finishes
 * the given activity and delivers the results to the request's listener and to CallbackHolder as
 * JSON. Below API 23, requests are answered at once. The class also opens the app-details settings
 * screen and the install-permission screen.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.listener.ReqPermissionListener;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.PermissionActivity;
import com.lanrelor.reunion.view.ReqInstallPermissionActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

public class PermissionHelper {

    /**
     * 权限请求标记，保存后值为1
     */
    private static int permissionFlag;

    /**
     * 待处理的权限请求记录
     */
    private static ReqPermInfo pendingReqPermInfo;

    /**
     * Set by startInstallPermissionSettingActivity and read through getInstallPermissionListener;
     * nothing here clears it.
     */
    private static ReunionCommonListener installPermissionListener;

    static {
        // Loads the persisted flag when the class is first initialized.
        loadPermissionFlag();
    }

    /**
     * A null context or any exception during the check counts as denied, so callers only ever see
     * GRANTED or DENIED.
     */
    public static int checkPermission2(Context context, String permission) {
        if (null == context) {
            return PackageManager.PERMISSION_DENIED;
        }

        int checkResult;
        try {
            // 针对Android 6.0+ 才需要动态申请权限
            checkResult = (Build.VERSION.SDK_INT >= 23 ? context.checkSelfPermission(permission)
                    : context.getPackageManager().checkPermission(permission, context.getPackageName()));
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
            return PackageManager.PERMISSION_DENIED;
        }
        if (checkResult == PackageManager.PERMISSION_GRANTED) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Below API 23, new int[n] is all zeros, which equals PERMISSION_GRANTED, so every permission
     * is reported granted. The listener is called before the CallbackHolder callback. On newer
     * versions, a request still pending is replaced.
     */
    public static void requestPermissions(Activity activity, String[] permissions, ReqPermissionListener reqPermissionListener) {
        if (Build.VERSION.SDK_INT < 23) {
            reqPermissionListener.onResult(permissions, new int[permissions.length]);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("permissions", new JSONArray(permissions));
                jsonObject.put("reqResult", new JSONArray(new int[permissions.length]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            CallbackHolder.callback.onComplete(ResultCode2.PERMISSION_REQ_RESULT.getCode(), jsonObject.toString());
            return ;
        }

        int requestCode = currentRequestCode();
        pendingReqPermInfo = new ReqPermInfo(permissions, requestCode, reqPermissionListener);
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }

    /**
     * Requires a pending request with a listener. The activity is finished before results are
     * delivered. pendingReqPermInfo stays set afterwards and is only replaced by the next
     * requestPermissions.
     */
    public static void handleReqPermissionResult(Activity activity, String[] permissions, int[] grantResults) {
        if (null == pendingReqPermInfo || null == pendingReqPermInfo.reqPermissionListener) {
            ReunionLog.error("handleReqPermissionResult fail, mReqPermInfo or reqPermissionListener is not exists !");
            return ;
        }

        activity.finish();
        pendingReqPermInfo.reqPermissionListener.onResult(permissions, grantResults);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("permissions", new JSONArray(permissions));
            jsonObject.put("reqResult", new JSONArray(grantResults));
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallbackHolder.callback.onComplete(ResultCode2.PERMISSION_REQ_RESULT.getCode(), jsonObject.toString());
    }

    /**
     * Opens this package's app-details settings screen. FLAG_ACTIVITY_NEW_TASK allows starting it
     * from a context that is not an Activity.
     */
    public static void startPermissionSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        ReunionLog.debug("startPermissionSettings, Build.VERSION.SDK_INT >= 9 .");

        context.startActivity(intent);
    }

    /**
     * 判断当前权限标记是否有效
     *
     * @return true，设置标记已生效
     */
    public static boolean isPermissionFlagSet() {
        permissionFlag = PrefsStore.getInt("reunionPermissionFlag", 0);
        return (1 == permissionFlag);
    }

    /**
     * Null or empty input returns a one-element DENIED array, whose length does not match the
     * input. A null context returns DENIED for every requested permission.
     */
    public static int[] checkPermissions(Context context, String... permissions) {
        if (null == permissions || 0 == permissions.length) {
            ReunionLog.error("PermissionsHelper checkPermissions permissions is null");
            return new int[]{PackageManager.PERMISSION_DENIED};
        }

        int[] checkRet = new int[permissions.length];
        if (null == context) {
            ReunionLog.error("PermissionsHelper checkPermissions context is null");
            Arrays.fill(checkRet, PackageManager.PERMISSION_DENIED);
            return checkRet;
        }

        for (int i = 0; i < permissions.length; i++) {
            checkRet[i] = checkPermission2(context, permissions[i]);
        }

        return checkRet;
    }

    /**
     * Seconds since the epoch cast to int; two requests in the same second get the same code.
     */
    private static int currentRequestCode() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static int resultCode = -1;

    public static int getResultCode() {
        return resultCode;
    }

    public static ReunionCommonListener getInstallPermissionListener() {
        return installPermissionListener;
    }

    public static ReqPermInfo getReqPermInfo() {
        return pendingReqPermInfo;
    }

    /**
     * 加载权限标记
     */
    private static void loadPermissionFlag() {
        permissionFlag = PrefsStore.getInt("reunionPermissionFlag", 0);
    }

    /**
     * 保存权限标记
     */
    public static void savePermissionFlag() {
        // Sets the in-memory flag and the persisted value together, so isPermissionFlagSet returns
        // true afterwards.
        permissionFlag = 1;
        PrefsStore.put("reunionPermissionFlag", Integer.valueOf(1));
    }

    /**
     * 判断应用是否有安装权限
     */
    @Deprecated
    public static boolean hasInstallPermission (Context context) {
        // canRequestPackageInstalls exists only from API 26; below that, true is returned.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {      //Build.VERSION_CODES.O = 26
            return context.getPackageManager().canRequestPackageInstalls();
        }

        return true;
    }

    /**
     * 打开“安装权限”设置页面
     */
    @Deprecated
    public static void startInstallPermissionSettingActivity(Activity activity, ReunionCommonListener listener) {
        // Below API 26 no screen is opened and the listener finishes at once, so listener must be
        // non-null.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ReunionLog.warn("startInstallPermissionSettingActivity fail, system version can not less than 26 !");
            listener.onFinish();
            return ;
        }

        installPermissionListener = listener;

        activity.startActivity(new Intent(activity, ReqInstallPermissionActivity.class));
    }

    /**
     * Holds the permissions array reference as given, together with its request code and listener.
     */
    public static class ReqPermInfo {

        private String[] permissions;

        private int requestCode;

        private ReqPermissionListener reqPermissionListener;

        public ReqPermInfo(String[] permissions, int requestCode, ReqPermissionListener reqPermissionListener) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.reqPermissionListener = reqPermissionListener;
        }

        public String[] getPermissions() {
            return permissions;
        }

        public ReqPermissionListener getReqPermissionListener() {
            return reqPermissionListener;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public void setPermissions(String[] permissions) {
            this.permissions = permissions;
        }

        public void setReqPermissionListener(ReqPermissionListener reqPermissionListener) {
            this.reqPermissionListener = reqPermissionListener;
        }

        public void setRequestCode(int requestCode) {
            this.requestCode = requestCode;
        }
    }
}

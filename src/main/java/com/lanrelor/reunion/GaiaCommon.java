/*
 * Static entry points for permission checks and requests, opening a web page, exiting the game,
 * installing an APK from a local path or a URL, and running a user function chosen by FuncType.
 * Each method validates its arguments first. On bad input it logs an error and returns early, and
 * the permission checks return -1 or {-1} in that case. Otherwise it hands off to a helper or to
 * the user adapter obtained from ReunionSDK's adapter factory. The permission and web view methods
 * skip the SDK initialisation check, while exitGame, both install methods and callFunction call
 * ReunionSDK.checkSdkInited first and do nothing when it fails. callFunction depends on the
 * declaration order of FuncType, because it compares ordinals against REGISTER_ACCOUNT and
 * DEL_ACCOUNT.
 */
package com.lanrelor.reunion;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.reunion.action.AppInstaller;
import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.helper.PayHelper;
import com.lanrelor.reunion.core.helper.PermissionHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.ReqPermissionListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lanrelor.reunion.webview.WebViewHelper2;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONObject;

/**
 * <p>
 * 平台基础功能扩展 API
 * </p>
 *
 */
public class GaiaCommon {

    /**
     * <pre>检查权限</pre>
     *
     * @param context    上下文
     * @param permission 权限，对应 Manifest.permission.xxx
     * @return 权限状态，参数错误时返回 -1
     */
    @BridgeMethod(funName = "checkAccessPermission")
    public static int checkAccessPermission(Context context, String permission) {
        // A null context or a permission that CommonUtil.isBlank rejects yields -1, so callers
        // must be able to tell -1 apart from the status values that checkPermission2 returns.
        if (null == context || CommonUtil.isBlank(permission)) {
            ReunionLog.error("checkPermission fail, params error, please check input params !");
            return -1;
        }
        return PermissionHelper.checkPermission2(context, permission);
    }

    /**
     * <pre>批量检查权限</pre>
     *
     * @param context     上下文
     * @param permissions 权限，对应 Manifest.permission.xxx
     * @return 权限状态的数组；参数错误时返回只含 -1 的数组
     */
    @BridgeMethod(funName = "checkAccessPermissions")
    public static int[] checkAccessPermissions(Context context, String[] permissions) {
        // An empty array counts as an error as well, and the error result is the one-element array
        // {-1}, so on bad input the result length does not match the input length.
        if (null == context || null == permissions || 0 == permissions.length) {
            ReunionLog.error("checkPermissions fail, params error, please check input params !");
            return new int[]{-1};
        }
        return PermissionHelper.checkPermissions(context, permissions);
    }

    /**
     * <pre>主动跳转权限设置界面</pre>
     *
     * @param context 上下文
     */
    @BridgeMethod(funName = "startPermissionSettings")
    public static void startPermissionSettings(Context context) {
        // Without a context nothing is started, and the only trace is the log line.
        if (null == context) {
            ReunionLog.error("startPermissionSettings fail, params error, please check input params !");
            return;
        }
        PermissionHelper.startPermissionSettings(context);
    }

    /**
     * <pre>请求权限</pre>
     *
     * @param activity                  上下文对象 activity
     * @param permissions               权限，对应 Manifest.permission.xxx
     * @param reunionPermissionListener 权限请求结果的回调
     */
    @BridgeMethod(funName = "requestPermissionList")
    public static void requestPermissionList(Activity activity, String[] permissions, ReqPermissionListener reunionPermissionListener) {
        // The listener itself is not checked here and is passed to PermissionHelper as it is; when
        // the arguments are bad it is never called, so the caller gets no callback at all.
        if (null == activity || null == permissions || 0 == permissions.length) {
            ReunionLog.error("requestPermissions fail, params error, please check input params !");
            return;
        }
        PermissionHelper.requestPermissions(activity, permissions, reunionPermissionListener);
    }

    /**
     * 加载Web页面
     *
     * @param activity 上下文对象
     */
    @BridgeMethod(funName = "openWebView")
    public static void openWebView(
            Activity activity,
            boolean isLogin,
            String customUrl,
            ReunionWebViewListener webResultListener,
            int startType,
            JSONObject extInfo,
            boolean isShowBack,
            boolean isOpenAlpha) {
        // The activity is checked before the URL, so when both are missing only the activity error
        // is logged.
        if (null == activity) {
            ReunionLog.error("openWebView fail, activity is null!");
            return;
        }
        // A blank URL aborts without notifying webResultListener.
        if (CommonUtil.isBlank(customUrl)) {
            ReunionLog.error("openWebView fail, customUrl is null!");
            return;
        }
        // startType, extInfo and both boolean flags are forwarded unchanged; this method does not
        // check extInfo or webResultListener for null.
        WebViewHelper2.openWebView(activity, isLogin, customUrl, webResultListener, startType, extInfo, isShowBack, isOpenAlpha);
    }

    /**
     * 退出游戏
     *
     * @param activity         上下文对象 activity
     * @param exitGameListener 用于 SDK 和游戏通信的监听
     */
    public static void exitGame(Activity activity, ReunionExitGameListener exitGameListener) {
        // The init check runs before any argument check, so before SDK init no argument errors are
        // logged; checkSdkInited receives the method name for its own logging.
        if (!ReunionSDK.checkSdkInited("exitGame")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("exitGame fail, activity is null!");
            return;
        }
        if (null == exitGameListener) {
            ReunionLog.error("exitGame fail, exitGameListener is null!");
            return;
        }
        // The exit flow and any calls to exitGameListener are handled by the user adapter of the
        // current adapter factory.
        ReunionSDK.getAdapterFactory().adtUser().exitGame(activity, exitGameListener);
    }

    /**
     * 使用本地安装包安装
     *
     * @param activity        上下文 Activity
     * @param apkCachePath    apk 在本地存储的路径
     * @param reunionListener 用于监听安装结果
     */
    public static void installAppByApkPath(Activity activity, String apkCachePath, ReunionListener reunionListener) {
        // The label passed to checkSdkInited is qualified with the class name, unlike exitGame's.
        if (!ReunionSDK.checkSdkInited("GaiaCommon.installAppByApkPath")) {
            return;
        }

        // A bad argument only produces a log line; reunionListener is not notified, so install
        // results arrive only through AppInstaller.
        if (null == activity || CommonUtil.isBlank(apkCachePath) || null == reunionListener) {
            ReunionLog.error("openUpdateInAppOrStore fail, params error, activity、 apkCachePath or installListener can not be null !");
            return;
        }
        AppInstaller.installByApkPath(activity, apkCachePath, reunionListener);
    }

    /**
     * 使用远程的安装包 URL 安装
     *
     * @param activity        上下文 Activity
     * @param apkUrl          远程安装包地址
     * @param reunionListener 用于监听安装结果
     */
    public static void installAppByUrl(Activity activity, String apkUrl, ReunionListener reunionListener) {
        if (!ReunionSDK.checkSdkInited("GaiaCommon.installAppByUrl")) {
            return;
        }

        // Same rules as installAppByApkPath: the activity and listener must be non-null and the
        // URL must pass CommonUtil.isBlank.
        if (null == activity || CommonUtil.isBlank(apkUrl) || null == reunionListener) {
            ReunionLog.error("openUpdateInAppOrStore fail, params error, activity、 apkUrl or installListener can not be null !");
            return;
        }
        AppInstaller.installByUrl(activity, apkUrl, reunionListener);
    }

    /**
     * 执行功能方法
     *
     * @param activity 上下文对象，不可为空
     * @param funcType 功能类型
     */
    public static void callFunction(Activity activity, FuncType funcType) {
        // The init-check label embeds the enum ordinal; for example, a FuncType with ordinal 3 is
        // logged as callFunction(3).
        if (!ReunionSDK.checkSdkInited(String.format("callFunction(%d)", funcType.ordinal()))) {
            return;
        }
        if (null == activity) {
            ReunionLog.error("callFunction fail, activity can not be null!");
            return;
        }
        // The ordinal order of FuncType matters here: every type declared at or after
        // REGISTER_ACCOUNT is refused, so any type meant to be supported must be declared before
        // it.
        if (funcType.ordinal() >= FuncType.REGISTER_ACCOUNT.ordinal()) {
            ReunionLog.error(String.format("callFunction fail, funcType is not support, ordinal : %d !", funcType.ordinal()));
            return;
        }
        // Types declared at or before DEL_ACCOUNT need a logged-in user. For example, if
        // DEL_ACCOUNT had ordinal 4, ordinals 0 to 4 would need login, while ordinals from 5 up to
        // just below REGISTER_ACCOUNT would run without it.
        if (funcType.ordinal() <= FuncType.DEL_ACCOUNT.ordinal() && !UserAuthHelper.checkLogin()) {
            ReunionLog.error(String.format("callFunction fail, user has not login, please login first, ordinal : %d !", funcType.ordinal()));
            return;
        }

        // For CANCEL_VERIFY_ID_CHECK, the pay amount limit is cleared through PayHelper before the
        // adapter is called, whatever the adapter then does with the request.
        if (FuncType.CANCEL_VERIFY_ID_CHECK == funcType) {
            PayHelper.cancelPayAmountLimit();
        }

        // The funcType reaches the adapter unchanged, only after the init, activity, ordinal and
        // login checks above have all passed.
        ReunionSDK.getAdapterFactory().adtUser().callFunction(
                activity, funcType);
    }

}

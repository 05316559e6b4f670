/*
 * Accessors for app and channel configuration held by AppInfoHelper, plus setters for screen
 * orientation and splash media. Accessors that read AppInfo return 0 or null when AppInfoHelper
 * has no AppInfo. getAppLatestUrl refreshes the package configuration asynchronously and then
 * reports the newest package address twice: once to the given listener, and once as a JSON string
 * with a ResultCode2 code to the shared CallbackHolder.callback. setAppOrientation stores the new
 * orientation in AppInfoHelper before it asks the user adapter to apply
 * SET_APP_SCREEN_ORIENTATION.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.Orientation;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.CommonListener;
import com.lanrelor.reunion.core.listener.ReunionLatestAppUrlListener;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.helper.SplashImageProvider;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * 平台基础信息 API
 * </p>
 *
 */
public class GaiaConfig {

    /**
     * 获取公司Id
     *
     * @return 公司 Id
     */
    public static int getCompanyId() {
        // Delegates directly, without the AppInfo null handling that the accessors below use.
        return AppInfoHelper.getCompanyId();
    }

    /**
     * 获取当前App所使用的子渠道Id
     *
     * @return 当前的子渠道Id
     */
    private static int getSecondaryChannelId() {
        // Private; callers reach this value only as a string through getSubChannelId.
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            return appInfo.getSecondaryChannelId();
        }
        // 0 also stands for "no AppInfo yet", so a caller cannot tell it apart from a real id of
        // 0.
        return 0;
    }

    /**
     * 获取当前App所使用的渠道Id
     *
     * @return 当前的渠道Id
     */
    public static int getChannelId() {
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            return appInfo.getChannelId();
        }
        return 0;
    }

    /**
     * 获取当前App所使用的渠道名称
     *
     * @return 当前的渠道名称
     */
    public static String getChannelName() {
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            return appInfo.getChannelName();
        }
        // Returns null rather than an empty string when AppInfo is absent, as getAppId does.
        return null;
    }

    /**
     * 获取当前App所使用的Apc Id
     *
     * @return 当前的Apc Id
     */
    public static int getApcId() {
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            return appInfo.getApcId();
        }
        return 0;
    }

    /**
     * 获取当前App所使用的AppId
     *
     * @return 当前的AppId
     */
    public static String getAppId() {
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            return appInfo.getAppId();
        }
        return null;
    }

    /**
     * 获取当前app最新版本的更新地址，结果通过回调返回
     *
     * @param gaiaAppLatestUrlListener 游戏自定义的回调监听事件
     */
    @BridgeMethod(funName = "getAppLatestUrl")
    public static void getAppLatestUrl(final ReunionLatestAppUrlListener gaiaAppLatestUrlListener) {
        ReunionLog.i("getAppLatestUrl start !");
        // The address is read inside onFinish, after refreshAppPckConfig has run, so it comes from
        // the refreshed AppInfo rather than the copy held before the call.
        AppInfoHelper.refreshAppPckConfig(new CommonListener() {
            @Override
            public void onFinish() {
                //用于从服务器上下载升级包
                String newestPckAddress = AppInfoHelper.getAppInfo().getNewestPckAddress();
                // A blank address is the failure case: the listener gets onFailed, and the shared
                // callback gets GET_APP_LATEST_URL_FAIL with an errorMsg field that carries the
                // same message.
                if (CommonUtil.isBlank(newestPckAddress)) {
                    ReunionLog.error("open brower to update app fail, newestPckAddress is not exists !");
                    gaiaAppLatestUrlListener.onFailed("更新地址不存在，当前包暂不支持更新！");
                    JSONObject jsobj = new JSONObject();
                    // If put throws, the stack trace is printed and the callback still fires, with
                    // an empty JSON object.
                    try {
                        jsobj.put("errorMsg", "更新地址不存在，当前包暂不支持更新！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // CallbackHolder.callback is a static, shared channel; it receives the same
                    // outcome as the direct listener, as a result code plus a JSON string.
                    CallbackHolder.callback.onComplete(ResultCode2.GET_APP_LATEST_URL_FAIL.getCode(), jsobj.toString());
                } else {
                    ReunionLog.i(String.format("refreshAppPckConfig finish, newestPckAddress : %s", newestPckAddress));
                    // The listener is notified before the shared callback, in the same order as on
                    // the failure branch.
                    gaiaAppLatestUrlListener.onSuccess(newestPckAddress);
                    JSONObject jsobj = new JSONObject();
                    try {
                        jsobj.put("appLatestUrl", newestPckAddress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The payload here is a single appLatestUrl field holding the address, sent
                    // with the success code.
                    CallbackHolder.callback.onComplete(ResultCode2.GET_APP_LATEST_URL_SUCCESS.getCode(), jsobj.toString());
                }
            }
        });
    }

    /**
     * 获取当前App所使用的Cp渠道Id
     *
     * @return 当前的Cp渠道Id
     */
    public static int getCpChannelId() {
        return AppInfoHelper.getCpChannelId();
    }

    /**
     * 获取当前App所使用的子渠道Id
     *
     * @return 当前的子渠道Id
     */
    public static String getSubChannelId() {
        // String.valueOf turns the int into text, so a missing AppInfo gives "0" and never null.
        return String.valueOf(getSecondaryChannelId());
    }

    /**
     * 获取媒体id
     *
     * @return mediaId
     */
    public static int getAdMediaId() {
        // Reads the media id held by the AdTrackManager singleton; there is no init check here.
        return AdTrackManager.getInstance().getMediaId();
    }

    /**
     * 获取App屏幕方向
     *
     * @return 当前的屏幕方向
     */
    public static Orientation getAppOrientation() {
        // Orientation.getValue maps the int stored in AppInfoHelper to the enum.
        return Orientation.getValue(AppInfoHelper.getScreenOrientation());
    }

    /**
     * 手动设置App的屏幕方向
     *
     * @param activity    上下文对象activity
     * @param orientation 需要设置的方向
     */
    public static void setAppOrientation(Activity activity, Orientation orientation) {
        if (null == activity) {
            ReunionLog.error("setAppOrientation fail, param activity can not be null!");
            return;
        }
        if (null == orientation) {
            ReunionLog.error("setAppOrientation fail, param orientation can not be null!");
            return;
        }
        // Asking for the orientation that is already stored only logs a warning; nothing is stored
        // and the adapter is not called.
        if (AppInfoHelper.getScreenOrientation() == orientation.getOrientation()) {
            ReunionLog.warn(String.format("app current orientation is equal to target orientation : %d !", orientation.getOrientation()));
            return;
        }

        // The factory is checked directly here instead of through checkSdkInited, and the log also
        // records whether application init has happened.
        if (null == ReunionSDK.getAdapterFactory()) {
            ReunionLog.error(String.format("adapterFactory is not found, mApplicationInited : %b !", ReunionSDK.isApplicationInited()));
            ReunionLog.error("please finish applicationInit first, please!");
            return;
        }
        //更新方向设置
        AppInfoHelper.setScreenOrientation(orientation.getOrientation());
        // The value was stored on the line before, so AppInfoHelper already holds the new
        // orientation when the adapter handles SET_APP_SCREEN_ORIENTATION.
        ReunionSDK.getAdapterFactory().adtUser().callFunction(activity, FuncType.SET_APP_SCREEN_ORIENTATION);
    }

    /**
     * 初始化闪屏图片
     *
     * @param drawableableIds 图片的id
     */
    public static void initSplashImgs(List<Integer> drawableableIds) {
        // The list goes to SplashImageProvider as it is, with no null or empty check.
        SplashImageProvider.setSplashImages(drawableableIds);
    }

    /**
     * 初始化SDK闪屏视频
     */
    public static void initSplashVideo(int videoId) {
        // videoId is passed on unchecked.
        SplashImageProvider.setSplashVideo(videoId);
    }

}

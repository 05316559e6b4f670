/*
 * Starts app update and app-store review flows. Listeners, app id and extra info are kept in
 * static fields so that channel adapter code, reached through callFunction, can read them back
 * with the getters. Updates go one of three ways: certain platform channels are handed to the user
 * adapter, one secondary store under the GAIA channel uses its own helper, and all others refresh
 * the newest package address and open it in a browser. Outcomes reach the listener and are also
 * reported through CallbackHolder.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.action.BrowserOpener;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.listener.CommonListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.TapUpdateGameListener;
import com.lanrelor.reunion.enums.PlatformChannel;
import com.lanrelor.reunion.enums.StoreChannel;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONObject;

public class AppStoreHelper {
    /**
     * 打开应用更新的回调
     */
    private static ReunionListener openUpdateListener;

    /**
     * 请求应用市场评价的回调
     */
    private static ReunionListener openReviewListener;
    /**
     * 请求评价时传入的应用 ID
     */
    private static String openReviewAppId;
    /**
     * 扩展字段
     */
    private static JSONObject extraInfo;

    public static void openUpdateInAppOrStore(final Activity activity,
                                              final ReunionListener listener) {

        // Stored before any branch, so the adapter path can still reach the listener through
        // getOpenUpdateListener.
        AppStoreHelper.openUpdateListener = listener;

        // OPPO、VIVO、DYZD 渠道交由渠道适配处理
        if (PlatformChannel.OPPO.getChannelId() == AppInfoHelper.getChannelId()
                || PlatformChannel.VIVO.getChannelId() == AppInfoHelper.getChannelId()
                || PlatformChannel.DYZD.getChannelId() == AppInfoHelper.getChannelId()) {
            ReunionSDK.getAdapterFactory().adtUser()
                    .callFunction(activity, FuncType.OPEN_UPDATE_IN_APP_STORE);
            return;
        }

        // TapTap 渠道
        if (PlatformChannel.GAIA.getChannelId() == AppInfoHelper.getChannelId()
                && StoreChannel.TAP_TAP.getCode() == AppInfoHelper.getAppInfo().getSecondaryChannelId()) {
            TapTapHelper.updateGame(activity, new TapUpdateGameListener() {
                @Override
                public void onCancel() {
                    ReunionLog.i("taptapUpdateGame cancel !");
                }
            });

            // Success is reported as soon as the update flow starts; a cancel is only logged and
            // never reaches the listener.
            listener.onSuccess();

            // 打点日志：获取应用更新（成功）
            CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_SUCCESS.getCode());
            return;
        }

        // The refresh calls back after both success and failure. A blank address therefore covers
        // both a failed request and a package with no update address.
        AppInfoHelper.refreshAppPckConfig(new CommonListener() {
            @Override
            public void onFinish() {
                String newestPckAddress = AppInfoHelper.getAppInfo().getNewestPckAddress();

                // A failure goes to the listener and is also reported with its message in the
                // extra JSON.
                if (CommonUtil.isBlank(newestPckAddress)) {
                    ReunionLog.error("open brower to update app fail, newestPckAddress is not exists !");
                    listener.onFailed("当前包暂不支持更新！");

                    JSONObject inputExtra = new JSONObject();
                    try {
                        inputExtra.put("errorMsg", "当前包暂不支持更新！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 打点日志：获取应用更新（失败）
                    CallbackHolder.callback.onComplete(
                            ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_FAIL.getCode(),
                            inputExtra.toString());
                    return;
                }

                ReunionLog.debug(String.format("refreshAppPckConfig finish, newestPckAddress : %s", newestPckAddress));

                // The URL is opened first; only then are the listener and the report told it
                // succeeded.
                BrowserOpener.openUrl(activity, newestPckAddress);

                listener.onSuccess();

                // 打点日志：获取应用更新（成功）
                CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_SUCCESS.getCode());
            }
        });
    }

    /**
     * Only stores its arguments for the adapter and delegates; any result reaches the listener
     * from adapter code.
     */
    public static void openReviewInAppStore(Activity activity, ReunionListener listener,
                                            String appId, JSONObject extraInputInfo) {
        AppStoreHelper.openReviewListener = listener;
        AppStoreHelper.openReviewAppId = appId;
        AppStoreHelper.extraInfo = extraInputInfo;

        ReunionSDK.getAdapterFactory().adtUser()
                .callFunction(activity, FuncType.OPEN_REVIEW_IN_APP_STORE);
    }

    public static String getAppId() {
        return openReviewAppId;
    }

    public static JSONObject getExtraInfo() {
        return extraInfo;
    }

    public static ReunionListener getOpenReviewListener() {
        return openReviewListener;
    }

    public static ReunionListener getOpenUpdateListener() {
        return openUpdateListener;
    }
}

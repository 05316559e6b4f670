/*
 * Exposes bridge-callable entry points for in-app update and third-party authorisation. Both
 * require an initialised SDK and a non-null activity and listener. Update then picks one of two
 * paths: download the newest package inside the app, or hand off to a store or browser through
 * AppStoreHelper. Auth forwards to ThirdAuthHelper.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.AppStoreHelper;
import com.lanrelor.reunion.core.helper.ThirdAuthHelper;
import com.lanrelor.reunion.core.listener.CommonListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionThirdAuthListener;
import com.lanrelor.reunion.action.AppInstaller;
import com.lanrelor.reunion.enums.PlatformChannel;
import com.lanrelor.reunion.enums.StoreChannel;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class GaiaPlugin {

    // 开启渠道更新
    @BridgeMethod(funName = "openUpdateInAppOrStore")
    public static void openUpdateInAppOrStore(final Activity activity, final ReunionListener listener) {
        // When the SDK is not initialised this returns without calling the listener.
        if (!ReunionSDK.checkSdkInited("GaiaCommon.openUpdateInAppOrStore")) {
            return;
        }
        if (null == activity || null == listener) {
            ReunionLog.error("openUpdateInAppOrStore fail, params error, activity or openUpdateListener can not be null !");
            return;
        }
        // In-app update is chosen only when the channel is GAIA and the secondary channel is not
        // TAP_TAP. For example, GAIA with TAP_TAP still takes the store branch.
        if (PlatformChannel.GAIA.getChannelId() == AppInfoHelper.getChannelId() && StoreChannel.TAP_TAP.getCode() != AppInfoHelper.getAppInfo().getSecondaryChannelId()) {
            // 程序内更新
            ReunionLog.i("openUpdateInAppOrStore start, would update in current app .");
            // The newest package address is read inside the callback, so it is taken only after
            // the package config refresh finishes.
            AppInfoHelper.refreshAppPckConfig(new CommonListener() {
                @Override
                public void onFinish() {
                    String newestPckAddress = AppInfoHelper.getAppInfo().getNewestPckAddress();
                    // A blank address is reported twice: through the listener's onFailed, and
                    // through the global CallbackHolder callback with
                    // OPEN_UPDATE_IN_APP_OR_STORE_FAIL and a JSON body holding errorMsg.
                    if (CommonUtil.isBlank(newestPckAddress)) {
                        ReunionLog.error("openAppUpdate fail, newestPckAddress is not exists !");
                        listener.onFailed("获取更新地址失败，当前包暂不支持更新！");
                        JSONObject data = new JSONObject();
                        // JSONObject.put declares a checked JSONException. A failure here is only
                        // printed, so the global callback still fires with whatever data was
                        // built.
                        try {
                            data.put("errorMsg", "获取更新地址失败，当前包暂不支持更新！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CallbackHolder.callback.onComplete(ResultCode2.OPEN_UPDATE_IN_APP_OR_STORE_FAIL.getCode(), data.toString());
                        return;
                    }
                    ReunionLog.debug(String.format("refreshAppPckConfig finish, newestPckAddress : %s", newestPckAddress));
                    // Installation is delegated with the same listener that was passed in.
                    AppInstaller.installByUrl(activity, newestPckAddress, listener);
                }
            });

        } else {
            // 应用商店更新
            ReunionLog.i("openUpdateInAppOrStore start, would open appStore or browser .");
            AppStoreHelper.openUpdateInAppOrStore(activity, listener);
        }
    }


    @BridgeMethod(funName = "thirdAuth")
    public static void thirdAuth(Activity activity, ReunionThirdAuthListener listener) {
        // Guards run in the same order as in the update method: SDK check first, then null checks,
        // and only the null case is logged here.
        if (!ReunionSDK.checkSdkInited("GaiaPlugin.thirdAuth")) {
            return;
        }
        if (null == activity || null == listener) {
            ReunionLog.error("GaiaPlugin.thirdAuth fail, params error, activity or listener can not be null !");
            return;
        }
        ThirdAuthHelper.openThirdAuth(activity, listener);
    }

}

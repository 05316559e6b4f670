/*
 * Wraps privacy and permission consent flows. checkPrivacy reads the stored agreement flag and
 * shows the channel's privacy prompt only when that flag is unset, recording agreement when the
 * user accepts. The open methods show dialogs and forward the user's choice to a
 * UserOperateListener. checkPrivacy and openChannelPrivacy initialise PrefsStore themselves before
 * anything else.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.action.ConfigApplier;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.CheckPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionPermissionListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.UserOperateListener;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.view.dialog.PermissionDialog;
import com.lanrelor.reunion.view.dialog.PrivacyNormalDialog;

import org.json.JSONObject;

public class GaiaPrivacy {

    // 检查隐私条款是否同意，未同意则拉取隐私条款，供用户重新确认
    public static void checkPrivacy(final Activity activity, final CheckPrivacyListener listener) {
        PrefsStore.init(activity);
        if (ConfigApplier.isPrivacyAgreed()) {
            listener.hasAgreed();
        } else {
            // 拉取隐私条款配置
            ReunionSDK.getAdapterFactory().adtUser().privacy(activity, new ReunionPrivacyListener() {
                @Override
                public void onAgree() {
                    // Agreement is recorded through ConfigApplier before the caller is notified. A
                    // refusal stores nothing here.
                    ConfigApplier.agreePrivacy();
                    listener.onAgree();
                }

                @Override
                public void onRefuse() {
                    listener.onRefuse();
                }
            });
        }
    }

    /**
     * Reads the same flag as checkPrivacy, without prompting or initialising PrefsStore.
     */
    public static boolean checkPrivacyFlag() {
        return ConfigApplier.isPrivacyAgreed();
    }

    public static JSONObject getPrivacyConfig() {
        return AppInfoHelper.getAppConfig();
    }

    public static void openPermission(final Activity activity, final UserOperateListener listener) {
        new PermissionDialog(activity, new ReunionPermissionListener() {
            // hasAgreed and onAgree both map to onAgree, so callers see a single agree outcome
            // either way.
            @Override
            public void hasAgreed() {
                // 已同意过，按同意处理
                listener.onAgree();
            }

            @Override
            public void onAgree() {
                listener.onAgree();
            }

            @Override
            public void onRefuse() {
                listener.onRefuse();
            }
        }).show();
    }

    public static void openPrivacy(final Activity activity, final UserOperateListener listener) {
        new PrivacyNormalDialog(activity, new ReunionPrivacyListener() {
            @Override
            public void onAgree() {
                listener.onAgree();
            }

            @Override
            public void onRefuse() {
                listener.onRefuse();
            }
        }).show();
    }

    /**
     * Unlike checkPrivacy, this always delegates to the channel adapter's onPrivacyInit and
     * neither reads nor stores the agreement flag.
     */
    public static void openChannelPrivacy(Activity activity, ReunionPrivacyListener listener) {
        PrefsStore.init(activity);
        ReunionSDK.getAdapterFactory().adtActivity().onPrivacyInit(activity, listener);
    }


}

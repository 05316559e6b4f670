/*
 * Launches Alipay payment and Alipay account authorization for a caller's activity. Payment is
 * handed entirely to AliPayHelper. Authorization first needs an app package config with a
 * non-blank Alipay app id. It then builds the Alipay auth URL and a return scheme from the host
 * package name, and runs an OpenAuthTask. That task's callback reduces the outcome to exactly one
 * listener call: onSuccess with the auth code, or onFail with a user-cancel flag and a reason.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.apiadapter.AliAuthStatus;
import com.alipay.sdk.apiadapter.AliPayHelper;
import com.alipay.sdk.apiadapter.AuthSchemaResult;
import com.alipay.sdk.app.OpenAuthTask;
import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayAuthListener;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayPayListener;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付工具类。
 */
public class AliPayAdapter implements IAliPayAdapter {

    /**
     * 调用支付宝进行支付。
     *
     * @param activity    当前activity实例
     * @param orderInfo   支付参数
     * @param payListener 回调函数，用于处理支付后的结果
     */
    @Override
    public void doAliPay(Activity activity, OrderInfo orderInfo, PublishAliPayPayListener payListener) {
        // The helper receives the activity, order and listener together; doPay then drives the
        // payment and reports the result to that listener.
        AliPayHelper aliPayHelper = new AliPayHelper(activity, orderInfo, payListener);
        aliPayHelper.doPay();
    }


    /**
     * 调用支付宝授权接口，获取用户授权结果。
     *
     * @param activity         当前activity实例
     * @param aliAuthListener  回调函数，用于处理授权后的结果
     */
    @Override
    public void openAliAuthScheme(final Activity activity, final PublishAliPayAuthListener aliAuthListener) {
        // A missing config reports onFail with the cancel flag false, so callers treat it as a
        // setup error rather than a user choice.
        if (AppInfoHelper.getAppPckConfig() == null) {
            PublishLog.error("[AliPayAdapter->openAliAuthScheme fail, appPckConfig is null]");
        	aliAuthListener.onFail(false, "appPckConfig is null");
            return;
        }

        final String aliPayAppId = AppInfoHelper.getAppPckConfig().getAliPayAppId();
        if (CommonUtil.isBlank(aliPayAppId)) {
            PublishLog.error("[AliPayAdapter->openAliAuthScheme fail, appPckConfig.aliPayAppId is null]");
            aliAuthListener.onFail(false, "appPckConfig.aliPayAppId is null");
            return;
        }

        Map<String, String> extraParams = new HashMap<String, String>();
        // The app id fills the app_id parameter of the auth URL; scope auth_user and state init
        // are fixed.
        extraParams.put("url", String.format("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=%s&scope=auth_user&state=init", aliPayAppId));
        // 授权完成后回到本应用的scheme：协议 + 包名 + 路径
        String scheme = String.format("login://%s/loginActivity?query=aliAuth", activity.getPackageName());
        // The callback captures only a weak reference, so a pending auth does not keep the
        // activity alive; a collected activity is reported as a failure in onResult.
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
        OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultStatus, String result, Bundle bundle) {
                AuthSchemaResult authResult = new AuthSchemaResult(bundle);
                // Every outcome starts as success, and each check below can only downgrade it. The
                // request checks are chained with else-if, so the first failing one alone sets
                // failReason.
                boolean isSuccess = true;
                String failReason = "";
                boolean isUserCancel = false;

                // 校验请求结果
                if (activityRef.get() == null) {
                    isSuccess = false;
                    failReason = "request fail, onResult's ref(activity) is null!";
                } else if(resultStatus != 9000){
                    isSuccess = false;
                    failReason = "request fail, resultStatus not equals 9000!";
                } else if(bundle == null){
                    isSuccess = false;
                    failReason = "request fail, bundle is null!";
                }

                // 校验授权结果
                if (isSuccess) {
                    // Runs only after the request checks pass. Back and cancel both set
                    // isUserCancel, so the listener can tell a user abort from an error; a missing
                    // auth code does not set it. Any status other than these three falls through
                    // as success.
                    AliAuthStatus authStatus = authResult.checkAuthStatus();
                    if (AliAuthStatus.USER_BACK == authStatus) {
                        isSuccess = false;
                        failReason = "auth fail, user back!";
                        isUserCancel = true;
                    } else if(AliAuthStatus.USER_CANCEL == authStatus){
                        isSuccess = false;
                        failReason = "auth fail, user cancel!";
                        isUserCancel = true;
                    } else if(AliAuthStatus.AUTH_CODE_NONE == authStatus){
                        isSuccess = false;
                        failReason = "auth fail, authCode is null!";
                    }
                }

                // Exactly one of onSuccess or onFail is called per callback.
                if (isSuccess) {
                    aliAuthListener.onSuccess(authResult.getAuthCode());
                } else {
                    PublishLog.error(String.format("alipay identity fail, failReason : %s", failReason));
                    aliAuthListener.onFail(isUserCancel, failReason);
                }
            }
        };
        OpenAuthTask authTask = new OpenAuthTask(activity);
        // The scheme is passed so Alipay can return to this app's login activity when
        // authorization ends.
        authTask.execute(scheme, OpenAuthTask.BizType.AccountAuth, extraParams, openAuthCallback, true);
    }

}

/*
 * Drives the phone-number gateway auth library for one-key login. sdkInit creates the library
 * helper with a token listener and the secret, accelerateLoginPage warms up the login page, and
 * checkEnvAvailable reports through a FlagListener whether the environment can be used. Both entry
 * points first require LoginHelper.ifSupportMobileOneKeyLogin() and then call sdkInit, which
 * replaces the static helper each time. The token listener and the no-support branch both end in
 * handleResult. handleResult delivers one result to the stored FlagListener and then clears it, so
 * a later callback with no new listener is only logged.
 */
package com.lanrelor.publisher.account.core.helper;

import android.app.Activity;

import com.lanrelor.publisher.account.core.listener.FlagListener;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.utils.PublishLog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class OneKeyAuthHelper {
    /**
     * Holds the listener from the latest checkEnvAvailable call; a second call made before the
     * first finishes replaces it.
     */
    private static FlagListener mFlagListener;
    private static PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    public static void accelerateLoginPage(Activity activity) {
        if (!LoginHelper.ifSupportMobileOneKeyLogin()) {
            PublishLog.warn("accelerateLoginPage fail, not support MobileOneKeyLogin !");
            return;
        }
        sdkInit(activity, AppInfoHelper.getAppPckConfig().getMobileOneKeyAuthSecret());

        final long startTime = System.currentTimeMillis();
        // Both callbacks only log the elapsed time since startTime, so no result of the warm-up
        // reaches the caller.
        mPhoneNumberAuthHelper.accelerateLoginPage(4000, new PreLoginResultListener() {
            @Override
            public void onTokenFailed(String ret, String reMsg) {
                PublishLog.warn(String.format("OneKeyAuthHelper accelerateLoginPage onTokenFailed cost time(ms) : %d, ret : %s, msg : %s",
                        System.currentTimeMillis() - startTime, ret, reMsg));
            }

            @Override
            public void onTokenSuccess(String vendorName) {
                PublishLog.debug(String.format("OneKeyAuthHelper accelerateLoginPage onTokenSuccess cost time(ms) : %d, ret : %s",
                        System.currentTimeMillis() - startTime, vendorName));
            }
        });
    }

    public static void checkEnvAvailable(Activity activity, FlagListener flagListener) {
        mFlagListener = flagListener;
        if (!LoginHelper.ifSupportMobileOneKeyLogin()) {
            // Reports false at once through the stored listener, without initializing the library.
            handleResult(false);
            return;
        }
        sdkInit(activity, AppInfoHelper.getAppPckConfig().getMobileOneKeyAuthSecret());
        // Returns no result here. handleResult is reached only through the token listener
        // registered in sdkInit.
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    private static TokenResultListener generateTokenResultListener() {
        return new TokenResultListener() {

            @Override
            public void onTokenFailed(String reMsg) {
                PublishLog.error("oneKeyAuth onTokenFailed, ret : " + reMsg);
                handleResult(false);
            }

            @Override
            public void onTokenSuccess(String codeMsg) {
                PublishLog.debug("oneKeyAuth onTokenSuccess, ret : " + codeMsg);
                handleResult(true);
            }
        };
    }

    private static void handleResult(boolean resultFlag) {
        if (null == mFlagListener) {
            PublishLog.error(String.format("checkEnvAvailable handleResult fail, mFlagListener is null, resultFlag : %b", resultFlag));
            return;
        }
        mFlagListener.onFinish(resultFlag);
        PublishLog.debug(String.format("checkEnvAvailable handleResult finish, resultFlag : %b", resultFlag));
        // Clearing the listener means each listener fires at most once per checkEnvAvailable call.
        mFlagListener = null;
    }


    public static void sdkInit(Activity activity, String secret) {
        long startTime = System.currentTimeMillis();
        // A fresh token listener is passed on every init. sdkInit must run before anything uses
        // mPhoneNumberAuthHelper, which is why both entry points call it first.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, generateTokenResultListener());
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
        PublishLog.debug("OneKeyAuthHelper init cost time(ms) : " + (System.currentTimeMillis() - startTime));
    }

}

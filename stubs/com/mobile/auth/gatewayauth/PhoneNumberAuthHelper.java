// Stand-in for the one-key phone-number login SDK (com.mobile.auth.gatewayauth, a vendor AAR not on
// Maven Central): only the members the project calls.
// The environment counts as available when the app has set its SDK secret and the SIM belongs to
// one of the three carriers (tests set the SIM operator through Robolectric's telephony shadow).
// The login page is not drawn: getLoginToken reports the page as shown, then a press on its login
// button with the check box in the state the UI config gives; when it is checked, the token is
// handed back, made from the carrier and the app package. Results arrive on the main looper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static final String CODE_TOKEN_SUCCESS = "600000";
    private static final String CODE_PAGE_SHOWN = "600001";
    private static final String CODE_ENV_AVAILABLE = "600024";
    private static final String CODE_ENV_UNAVAILABLE = "600025";
    private static final String CODE_LOGIN_CLICK = "700002";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private TokenResultListener tokenResultListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig = new AuthUIConfig();
    private String authSDKInfo;
    private boolean pageShown;

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean loggerEnable) {
            this.loggerEnable = loggerEnable;
        }
    }

    private PhoneNumberAuthHelper(Context context) {
        this.context = context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new PhoneNumberAuthHelper(appContext);
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
        this.authSDKInfo = authSDKInfo;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig authUIConfig) {
        this.authUIConfig = authUIConfig;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        // The stand-in takes no XML views, so there is nothing to remove.
    }

    public void closeAuthPageReturnBack(boolean close) {
        // The page is never drawn, so the system back key never reaches it.
    }

    /**
     * "CMCC", "CUCC" or "CTCC" from the SIM operator code, "" for any other SIM or none.
     */
    public String getCurrentCarrierName() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    private boolean envAvailable() {
        return authSDKInfo != null && !authSDKInfo.isEmpty() && !getCurrentCarrierName().isEmpty();
    }

    private String result(String code, String msg, String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (reporter.loggerEnable) {
            Log.d(TAG, object.toString());
        }
        return object.toString();
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        final boolean available = envAvailable();
        final String carrier = getCurrentCarrierName();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (available) {
                    listener.onTokenSuccess(carrier);
                } else {
                    listener.onTokenFailed(carrier, result(CODE_ENV_UNAVAILABLE, "environment not available", null));
                }
            }
        });
    }

    public void checkEnvAvailable(int type) {
        final boolean available = envAvailable();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = tokenResultListener;
                if (listener == null) {
                    return;
                }
                if (available) {
                    listener.onTokenSuccess(result(CODE_ENV_AVAILABLE, "environment available", null));
                } else {
                    listener.onTokenFailed(result(CODE_ENV_UNAVAILABLE, "environment not available", null));
                }
            }
        });
    }

    public void getLoginToken(final Context context, int timeout) {
        final boolean available = envAvailable();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!available) {
                    if (tokenResultListener != null) {
                        tokenResultListener.onTokenFailed(result(CODE_ENV_UNAVAILABLE, "environment not available", null));
                    }
                    return;
                }
                pageShown = true;
                if (tokenResultListener != null) {
                    tokenResultListener.onTokenSuccess(result(CODE_PAGE_SHOWN, "login page shown", null));
                }
                boolean checked = authUIConfig.isPrivacyState();
                if (uiClickListener != null) {
                    uiClickListener.onClick(CODE_LOGIN_CLICK, context, "{\"isChecked\":" + checked + "}");
                }
                // The app quits the page itself when the box is unchecked.
                if (pageShown && checked && tokenResultListener != null) {
                    String token = "onekey:" + getCurrentCarrierName() + ":" + PhoneNumberAuthHelper.this.context.getPackageName();
                    tokenResultListener.onTokenSuccess(result(CODE_TOKEN_SUCCESS, "success", token));
                }
            }
        });
    }

    public void quitLoginPage() {
        pageShown = false;
    }
}

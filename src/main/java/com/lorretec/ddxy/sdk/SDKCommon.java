/*
 * Base class for a platform SDK adapter, reached through getInstance(). Its static initializer
 * reads the "sdk_impl" class name from AppConfig's meta-data and creates that class by reflection,
 * so AppConfig.init must run before this class is first used. login, relogin and pay create a
 * Promise, store its resolve function and call a subclass hook. The subclass then reports through
 * onLoginSucc or onLoginError, or through one of the onPay* methods, and each outcome, failures
 * included, resolves that promise once with a JSON object that carries an iResult code. Most other
 * hooks do nothing or resolve at once, so subclasses override only what their platform needs.
 */
package com.lorretec.ddxy.sdk;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorretec.ddxy.AppConfig;
import com.lorretec.ddxy.MainActivity;
import com.lorretec.ddxy.Promise;
import com.lorretec.ddxy.main.R;

public abstract class SDKCommon implements ISDKLife {

  public static final String EVENT_LOGIN = "EVENT_LOGIN";
    public static final String EVENT_LOGOUT = "EVENT_LOGOUT";

  public static final String EVENT_REGIST = "EVENT_REGIST";
  public static final String EVENT_ENTER_GAME = "EVENT_ENTER_GAME";
  public static final String EVENT_CREATE_ROLE = "EVENT_CREATE_ROLE";
  public static final String EVENT_LEVEL_UP = "EVENT_LEVEL_UP";
  public static final String EVENT_EXIT = "EVENT_EXIT";
  public static final String EVENT_PAY = "EVENT_PAY";
  public static final String EVENT_PAY_START = "EVENT_PAY_START";
  public static final String EVENT_PAY_FAILED = "EVENT_PAY_FAILED";

  public static final String EVENT_FACEBOOK_REPORT = "EVENT_FACEBOOK_REPORT";
  public static final String EVENT_CUSTOM_AD_ADDITION = "EVENT_CUSTOM_AD_ADDITION";
  public static final String EVENT_LOGIN_GAMESERVER = "EVENT_LOGIN_GAMESERVER";

  /**
   * Stays null if the key is missing or the class cannot be loaded, created or cast; getInstance
   * then returns null.
   */
  private static SDKCommon _instance;
  protected MainActivity mActivity;
  /**
   * Bound to the thread that loads this class; runDelay posts there.
   */
  private static Handler s_handler;
  protected static final String TAG = "SDKCommon";
  /**
   * Holds resolve for the pending login. A new login or relogin replaces it, so only the latest
   * promise gets the result.
   */
  private Promise.IResFunc mloginCallback = null;

  static {
    try {
      Bundle md = AppConfig.getMetaData();
      String sdkImpl = md.getString("sdk_impl");
      // newInstance needs an accessible no-argument constructor, and the cast needs a subclass of
      // SDKCommon; a failure of either lands in the generic catch.
      _instance = (SDKCommon)Class.forName(sdkImpl).newInstance();
    } catch (ClassNotFoundException e) {
      Log.d(TAG, "no sdk impl");
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, "sdk impl create error !!!");
    }
    // Created after the try, so it exists even when no implementation was loaded.
    s_handler = new Handler();
  }

  public static SDKCommon getInstance() {
    return _instance;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
  }

  /**
   * Messages are dropped, with an error log, if onCreateBase has not stored the activity yet.
   */
  public void sendToJS(String name, JSONObject params) {
    if(mActivity != null) {
      mActivity.sendToJS(name, params);
    } else {
      Log.e(TAG, "sendToJS function failed because mActivity is null");
    }
  }

  /**
   * Inflated with no parent, so the caller must attach the view; mActivity must already be set.
   */
  public View createSplash() {
    return LayoutInflater.from(mActivity).inflate(R.layout.splash, null);
  }

  public String appId() {
    return mActivity.getResources().getString(R.string.app_id);
  }

  // 获得代理ID
  public int agentID() {
    return AppConfig.agentID();
  }

  // get mac address
  public Promise getMac() {
    return Promise.Resolve(Util.getMac(mActivity));
  }

  /**
   * 展示广告
   */
  public Promise showRewardAd(int adType) {
    // The default shows no ad and resolves null at once.
    return Promise.Resolve(null);
  }

  /**
   * The delay is in milliseconds, and the runnable runs on the static handler's thread.
   */
  public void runDelay(Runnable runnable, long delayMillis) {
    s_handler.postDelayed(runnable, delayMillis);
  }

  @Override
  public void onNewIntent(Intent intent) {
  }

  @Override
  public void onAppCreate(Application app) {
  }

  @Override
  public void onAppTerminate() {
  }

  /**
   * Final, so no subclass can skip storing the activity that the other helpers depend on.
   */
  @Override
  public final void onCreateBase(MainActivity a) {
    mActivity = a;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
  }

  @Override
  public void onRestart() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onGameEvent(String event, JSONObject data) {
  }

  @Override
  public void onActivityResult(int i, int i1, Intent intent) {
  }

  @Override
  public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
  }

  /**
   * Empty by default; subclasses can combine their lists with mergePermissions.
   */
  public String[] necessaryPermissions() {
    return new String[]{};
  }

  public String[] optionalPermissions() {
    return new String[]{};
  }

  public void onPermissionReqFinish() {

  }

  public String getCompany() {
    return "";
  }

  /**
   * Copies p1 then p2 in order and keeps duplicates: {A,B} plus {B} gives {A,B,B}.
   */
  protected static String[] mergePermissions(String[] p1, String[] p2) {
    String[] permissions = new String[p1.length + p2.length];
    int i = 0;
    for (String p : p1) {
      permissions[i++] = p;
    }
    for (String p : p2) {
      permissions[i++] = p;
    }
    return permissions;
  }

  private static SharedPreferences sSharedPreferences;
  /**
   * Set by ApplicationProxy.onCreate in the main process; until then getSharedPref returns null.
   */
  public static void initSharedPreferences(SharedPreferences sp) {
    sSharedPreferences = sp;
  }
  public static SharedPreferences getSharedPref() {
    return sSharedPreferences;
  }

  public Promise onUserAgreed() {
    return Promise.Resolve(null);
  }

  public boolean supportAd() {
      return false;
  }
  
  public String firstName() {
    return AppConfig.firstName();
  }
public void onUserLoginEnd(boolean isNormal, JSONObject jsData) {

}

  /**
   * 登录
   */
  public final Promise login(final int iLoginSubType) {
    // The Promise constructor runs this executor at once, so the callback is stored before
    // loginInner starts, and a subclass that reports synchronously still resolves this promise.
    return new Promise(new Promise.IRun() {
      @Override
      public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
        mloginCallback = resolve;
        loginInner(iLoginSubType);
      }
    });
  }

  public final Promise relogin(final int iLoginSubType) {
    return new Promise(new Promise.IRun() {
      @Override
      public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
        mloginCallback = resolve;
        reloginInner(iLoginSubType);
      }
    });
  }

  /**
   * The subclass must end each attempt with onLoginSucc or onLoginError, or the login promise
   * stays pending.
   */
  protected abstract void loginInner(int iLoginSubType);

  /**
   * By default a relogin behaves exactly like a login.
   */
  protected void reloginInner(int iLoginSubType) {
    loginInner(iLoginSubType);
  }

  private Promise.IResFunc mPayCallback = null;

  /**
   * SDK登录信息
   */
  private static class SDKAuthReqData {
    public String openId;
    public String token;
    public JSONObject ext;
  }

  private static class SDKLoginCallBackData {
    /**
     * 0 is set by onLoginSucc and 1 by onLoginError.
     */
    public int iResult; //0成功
    public SDKAuthReqData reqData;
    public String strError;
  }


  private void onLoginCallback(SDKLoginCallBackData data) {
    // The round trip through a JSON string hands the promise a JSONObject instead of the private
    // class.
    String sCallbackData = JSONObject.toJSONString(data);
    Log.d(TAG, "LoginCallback:" + sCallbackData);
    if (mloginCallback != null) {
      // The field is cleared before accept, so a second report for the same login is only logged.
      Promise.IResFunc cb = mloginCallback;
      mloginCallback = null;
      cb.accept(JSONObject.parseObject(sCallbackData));
    }
  }

  /**
   * 登录成功
   */
  protected void onLoginSucc(String sOpenId, String sToken, JSONObject ext) {
    SDKLoginCallBackData data = new SDKLoginCallBackData();
    data.iResult = 0;
    data.reqData = new SDKAuthReqData();
    data.reqData.openId = sOpenId;
    data.reqData.token = sToken;
    data.reqData.ext = ext;
    onLoginCallback(data);
  }

  /**
   * 登录失败
   * @param strError 错误信息
   */
  protected void onLoginError(String strError) {
    SDKLoginCallBackData data = new SDKLoginCallBackData();
    data.iResult = 1;
    data.strError = strError;
    onLoginCallback(data);
  }

  public boolean inOfficialServer() {
    return false;
  }

  public boolean hasWXLogin() {
    return false;
  }

  public boolean hasVisitorLogin() {
    return false;
  }

  /**
   * By default the answer is false, without asking the user.
   */
  public Promise onAskExit() {
    return Promise.Resolve(false);
  }

  public Promise onLogout() {
    return Promise.Resolve(false);
  }

  /**
   * Sends the same message with no parameters as onLoginChanged.
   */
  public void doLogout() {
    sendToJS("onLoginChangedFromSDK", null);
  }

  protected void onLoginChanged() {
    sendToJS("onLoginChangedFromSDK", null);
  }

  public Promise sdkCommand(String cmd, JSONObject data) {
    return Promise.Resolve(null);
  }

  /**
   * 充值
   */
  public final Promise pay(final int paymentType ,String productName, String productID, JSONObject uriParams, JSONObject productParams) {
    return new Promise(new Promise.IRun() {
      @Override
      public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
        // As with login, only the latest pay call's callback is kept.
        mPayCallback = resolve;
        payInner(paymentType, productName, productID, uriParams, productParams);
      }
    });
  }

  /**
   * SDKNone returns null here rather than a Promise.
   */
  public abstract Promise getPrepayParam(int paymentType, String productName, String productID);

  /**
   * 充值
   */
  protected abstract void payInner(int paymentType, String productName, String productID, JSONObject uriParams, JSONObject productParams);

  /**
   * 充值结果回调
   */
  private void onPayResultInner(int ret, JSONObject receipt, String error) {
    // Result codes are 0 success, 1 error, -1 unknown and -3 timeout. receipt and strMsg are added
    // only when they are non-null.
    Log.d(TAG, "onPayResultInner:" + ret + ",error=" + error);
    JSONObject data = new JSONObject();
    data.put("iResult", ret);
    if (receipt != null) {
      data.put("receipt", receipt);
    }
    if (error != null) {
      data.put("strMsg", error);
    }
    if (mPayCallback != null) {
      Promise.IResFunc cb = mPayCallback;
      mPayCallback = null;
      cb.accept(data);
    }
  }

  /**
   * 完成充值
   */
  protected void onPaySucc(JSONObject receipt) {
    onPayResultInner(0, receipt, null);
  }

  /**
   * 完成充值
   */
  protected void onPaySucc() {
    onPaySucc(null);
  }

  /**
   * 充值错误
   */
  protected void onPayError(String error) {
    onPayResultInner(1, null, error);
  }

  /**
   * 充值结果未知
   */
  protected void onPayUnknown() {
    onPayResultInner(-1, null, null);
  }

  /**
   * 充值超时
   */
  protected void onPayTimeout() {
    onPayResultInner(-3, null, null);
  }

  /**
   * 开始充值计时
   * 当用户在多少秒内没有调用onPaySucc或onPayError时,就会调用onPayTimeout
   */
  protected void startPayTimeout(long delaySeconds) {
    // The timer keeps the callback as it was when it started and times out only if that same
    // payment is still pending. A finished or replaced payment leaves it idle. A delay of 30
    // seconds becomes 30000 ms.
    final Promise.IResFunc cb = mPayCallback;
    if (cb != null) {
      runDelay(new Runnable() {
        @Override
        public void run() {
          if (mPayCallback == cb) {
            onPayTimeout();
          }
        }
      }, delaySeconds * 1000);
    }
  }

  /**
   * 检测已支付但是没有完成订单
   */
  public Promise checkUnopenedOrders() {
    return Promise.Resolve(null);
  }

  /**
   * 完成一个充值订单
   */
  public Promise finishOrder(JSONObject unOpenedOrder) {
    return Promise.Resolve(null);
  }

  public Promise getNativeUserInfo() {
    return Promise.Resolve(null);
  }

  /**
   * Resolves true by default.
   */
  public Promise doBeforeCheckPermission() {
    return Promise.Resolve(true);
  }

  // 显示实名认证
  public Promise showRealName() {
    return Promise.Resolve(null);
  }
}

/*
 * Runs an Egret native player as a full-screen game activity and connects it to the SDKCommon
 * singleton. onCreate picks an entry URL by environment and region, sets up the window and a
 * splash overlay, and registers JS-callable interfaces. The game sends JSON messages through
 * "__callNative__", onNativeCmdCall turns each command into a Promise, and every resolved value
 * goes back through "__nativeCallback__" tagged with the caller's id. Lifecycle, permission and
 * activity-result events are forwarded to the SDK object. Runtime permissions are requested only
 * when the game sends "check_permission", and denied ones are recorded in shared preferences so
 * later checks skip them.
 */
package com.lorretec.ddxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorretec.ddxy.main.R;
import com.lorretec.ddxy.sdk.SDKCommon;
import com.lorretec.ddxy.sdk.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity {
    private final static String TAG = "MainActivity";
    private EgretNativeAndroid nativeAndroid;

    /**
     * Set in onCreate from SDKCommon.getInstance() and then used by nearly every method, for
     * lifecycle forwarding and for bridge commands.
     */
    private SDKCommon m_pSDKBase = null;

    /**
     * Overlay drawn above the player from onCreate until the game calls closeSplash, which sets it
     * back to null so a repeated closeSplash does nothing.
     */
    private View mSplash = null;

    /**
     * Request code shared by requestPermissionList and onRequestPermissionsResult; it is also
     * passed directly when there is nothing left to request.
     */
    private final int NECESSARY_REQ = 26656;
    /**
     * Commands whose Promise is created once and then reused. A key mapped to null means
     * "cacheable but not yet run", so membership is tested with containsKey rather than by value.
     */
    private final Map<String, Promise> _onceCmdList = new HashMap<>();

    /**
     * Both fields are driven by doAfterPermissionRequestFinished: the flag records that the
     * permission flow ended, and the callback is the pending check_permission resolver, which is
     * consumed once.
     */
    private boolean mPermissionFinished = false;
    private Promise.IResFunc mPermissionFinishedCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "MainActivity onCreate");
        Log.d(TAG, "NECESSARY_REQ=" + NECESSARY_REQ);

        // 创建native player
        nativeAndroid = new EgretNativeAndroid(this);
        // Checked before any configuration; returning here leaves the activity with no content
        // view.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        // 初始化Egret配置
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 60;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;

        // 这些命令只执行一次，结果会被缓存
        _onceCmdList.put("check_permission", null);
        _onceCmdList.put("onUserAgreed", null);
        _onceCmdList.put("getNativeRes", null);

        setExternalInterfaces();

        m_pSDKBase = SDKCommon.getInstance();

        // Test builds use an agent-specific page. China builds choose by official server.
        // Otherwise the cached server country decides, e.g. "us" gives the North America page and
        // "fr" falls to the default international one.
        String entryURL;
        if (AppConfig.isTestEnv()) {
            entryURL = "https://test.game.example/agent/" + m_pSDKBase.agentID() + "/index.html";
        } else if (AppConfig.inChina()) {
            if (m_pSDKBase.inOfficialServer()) {
                entryURL = "https://cn.game.example/index.html";
            } else {
                entryURL = "https://cn.game.example/agent/qudao/index.html";
            }
        } else {
            String country = getServerCountry();
            switch (country) {
                case "mx":
                case "us":
                case "ca":
                    entryURL = "https://na.game.example/index.html";
                    break;
                default:
                    entryURL = "https://intl.game.example/index.html";
                    break;
            }
        }
        // The player must initialize successfully before its root layout can be installed at
        // setContentView below.
        if (!nativeAndroid.initialize(entryURL)) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // Try hiding the action bar
        try {
            // Window features have to be requested before content is set, so this runs ahead of
            // setContentView; any failure is only logged.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "immersive sticky mode for larger 4.4"
        // Hide the nav bar and status bar

        final View decorView = getWindow().getDecorView();
        // Hides both the status bar and the navigation bar. The sticky immersive flag lets a swipe
        // reveal them only temporarily.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        ;
        decorView.setSystemUiVisibility(uiOptions);
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // 显示状态被改变时，恢复沉浸式隐藏
                        if (visibility != 5894) {
                            decorView.setSystemUiVisibility(5894);
                        }
                    }
                });

        // On API 28 and up, short-edges cutout mode lets the game draw into the notch area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // The player's root layout becomes the content. The splash added by addContentView after
        // it therefore sits on top until closeSplash removes it.
        setContentView(nativeAndroid.getRootFrameLayout());

        m_pSDKBase.onCreateBase(this);

        mSplash = m_pSDKBase.createSplash();
        // The splash layout may lack this view, so every use below checks for null.
        ImageView adviceImg = mSplash.findViewById(R.id.adviceImg);
        if (AppConfig.inChina()) {
            if (adviceImg != null && "xk".equals(m_pSDKBase.getCompany())) {
                adviceImg.setImageResource(R.drawable.ui_dl_tst_jkyxzg_xk);
            }
        } else {
            if (adviceImg != null) adviceImg.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(mSplash, params);

        // The SDK's onCreate receives the saved state only after onCreateBase and splash creation
        // are done.
        m_pSDKBase.onCreate(savedInstanceState);
    }

    /**
     * Appends the SDK's necessary permissions to appendTo, skipping any stored as "1" (denied
     * before) and any already present. For example, ["A","B","A"] with B stored as denied appends
     * only "A".
     */
    private void gatherPermissions(SDKCommon common, List<String> appendTo) {
        if (common == null) return;
        String[] permissions = common.necessaryPermissions();
        if (permissions == null) return;
        SharedPreferences sp = SDKCommon.getSharedPref();
        for (int i = 0; i < permissions.length; ++i) {
            String one = permissions [i];

            // 已被拒绝过的权限不再申请
            if (sp.getString(one, "").equals("1")) {
                continue;
            }
            if (appendTo.contains(one)) {
                continue;
            }
            appendTo.add(one);
        }
    }

    /**
     * Requests only permissions not yet granted. If all are already granted, it calls the result
     * handler itself with empty arrays, so the finish path still runs with nothing to record.
     */
    private void requestPermissionList(List<String> permissions) {
        List<String> needReq = new ArrayList();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                needReq.add(perm);
            } else {
                Log.d(TAG, "req permissions succ:" + perm);
            }
        }

        if (needReq.isEmpty()) {
            onRequestPermissionsResult(NECESSARY_REQ, new String[]{}, new int[]{});
        } else {
            ActivityCompat.requestPermissions(this, needReq.toArray(new String[]{}),
                    NECESSARY_REQ);
        }
    }

    /**
     * The check_permission path on API 23 and up uses this to request the SDK's remaining
     * permissions.
     */
    private void startCheckNecessaryPermissions() {
        List<String> permissions = new ArrayList();

        gatherPermissions(m_pSDKBase, permissions);

        requestPermissionList(permissions);

    }

    /**
     * Every request code is forwarded to the SDK first. Only NECESSARY_REQ also records denials
     * and ends the permission flow; a cancelled request arrives with empty arrays, records
     * nothing, and still finishes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult:" + requestCode);
        m_pSDKBase.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case NECESSARY_REQ:
                // If request is cancelled, the result arrays are empty.
                SharedPreferences sp = SDKCommon.getSharedPref();
                SharedPreferences.Editor editor = sp.edit();

                boolean needCommit = false;
                for (int i = 0; i < permissions.length; ++i) {
                    String perm = permissions[i];

                    // grantResults is read at the same index as permissions. A denied entry is
                    // stored as "1", so gatherPermissions will not ask for it again.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "!!!permission denied now:" + perm);
                        editor.putString(perm, "1");
                        needCommit = true;
                    } else {
                        Log.d(TAG, "!!!permission get now:" + perm);
                    }
                }
                if (needCommit) {
                    // commit writes synchronously, so the denial marks are stored before the flow
                    // is reported finished.
                    editor.commit();
                }

                doAfterPermissionRequestFinished();
                return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        m_pSDKBase.onConfigurationChanged(newConfig);
    }

    /**
     * This can run more than once (from the permission result and from onActivityResult). The SDK
     * is notified every time, but the callback is cleared before it is invoked, so a pending
     * check_permission resolves only once, with null.
     */
    private void doAfterPermissionRequestFinished() {
        mPermissionFinished = true;
        m_pSDKBase.onPermissionReqFinish();
        if (mPermissionFinishedCallback != null) {
            Promise.IResFunc cb = mPermissionFinishedCallback;
            mPermissionFinishedCallback = null;
            cb.accept(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        m_pSDKBase.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        m_pSDKBase.onPause();
        nativeAndroid.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume");
        m_pSDKBase.onResume();

        nativeAndroid.resume();
    }

    /**
     * Shows the test-environment toast only on the first onStart, not after returning from the
     * background.
     */
    boolean firstStart = true;
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        m_pSDKBase.onStart();
        if (firstStart && AppConfig.isTestEnv()) {
            Toast.makeText(this, "当前配置为测试环境", Toast.LENGTH_LONG).show();
        }
        firstStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        m_pSDKBase.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart");
        m_pSDKBase.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:" + requestCode);

        // On API 23 and up, an activity result that arrives before the permission flow has
        // finished also ends that flow, resolving any pending check_permission.
        if (!mPermissionFinished && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            doAfterPermissionRequestFinished();
        }
        m_pSDKBase.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重新启动的时候
     *
     * @param data
     */
    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        Log.d(TAG, "onNewIntent");
        m_pSDKBase.onNewIntent(data);
    }

    /**
     * Registers the three names the game can call: the general command bridge, splash removal, and
     * the JS file listing.
     */
    private void setExternalInterfaces() {
        nativeAndroid.setExternalInterface("__callNative__", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String msg) {
                try {
                    // The expected message is an object with "id", "cmd" and "params". A message
                    // that fails to parse is logged and gets no reply.
                    JSONObject jsonObj = JSONObject.parseObject(msg);

                    int id = jsonObj.getIntValue("id");
                    String cmd = jsonObj.getString("cmd");

                    JSONObject params;
                    try {
                        // If reading params throws, an empty object is used so the command
                        // handlers can still read fields from it.
                        params = jsonObj.getJSONObject("params");
                    } catch (Exception e) {
                        e.printStackTrace();
                        params = new JSONObject();
                    }

                    // For a cacheable command, the first call stores its Promise and later calls
                    // reuse it instead of running the command again. Other commands get a new
                    // Promise on each call.
                    Promise pr = _onceCmdList.containsKey(cmd) ? _onceCmdList.get(cmd) : null;
                    if (pr == null) {
                        pr = onNativeCmdCall(cmd, params);
                        if (_onceCmdList.containsKey(cmd)) {
                            _onceCmdList.put(cmd, pr);
                        }
                    }

                    // The resolved value is shaped for the game: null is sent as null params, a
                    // JSONObject is sent as is, and anything else is wrapped, e.g. true becomes
                    // {"value":true}.
                    pr.Then(new Promise.INext() {
                        @Override
                        public Object accept(Object result) {
                            JSONObject resJson = null;
                            if (result == null) {

                            }else if (result instanceof JSONObject) {
                                resJson = (JSONObject) result;
                            } else {
                                resJson = new JSONObject();
                                resJson.put("value", result);
                            }
                            callbackNative(id, resJson);
                            return null;
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "__callNative__ message is not json!!!");
                }
            }
        });

        // Detaches the splash from whatever parent addContentView gave it.
        nativeAndroid.setExternalInterface("closeSplash", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                if (mSplash != null) {
                    Log.i(TAG, "closeSplash: ");
                    ((ViewGroup) mSplash.getParent()).removeView(mSplash);
                    mSplash = null;
                }
            }
        });

        // Answers synchronously on a separate interface, "getJSResReturn", rather than through the
        // id-based __nativeCallback__ channel.
        nativeAndroid.setExternalInterface("getJSRes", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                nativeAndroid.callExternalInterface("getJSResReturn", getJSRes());
            }
        });
    }

    /**
     * Maps each bridge command to a Promise. Commands not listed here are passed on to the SDK's
     * sdkCommand with their params.
     */
    public Promise onNativeCmdCall(String cmd, JSONObject params) {
        switch (cmd) {
            case "check_permission":
                // The resolver is stored first so doAfterPermissionRequestFinished can settle it
                // later. After the SDK's pre-check step, API 23 and up runs the runtime request,
                // and older versions finish at once because their permissions were granted at
                // install.
                return new Promise(new Promise.IRun() {
                    @Override
                    public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
                        mPermissionFinishedCallback = resolve;
                        m_pSDKBase.doBeforeCheckPermission().Then(new Promise.INext() {
                            @Override
                            public Object accept(Object result) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    startCheckNecessaryPermissions();
                                } else {
                                    doAfterPermissionRequestFinished();
                                }
                                return null;
                            }
                        });
                    }
                });

            case "alert":
                return showAlert(params.getString("msg"));
            case "getNativeRes":
                return getNativeRes();

            case "onUserAgreed":
                return m_pSDKBase.onUserAgreed();

            case "getSingleNativeRes":
                return Promise.Resolve(getSingleNativeRes(params.getString("url")));

            case "open": {
                String url = params.getString("url");
                // https URLs open in an in-app WebViewContainer layered over the game, and any
                // other scheme is handed to the system with ACTION_VIEW. The Promise resolves true
                // at once, not when the page closes.
                if(url.startsWith("https://")) {
                    WebViewContainer mWebContainer = new WebViewContainer(this);
                    addContentView(mWebContainer, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    mWebContainer.getWebView().loadUrl(url);
                } else {
                    Uri uri = Uri.parse(url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                return Promise.Resolve(true);
            }

            case "exit":
                // This Promise is never resolved, because doExit ends the process.
                return new Promise(new Promise.IRun() {
                    @Override
                    public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
                        doExit();
                    }
                });

            case "getPrepayParam": {
                int payType = params.getIntValue("payType");
                String productId = params.getString("productId");
                String productName = params.getString("productName");

                Log.d(TAG, "getPrepayParam:" + productId + ", payType:" + payType + ", productName:" + productName);
                return m_pSDKBase.getPrepayParam(payType, productId, productName);

            }
            // Both command names take the same payment path through the SDK.
            case "iap":
            case "sdkPay": {
                int payType = params.getIntValue("payType");
                String productId = params.getString("productId");
                String orderId = params.getString("orderId");
                JSONObject serverExtra = params.getJSONObject("extra");
                JSONObject clientExtra = params.getJSONObject("clientExtra");

                Log.d(TAG, "sdkPay:" + productId + ", payType:" + payType + ", orderId:" + orderId
                    + ", serverExtra:" + serverExtra + ",clientExtra:" + clientExtra);
                return m_pSDKBase.pay(payType, productId, orderId, serverExtra, clientExtra);

            }
            case "finishOrder": {
                return m_pSDKBase.finishOrder(params);
            }

            case "onUserLoginEnd": {
                boolean succ = params.getBooleanValue("succ");
                JSONObject data = params.getJSONObject("data");
                m_pSDKBase.onUserLoginEnd(succ, data);

                return Promise.Resolve(null);
            }
            case "getNativeUserInfo":
            {
                return m_pSDKBase.getNativeUserInfo();
            }
            case "sdkLogin": {
                int iLoginSubType = params.getIntValue("iLoginSubType");
                // The "relogin" flag decides between relogin and a normal login with the same
                // sub-type.
                if (params.getBooleanValue("relogin")) {
                    return m_pSDKBase.relogin(iLoginSubType);
                }
                return m_pSDKBase.login(iLoginSubType);
            }
            case "logout": {
                return m_pSDKBase.onLogout();
            }
            case "checkUnopenedOrders": {
                return m_pSDKBase.checkUnopenedOrders();
            }

            case "getAppInfo": {
                // The info object is built only after the SDK's MAC lookup resolves; a value that
                // fails Util.isDeviceIdValid is reported as an empty string.
                return m_pSDKBase.getMac().Then(new Promise.INext() {
                    @Override
                    public Object accept(Object macStr) {
                        JSONObject resJson = new JSONObject();
                        resJson.put("appId", m_pSDKBase.appId());
                        resJson.put("agentId", m_pSDKBase.agentID());
                        resJson.put("pkgName", getPackageName());
                        resJson.put("infullType", AppConfig.infullType());
                        resJson.put("os", "android " + Build.VERSION.RELEASE); // like 'android 5.1.1'
                        resJson.put("testMode", AppConfig.isTestEnv());
                        resJson.put("nativeVersion", Util.getVersionCode(MainActivity.this));
                        resJson.put("model", Build.BRAND + " " + Build.MODEL);
                        // Index 0 of the returned array is reported as the top safe rate and index
                        // 1 as the bottom.
                        float[] notchH =  Util.getNotchHeight(MainActivity.this);
                        resJson.put("topSafeRate", notchH[0]);
                        resJson.put("bottomSafeRate", notchH[1]);
                        resJson.put("firstName", m_pSDKBase.firstName());
                        resJson.put("locale", Locale.getDefault().toString().toLowerCase());
                        resJson.put("inChina", AppConfig.inChina());
                        resJson.put("country", getServerCountry());
                        resJson.put("company", m_pSDKBase.getCompany());

                        if (Util.isDeviceIdValid((String) macStr)) {
                            resJson.put("mac", macStr);
                        } else {
                            resJson.put("mac", "");
                        }

                        resJson.put("supportAd", m_pSDKBase.supportAd());

                        return resJson;
                    }
                });
            }
            case "showRewardAd": {
                int scene = params.getIntValue("scene");
                return m_pSDKBase.showRewardAd(scene);
            }
            case "sendGameEvent": {
                String event = params.getString("event");
                JSONObject eventParams = params.getJSONObject("params");
                m_pSDKBase.onGameEvent(event, eventParams);
                return Promise.Resolve(null);
            }
            case "setKeepScreenOn":
                setKeepScreenOn(params.getBooleanValue("value"));
                return Promise.Resolve(null);
            case "copyToClipboard":
                copyToClipboard(params.getString("text"));
                return Promise.Resolve(true);
            case "setUserDefault":
                setUserDefault(params.getString("key"), params.getString("value"));
                return Promise.Resolve(null);
            default:
                return m_pSDKBase.sdkCommand(cmd, params);
        }
    }

    /**
     * Wraps the result in an envelope with the caller's id so the game can match it to its
     * __callNative__ request.
     */
    public void callbackNative(int id, JSONObject res) {
        JSONObject callObj = new JSONObject();
        callObj.put("id", id);
        callObj.put("params", res);

        nativeAndroid.callExternalInterface("__nativeCallback__", callObj.toString());
    }

    public void setKeepScreenOn(Boolean value) {
        if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("Label",text);
        //把clip对象放在剪贴板中
        cmb.setPrimaryClip(clipData);
    }

    /**
     * Sends data to a named JS interface; a null object is sent as an empty string.
     */
    public void sendToJS(String event, JSONObject data) {
        nativeAndroid.callExternalInterface(event, data == null ? "" : data.toString());
    }

    /**
     * Time of the last back press that showed the exit toast. 0 means no press is pending.
     */
    private long _lastClickBack = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long thisClick = System.currentTimeMillis();
            // The back key is always consumed. The SDK decides first, and only when it resolves
            // false does the default two-press toast logic run.
            m_pSDKBase.onAskExit().Then(new Promise.INext() {
                @Override
            public Object accept(Object res) {
                if (!(Boolean)res) {
                    defaultClickBackToast();
                }
                return null;
            }
        });

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void defaultClickBackToast() {
        long thisClick = System.currentTimeMillis();
        // Example: a press at 10000 ms stores the time and shows the toast. The next press at
        // 11500 ms is within 2000 ms, so the game exits. A press at 12500 ms instead would show
        // the toast again and restart the window.
        if (thisClick - _lastClickBack <= 2000) {
            // 两次点击，退出游戏
            _lastClickBack = 0;
            doExit();
        } else {
            _lastClickBack = thisClick;
            Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Alternative exit confirmation as a dialog; the positive button only dismisses it, and the
     * neutral button exits.
     */
    public void defaultClickBackAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); //先得到构造器
        builder.setTitle("退出确认");
        builder.setMessage("真的要退出游戏吗?");        //设置是否可以按返回键取消
        builder.setCancelable(true);
        builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                doExit();
            }

        });
        builder.show();
    }

    /**
     * Reports an exit event to the SDK, then after 300 ms on a main-thread Handler shuts down the
     * player and ends the process.
     */
    public void doExit() {
        m_pSDKBase.onGameEvent("EVENT_EXIT", new JSONObject());

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 退出游戏
                nativeAndroid.exitGame();
                System.exit(0);
            }
        }, 300);

    }
    //检查原生资源
    public Promise getNativeRes()
    {
        // Scans the bundled resource assets on a background thread, compresses the JSON tree with
        // Util.compress and resolves with its Base64 text. Because getNativeRes is a cached
        // command, the scan runs once per process. An IOException only stops the scan early;
        // whatever tree was built is still sent.
        final JSONObject json = new JSONObject();
        json.put("root", "https://resource/");

        return new Promise(new Promise.IRun() {
            @Override
            public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runAssets("game/https/resource", "files", json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        byte[] data = Util.compress(json.toString().getBytes());
                        resolve.accept(Base64.encodeToString(data, Base64.DEFAULT));
                    }
                }).start();
            }
        });
    }

    /**
     * Opens and at once closes the asset only to test that it exists. It returns the resource root
     * when it does, and an empty string when opening fails.
     */
    public String getSingleNativeRes(String name)
    {
        try {
            AssetManager assetManager = getAssets();
            String fullName = "game/https/resource/" + name;
            InputStream is = assetManager.open(fullName);
            is.close();
            return "https://resource/";
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Builds the same kind of tree as getNativeRes for the js assets, but synchronously on the
     * calling thread and without compression.
     */
    public String getJSRes()
    {
        JSONObject json = new JSONObject();
        json.put("root", "https://js/");

        try {
            runAssets("game/https/js", "files", json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Recursively records an asset tree in json under name. A path that lists no entries is
     * treated as a file and stored as 1 if it opens; a directory becomes a nested object keyed by
     * its entry names. For example, js containing main.js and lib/a.js gives
     * {"files":{"main.js":1,"lib":{"a.js":1}}}. An empty directory fails to open and is left out.
     */
    private void runAssets(String after, String name, JSONObject json) throws IOException {
        AssetManager assetManager = getAssets();
        // check is dir

        String[] ls = assetManager.list(after);
        if (ls == null) {
            return ;
        }

        if (ls.length <= 0 )
        {
            try {
                InputStream is = assetManager.open(after);
                json.put(name, 1);
                is.close();
            } catch (Exception e) { }
            return ;
        }

        JSONObject proJson = new JSONObject();
        for (String value : ls) {
            runAssets(after + "/" + value, value, proJson);
        }
        json.put(name, proJson);
    }

    /**
     * apply writes in the background; reads through the same SharedPreferences object see the new
     * value at once.
     */
    public void setUserDefault(String key, String value)
    {
        SharedPreferences sp = SDKCommon.getSharedPref();
        sp.edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key is absent, which getServerCountry relies on to detect the first
     * run.
     */
    public String getUserDefault(String key)
    {
        SharedPreferences sp = SDKCommon.getSharedPref();
        return sp.getString(key, null);
    }

    /**
     * The first result of Util.getCountry is stored under "server_country" and reused afterwards,
     * so the chosen entry URL and the reported country stay the same across launches.
     */
    public String getServerCountry()
    {
        String country = getUserDefault("server_country");
        if (country == null) {
            country = Util.getCountry(this);
            setUserDefault("server_country", country);
        }
        return country;
    }

    /**
     * Resolves with null when the OK button is pressed.
     */
    public Promise showAlert(String msg) {
        return new Promise(new Promise.IRun() {
            @Override
            public void run(Promise.IResFunc resolve, Promise.IResFunc reject) {
                new AlertDialog.Builder(MainActivity.this).setMessage(msg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                resolve.accept(null);
                            }
                        }).show();
            }
        });
    }
}

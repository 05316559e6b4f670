/*
 * Connects the game's shared SDK layer to ReunionSDK, which handles privacy consent, init, login,
 * payment, exit prompts, analytics events, web pages and reward ads. Startup runs
 * doBeforeCheckPermission and then onPermissionReqFinish. That second step starts SDK init once
 * and stores its Promise, and loginInner and getMac chain onto that Promise so they run only after
 * init reports finish. Login results reach reunionLoginListener, which shares the
 * waitSwitchAccount and switchAuthInfo fields with doLogin and the switch-account listener to
 * handle account switching. Activity lifecycle callbacks go to the superclass first and then to
 * ReunionSDK.
 */
package com.mirarix.ydxz.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mirarix.ydxz.AdRewardManager;
import com.lanrelor.reunion.GaiaDevice;
import com.lanrelor.reunion.GaiaPlugin;
import com.lanrelor.reunion.GaiaReport;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.constant.AdConstant;
import com.lanrelor.reunion.core.constant.AddictLimitType;
import com.lanrelor.reunion.core.constant.PlayerState;
import com.lanrelor.reunion.core.listener.CheckPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionGameQuitListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionLoginListener;
import com.lanrelor.reunion.core.listener.ReunionOrderListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionSwitchAccountListener;
import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lorretec.ddxy.AppConfig;
import com.lorretec.ddxy.Promise;
import com.lorretec.ddxy.sdk.SDKCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKBOKE extends SDKCommon {
    protected static final String TAG = "SDKBOKE";

    // switchAuthInfo存在的时候认为切换帐号或者第一次login（其实也算是切换帐号）
    private JSONObject switchAuthInfo = null;
    /**
     * Set only by the switch-account listener before it logs out. While it is true, the next login
     * callback or doLogin call just clears it. Either order ends in one onLoginSucc: a callback
     * first stores switchAuthInfo for doLogin to replay, and a doLogin first lets the later
     * callback take the normal path.
     */
    private boolean waitSwitchAccount = false;
    /**
     * Becomes true in the init finish callback; doLogout and the EVENT_EXIT report check it so end
     * and exit reports are sent only after init.
     */
    private boolean _isSDKInit = false;
    /**
     * Created at most once, by onPermissionReqFinish; loginInner and getMac chain onto it, so they
     * wait until init finishes.
     */
    private Promise _initPromise = null;

    /**
     * Built by initAdLoader during doSDKInit, because supportAd returns true; showRewardAd hands
     * its resolve function to this manager.
     */
    private AdRewardManager mAdRewardManager;

    // 记录用户在当前设备登录成功时使用的openId
    private String _openId;

    /**
     * Receives login results from ReunionSDK.login, and also results that doLogin replays from
     * switchAuthInfo.
     */
    private ReunionLoginListener reunionLoginListener = new ReunionLoginListener() {
        @Override
        public void onSuccess(JSONObject switchAuthInfo) {
            Log.i(TAG, "onSuccess: ");
            // During an account switch the auth info is only stored, so the game's next login call
            // can report it through doLogin.
            if (waitSwitchAccount) {
                Log.i(TAG, "onSuccess: 1");
                waitSwitchAccount = false;
                SDKBOKE.this.switchAuthInfo = switchAuthInfo;
            } else {
                // Normal path: builds the verification payload for the game server from the SDK
                // appId, the authCode and a test flag that is true only when the server mode
                // equals 1, then reports success with the openId as the user id.
                String authCode = switchAuthInfo.optString("authCode");
                _openId = switchAuthInfo.optString("openId");
                // 传给服务器的验证信息
                com.alibaba.fastjson.JSONObject authJson = new com.alibaba.fastjson.JSONObject();
                authJson.put("appId", ReunionSDK.getAppId());
                authJson.put("code", authCode);
                authJson.put("isTest", (SDKConfig.getServerMode().getServerMode() == 1));
                onLoginSucc(_openId, "", authJson);
                Log.i(TAG, "onSuccess: 2");
                // The game-start report is sent only on the normal login path, after onLoginSucc
                // has been called.
                ReunionSDK.reportGameStart(mActivity, System.currentTimeMillis(), null);
            }
        }

        @Override
        public void onFailed(int errorCode, String error) {
            Log.i(TAG, "onFailed: ");
            // A failure that ends a switch is not reported; it only clears the flag, so the next
            // login call starts a fresh ReunionSDK.login.
            if (waitSwitchAccount) {
                Log.i(TAG, "onFailed: 1");
                waitSwitchAccount = false;
            } else {
                Log.i(TAG, "onFailed: 2 ====== " + error);
                onLoginError(error);
            }
        }

        @Override
        public void onAddictLimit(AddictLimitType addictLimitType) {
            // A playtime or age limit during login logs the user out rather than reporting a login
            // error.
            Log.i(TAG, "onAddictLimit: ");
            doLogout();
        }
    };

    /**
     * Maps payment results onto the shared pay callbacks: success to onPaySucc, pending to
     * onPayUnknown, and error, cancel and addiction limit to onPayError. Cancel and limit pass an
     * empty message.
     */
    private ReunionPayListener payListener = new ReunionPayListener() {
        @Override
        public void onSuccess() {
            Log.i(TAG, "ReunionPayListener: succeed");
            onPaySucc();
        }

        @Override
        public void onDealing() {
            Log.i(TAG, "ReunionPayListener: dealing");
            onPayUnknown();
        }

        @Override
        public void onError(String error) {
            Log.i(TAG, "ReunionPayListener: error " + error);
            onPayError(error);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "ReunionPayListener: cancel ");
            onPayError("");
        }

        @Override
        public void onAddictLimit(AddictLimitType addictLimitType) {
            onPayError("");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forwards creation to ReunionSDK and turns on its child-addiction notice before any
        // privacy or init step runs.
        ReunionSDK.onCreate(mActivity);
        ReunionSDK.setShowChildAddictNotice();
    }

    @Override
    public void onPermissionReqFinish() {
        Log.i(TAG, "onPermissionReqFinish: ");
        // Clears any half-finished switch state. The null check means a repeated permission
        // callback reuses the running init instead of calling ReunionSDK.init again.
        switchAuthInfo = null;
        waitSwitchAccount = false;
        if (_initPromise == null) {
            _initPromise = doSDKInit();
        }
    }

    /**
     * Creates the ad manager, then returns a Promise whose body registers the finish listener,
     * calls ReunionSDK.init, and installs the switch-account and order listeners. It resolves with
     * false when the SDK reports init finished.
     */
    private Promise doSDKInit() {
        Log.i(TAG, "doSDKInit: ");
        if (supportAd()) {
            initAdLoader();
        }
        return new Promise(new Promise.IRun() {
            @Override
            public void run(final Promise.IResFunc resolve, Promise.IResFunc reject) {
                // Registered before ReunionSDK.init is called so the finish event has a receiver;
                // the false it resolves with is what chained login and OAID steps receive.
                ReunionSDK.setSdkInitListener(new ReunionCommonListener() {
                    @Override
                    public void onFinish() {
                        _isSDKInit = true;
                        resolve.accept(false);
                    }
                });
                // Log mode 1 in the test environment, 0 otherwise.
                int logMode = 0;
                if (AppConfig.isTestEnv()) {
                    logMode = 1;
                }
                ReunionConfig config = new ReunionConfig.builder().initLogMode(logMode).build();
                ReunionSDK.init(mActivity, config);

                ReunionSDK.setSwitchAccountListener(new ReunionSwitchAccountListener() {
                    @Override
                    public void onSwitch(ReunionGameQuitListener reunionGameQuitListener) {
                        // Order matters: the flag is set before logout so the login callback that
                        // follows the switch is held or dropped instead of logging in again, and
                        // onQuit tells the SDK the game has left the current account.
                        waitSwitchAccount = true;
                        doLogout();
                        reunionGameQuitListener.onQuit();
                    }
                });
                ReunionSDK.setReunionOrderListener(new ReunionOrderListener() {
                    @Override
                    public void onReplaceOrder(String orderNo, JSONObject orderInfo) {
                        String platformOrderNo = orderInfo.optString("platformOrderNo");
                    }
                });
            }
        });
    }

    /**
     * Shows the channel's own privacy page. Agreeing resolves with null; refusing exits the
     * activity and does not settle the Promise.
     */
    private Promise doSDKOpenChannelPrivacy() {
        Log.i(TAG, "doSDKOpenChannelPrivacy: ");
        return new Promise(new Promise.IRun() {
            @Override
            public void run(final Promise.IResFunc resolve, Promise.IResFunc reject) {
                ReunionPrivacyListener reunionPrivacyListener = new ReunionPrivacyListener() {
                    @Override
                    public void onAgree() {
                        resolve.accept(null);
                    }

                    @Override
                    public void onRefuse() {
                        mActivity.doExit();
                    }
                };
                ReunionSDK.openChannelPrivacy(mActivity, reunionPrivacyListener);
            }
        });
    }

    @Override
    public Promise doBeforeCheckPermission() {
        // Runs the SDK privacy check first, and only after it resolves shows the channel privacy
        // page; the permission step waits on the returned Promise.
        Log.i(TAG, "doBeforeCheckPermission: ");
        return doSDKCheckPrivacy().Then(new Promise.INext() {
            @Override
            public Object accept(Object obj) {
                return doSDKOpenChannelPrivacy();
            }
        });
    }

    /**
     * hasAgreed (consent already given) and onAgree (consent given now) both resolve with null;
     * onRefuse exits the activity.
     */
    private Promise doSDKCheckPrivacy() {
        Log.i(TAG, "doSDKCheckPrivacy: ");
        return new Promise(new Promise.IRun() {
            @Override
            public void run(final Promise.IResFunc resolve, Promise.IResFunc reject) {
                ReunionSDK.checkPrivacy(mActivity, new CheckPrivacyListener() {
                    @Override
                    public void hasAgreed() {
                        resolve.accept(null);
                    }

                    @Override
                    public void onAgree() {
                        resolve.accept(null);
                    }

                    @Override
                    public void onRefuse() {
                        mActivity.doExit();
                    }
                });
            }
        });
    }

    @Override
    protected void loginInner(int loginType) {
        // Login waits on the init Promise, so a login requested while init is still running starts
        // once init finishes.
        Log.i(TAG, "loginInner: ");
        _initPromise.Then(new Promise.INext() {
            @Override
            public Object accept(Object obj) {
                doLogin();
                return null;
            }
        });
    }

    /**
     * Three cases. If a switch is still pending, the flag is cleared and nothing else happens,
     * because the SDK's own callback will finish the login. If stored switch auth exists, it is
     * replayed through the listener and discarded. Otherwise a normal ReunionSDK.login starts.
     */
    private void doLogin() {
        Log.i(TAG, "doLogin: ");
        if (waitSwitchAccount) {
            Log.i(TAG, "doLogin: 1");
            waitSwitchAccount = false;
        } else {
            if (switchAuthInfo != null) {
                Log.i(TAG, "doLogin: 2");
                // Replaying before clearing means the replayed onSuccess sees waitSwitchAccount
                // false and takes the normal reporting path.
                reunionLoginListener.onSuccess(switchAuthInfo);
                switchAuthInfo = null;
            } else {
                Log.i(TAG, "doLogin: 3");
                ReunionSDK.login(mActivity, reunionLoginListener);
            }
        }
    }

    @Override
    public void doLogout() {
        Log.i(TAG, "doLogout: ");
        // The game-end report is sent only after SDK init; the shared logout always runs.
        if (_isSDKInit) {
            ReunionSDK.reportGameEnd(mActivity, System.currentTimeMillis(), null);
        }
        super.doLogout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass sees the result first, then ReunionSDK gets the same request and result
        // codes.
        ReunionSDK.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public Promise getPrepayParam(int payType, String outOrderNo, String userId) {
        // Resolves at once with the SDK appId and channelId as the prepay parameters; nothing here
        // waits on the SDK.
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        String appId = ReunionSDK.getAppId();
        int channelId = ReunionSDK.getChannelId();
        json.put("appId", appId);
        json.put("channelId", channelId);
        Log.i(TAG, "getPrepayParam: appId ===== " + appId);
        Log.i(TAG, "getPrepayParam: channelId ===== " + channelId);
        return Promise.Resolve(json);
    }

    @Override
    protected void payInner(int payType, String outOrderNo, String orderId, com.alibaba.fastjson.JSONObject prepayParam, com.alibaba.fastjson.JSONObject info) {
        Log.i(TAG, "payInner: ");
        // The order amount is converted to fen by multiplying by 100, so an amount of 6 becomes
        // 600. info.getInteger returns an Integer here, so a missing amount fails on unboxing.
        int amount = info.getInteger("amount") * 100; // 商品价格, 单位为: 分
        String productId = info.getString("goodsId"); // 商品ID
        String productName = info.getString("subject"); // 商品名称
        String productDesc = info.getString("desc"); // 商品描述

        // The payer's game user id is passed to the SDK as the role id.
        int userRoleId = info.getInteger("userId"); // 游戏中的用户角色(该支付用户)
        String notifyUrl = prepayParam.getString("notifyUrl"); // 充值成功后的回调地址
        // The return page uses the same URL as the notify callback taken from prepayParam.
        String returnUrl = notifyUrl; // 充值成功页面展示完后,点击返回游戏后跳转的url
        String serverId = null;
        // Server id, channel id object and extras are sent as null, and the channel name and age
        // field are fixed values.
        String cpChannelName = "其他";
        JSONObject cpChannelId = null;
        String extrasParams = null;
        int userAge = 1;

        Log.i(TAG, "payInner: amount ===== " + amount);
        Log.i(TAG, "payInner: productId ===== " + productId);
        Log.i(TAG, "payInner: productName ===== " + productName);
        Log.i(TAG, "payInner: productDesc ===== " + productDesc);
        Log.i(TAG, "payInner: notifyUrl ===== " + notifyUrl);
        Log.i(TAG, "payInner: returnUrl ===== " + returnUrl);
        Log.i(TAG, "payInner: userRoleId ===== " + userRoleId);

        // 发起支付请求
        ReunionSDK.pay(mActivity, payListener, orderId, amount, productId, productName, cpChannelName, productDesc, serverId, cpChannelId, notifyUrl, returnUrl, extrasParams, userAge, userRoleId);

    }

    @Override
    public Promise onAskExit() {
        // Opens the SDK exit dialog: confirm exits the activity and cancel does nothing. The
        // returned Promise resolves with true at once, without waiting for the player's choice.
        ReunionSDK.exitGame(mActivity, new ReunionExitGameListener() {
            @Override
            public void onConfirm() {
                mActivity.doExit();
            }

            @Override
            public void onCancel() {
            }
        });

        return Promise.Resolve(true);
    }

    @Override
    public int agentID() {
        // The agent id is the SDK's CP channel id.
        return ReunionSDK.getCpChannelId();
    }

    @Override
    public boolean inOfficialServer() {
        // True only when the agent id is one of the five listed ids. For example, 12000003 returns
        // true and 12000002 returns false.
        int agentID = agentID();
        int[] officialChannel = {12000001, 12000003, 12000004, 12000006, 12000018};
        for (int i = 0; i < officialChannel.length; i++) {
            if (officialChannel[i] == agentID) return true;
        }
        return false;
    }

    /**
     * 获取设备的OAID, 为空时返回空串
     */
    @Override
    public Promise getMac() {
        // Waits for init, reads the OAID on a new thread, then resolves on the UI thread. A null
        // or empty OAID resolves as "", any other value as itself.
        return new Promise((resolve, reject) -> _initPromise.Then((s) -> {
            new Thread(() -> {
                String oaid = GaiaDevice.getOaid();
                mActivity.runOnUiThread(() -> {
                    if (TextUtils.isEmpty(oaid)) {
                        resolve.accept("");
                    } else {
                        resolve.accept(oaid);
                    }
                });
            }).start();
            return null;
        }));
    }

    @Override
    public void onGameEvent(String eventName, com.alibaba.fastjson.JSONObject param) {
        // A missing playerData object is replaced with an empty one so later reads do not start
        // from null.
        com.alibaba.fastjson.JSONObject player = param.getJSONObject("playerData");
        if (player == null) {
            player =new com.alibaba.fastjson.JSONObject();
        }
        
        // Each known event name is turned into the matching ReunionSDK or GaiaReport call; unknown
        // names are ignored.
        switch (eventName) {
            case "EVENT_CREATE_ROLE": {
                String roleId = param.getString("roleId");
                // Role creation reports the role id as the name, level 1, and the current time as
                // the creation time.
                String roleName = roleId.toString();
                String zoneId = param.getString("serverId");
                String zoneName = param.getString("serverName");
                long roleCTime = System.currentTimeMillis();
                ReunionSDK.reportEventCreateRole(mActivity, roleId, roleName, 1, zoneId, zoneName, null, roleCTime, 0, 0, null);
                break;
            }
            case "EVENT_REGIST": {
                int userNameId = param.getInteger("userId");
                long registTime = param.getLong("regDate");
                // Uses the openId saved at the last normal login; if no login has happened yet, it
                // is null.
                ReunionSDK.reportEventRegister(userNameId, _openId, registTime, null);
                break;
            }
            case "EVENT_LOGIN_GAMESERVER": {
                String roleId = param.getString("roleId");
                String roleName = param.getString("name");
                int lvl = param.getInteger("roleLevel");
                String zoneId = param.getString("serverId");
                String zoneName = param.getString("serverName");
                long roleMTime = System.currentTimeMillis();
                // Role login sends the current time as the role's login time.
                ReunionSDK.reportEventRoleLogin(mActivity, roleId, roleName, lvl, zoneId, zoneName, null, roleMTime, 0, 0, null);
                break;
            }
            case "EVENT_LOGOUT": {
                String roleId = param.getString("roleId");
                String roleName = param.getString("name");
                int lvl = param.getInteger("roleLevel");
                String zoneId = param.getString("serverId");
                String zoneName = param.getString("serverName");
                long roleETime = System.currentTimeMillis();
                // The logout report also carries fight power and VIP level; getLong and getInteger
                // unbox here, so missing fields throw.
                long power = param.getLong("fight");
                int vipLvl = param.getInteger("vipLevel");
                ReunionSDK.reportEventRoleLogout(mActivity, roleId, roleName, lvl, zoneId, zoneName, null, roleETime, power, vipLvl, null);
                break;
            }
            case "EVENT_LOGIN": {
                int userNameId = param.getInteger("userId");
                long registTime = param.getLong("regDate");
                long loginTime = System.currentTimeMillis();
                // The current time is passed for both time arguments, next to the registration
                // date taken from the game.
                ReunionSDK.reportEventLogin(userNameId, _openId, loginTime, loginTime, registTime, null);
                break;
            }
            case "EVENT_EXIT": {
                // The exit report is sent only after init, matching the check in doLogout.
                if (_isSDKInit) {
                    ReunionSDK.reportEventAppExit(System.currentTimeMillis(), null);
                }
                break;
            }
            case "EVENT_PAY": {
                // baseInfo supplies the goods id and name; a missing baseInfo throws here. The
                // order total is price times 100, so a price of 30 reports 3000, with a fixed
                // goods count and type of 1.
                com.alibaba.fastjson.JSONObject baseInfo = param.getJSONObject("baseInfo");
                String orderId = param.getString("orderID");
                String productId = baseInfo.getString("goodsId");//商品ID
                String productName = baseInfo.getString("subject");//商品名称
                long orderTime = param.getLong("successTime");
                int payType = param.getIntValue("payType");

                int goodsAmount = 1;
                int goodsType = 1;
                int orderAmount = param.getIntValue("price") * 100;
                String extra = null;
                JSONObject clientNumber = null;
                boolean bindingPlatform = true;

                ReunionSDK.reportEventInfullSuccess(orderId, orderTime, productId, productName, payType, goodsAmount, goodsType, orderAmount, extra, clientNumber, bindingPlatform);
                Log.i(TAG, "onGameEvent: ReunionSDK.reportEventInfullSuccess");
                break;
            }

            case "EVENT_CUSTOM_AD_ADDITION": {
                String eventName1 = param.getString("eventName");
                long eventTime = param.getLong("eventTime");
                com.alibaba.fastjson.JSONObject extraInfo = param.getJSONObject("extraInfo");
                // The fastjson extraInfo map is copied into an org.json JSONObject through its
                // inner map, because GaiaReport takes org.json types.
                GaiaReport.reportEventCustomAdAddition(eventName1, eventTime, new JSONObject(extraInfo.getInnerMap()));
                break;
            }
        }
    }

    @Override
    public Promise sdkCommand(String cmd, com.alibaba.fastjson.JSONObject param) {
        // The two query commands resolve with a one-field JSON object. All other known commands do
        // their work and then resolve with null at the end, and unknown commands do the same.
        switch (cmd) {
            case "getMediaChannel": {
                com.alibaba.fastjson.JSONObject sret = new com.alibaba.fastjson.JSONObject();
                String mediaChannel = getMediaChannel();
                sret.put("mediaChannel", mediaChannel);
                Log.i(TAG, "mediaChannel" + mediaChannel);
                return Promise.Resolve(sret);
            }
            case "getSubChannelId": {
                com.alibaba.fastjson.JSONObject sret = new com.alibaba.fastjson.JSONObject();
                String subChannelId = ReunionSDK.getSubChannelId();
                sret.put("subChannelId", subChannelId);
                Log.i(TAG, "subChannelId--" + subChannelId);
                return Promise.Resolve(sret);
            }
            case "showPrivacy": {
                showPrivacy(param);
                break;
            }
            case "showUserArgeemnet": {
                showUserArgeemnet(param);
                break;
            }
            case "showShareSdkUrl": {
                showShareSdkUrl(param);
                break;
            }
            case "showChildProtectUrl": {
                showChildProtectUrl(param);
                break;
            }
            case "showPersonalInfoUrl": {
                showPersonalInfoUrl(param);
                break;
            }
            case "openUpdateInAppOrStore": {
                GaiaPlugin.openUpdateInAppOrStore(mActivity, new ReunionListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "拉起 应用商店/浏览器 更新APP成功");
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.i(TAG, String.format("拉起 应用商店/浏览器 更新APP失败 错误为:%s", error));
                    }
                });
                break;
            }
            case "orion_report": {
                // Server time comes from param or falls back to now, and extra comes from the
                // orionExtraInfo string or is null.
                long serverTimeStamp = getOrionServerTime(param);
                String eventName = param.getString("eventName");
                JSONObject extra = getOrionExtraInfo(param);
                ReunionSDK.reportEventCustom(eventName, serverTimeStamp, extra);
                break;
            }
            case "reportEventCustomTransAddition": {
                String eventName = param.getString("eventName");
                // checkTransEvent yields null for names it does not define; such events are only
                // logged as errors and not reported.
                AdConstant.TransEvent transEvent = AdConstant.TransEvent.checkTransEvent(eventName);
                if (transEvent != null) {
                    Log.i(TAG, "抖音转端事件上报" + eventName);
                    GaiaReport.reportEventCustomTransAddition(transEvent, param.getLong("eventTime"), getOrionExtraInfo(param));
                } else {
                    Log.e(TAG, "抖音转端事件" + eventName + "未定义");
                }
                break;
            }
        }

        return Promise.Resolve(null);
    }

    /**
     * Parses the orionExtraInfo string into an org.json object. It returns null when the key is
     * absent or the text is not valid JSON.
     */
    private JSONObject getOrionExtraInfo(com.alibaba.fastjson.JSONObject param) {
        try {
            if (param.containsKey("orionExtraInfo")) {
                String extraInfo = param.getString("orionExtraInfo");
                JSONObject extra = new JSONObject(extraInfo);
                return extra;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts from the current time and replaces it with the parsed serverTime when present. A
     * missing value or one like "abc" leaves the current time, and "1700" becomes 1700.
     */
    private long getOrionServerTime(com.alibaba.fastjson.JSONObject param) {
        long serverTime = System.currentTimeMillis();
        String timeStamp = param.getString("serverTime");
        try {
            if (timeStamp != null) {
                serverTime = Long.parseLong(timeStamp);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return serverTime;
    }

    @Override
    public void onDestroy() {
        // The superclass tears down first, then ReunionSDK is told the activity is being
        // destroyed.
        super.onDestroy();
        ReunionSDK.onDestroy(mActivity);
    }

    public void initAdLoader() {
        Log.i(TAG, "initAdLoader ===== ");
        // Runs from doSDKInit before ReunionSDK.init, so the manager exists before any reward ad
        // is requested.
        mAdRewardManager = new AdRewardManager(mActivity);

    }

    @Override
    public void onPause() {
        super.onPause();
        ReunionSDK.onPause(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        ReunionSDK.onResume(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        ReunionSDK.onStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop and restart always report the player in the lobby state.
        ReunionSDK.onStop(mActivity, PlayerState.LOBBY, null);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ReunionSDK.onRestart(mActivity, PlayerState.LOBBY, null);
    }

    /**
     * Opens url in the SDK web view. The Promise resolves with true on success and false when the
     * user goes back, and rejects with null on failure.
     */
    private Promise showWebViewByUrl(final String url, final JSONObject extInfo) {
        return new Promise(new Promise.IRun() {
            @Override
            public void run(final Promise.IResFunc resolve, Promise.IResFunc reject) {
                ReunionWebViewListener listener = new ReunionWebViewListener() {
                    @Override
                    public void onSuccess() {
                        resolve.accept(true);
                    }

                    @Override
                    public void onBack(JSONObject objects) {
                        resolve.accept(false);
                    }

                    @Override
                    public void onFailed(String s) {
                        reject.accept(null);
                    }
                };

                ReunionSDK.openWebView(mActivity, url, listener, extInfo);
            }
        });
    }

    /**
     * 隐私政策
     */
    public void showPrivacy(com.alibaba.fastjson.JSONObject param) {
        // param is ignored. org.json optString yields "" when the key is missing, so the web view
        // is then opened with an empty URL. The show methods below use the same pattern with other
        // privacy-config keys, and none of them pass on the web view's Promise.
        JSONObject privacyConfig = ReunionSDK.getPrivacyConfig();
        String privacyUrl = privacyConfig.optString("privacyPolicy");
        showWebViewByUrl(privacyUrl, null);
    }

    /**
     * 用户协议
     */
    public void showUserArgeemnet(com.alibaba.fastjson.JSONObject param) {
        JSONObject privacyConfig = ReunionSDK.getPrivacyConfig();
        String usrAgreement = privacyConfig.optString("userAgreement");
        showWebViewByUrl(usrAgreement, null);
    }

    public void showShareSdkUrl(com.alibaba.fastjson.JSONObject param) {
        JSONObject privacyConfig = ReunionSDK.getPrivacyConfig();
        String shareSdkUrl = privacyConfig.optString("shareSdkUrl");
        showWebViewByUrl(shareSdkUrl, null);
    }

    public void showChildProtectUrl(com.alibaba.fastjson.JSONObject param) {
        JSONObject privacyConfig = ReunionSDK.getPrivacyConfig();
        String childProtect = privacyConfig.optString("childProtectUrl");
        showWebViewByUrl(childProtect, null);
    }

    public void showPersonalInfoUrl(com.alibaba.fastjson.JSONObject param) {
        JSONObject privacyConfig = ReunionSDK.getPrivacyConfig();
        String personalInfoUrl = privacyConfig.optString("personalInfoUrl");
        showWebViewByUrl(personalInfoUrl, null);
    }

    public String getMediaChannel() {
        // Reads the media channel from ReunionSDK; sdkCommand returns it under the mediaChannel
        // key.
        return ReunionSDK.getMediaChannel(mActivity);
    }

    @Override
    public Promise showRewardAd(int type) {
        return new Promise(new Promise.IRun() {
            @Override
            public void run(final Promise.IResFunc resolve, Promise.IResFunc reject) {
                // The ad manager receives resolve and settles the Promise; type is not passed on
                // and reject is never used.
                mAdRewardManager.showRewardAd(resolve);
            }
        });
    }

    @Override
    public String getCompany(){
        // Maps the SDK company id to a short code: 4, 25, 9 and 1076 each have their own code, and
        // any other id gives an empty string.
        int cper = ReunionSDK.getCompanyId();
        Log.i(TAG, "companyId:" + cper);

        switch (cper){
            case 4:
                return "bx";
            case 25:
                return "xk";
            case 9:
                return "kg";
            case 1076:
                return "gzgy";
            default:
                return "";
        }
    }

    @Override
    public boolean supportAd() {
        // Because this returns true, doSDKInit always creates the reward-ad manager.
        return true;
    }

}

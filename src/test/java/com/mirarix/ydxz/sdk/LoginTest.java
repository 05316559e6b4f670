package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evlato.sdk.core.utils.Md5Util;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;

import com.lanrelor.publisher.account.core.util.EmulatorDetectHelper;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.constant.AddictLimitType;
import com.lanrelor.reunion.core.listener.ReunionExchangeAccountListener;
import com.lanrelor.reunion.core.listener.ReunionLoginListener;
import com.lanrelor.reunion.core.listener.ReunionLogoutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;
import standin.LoginMessages;

/** The game's sdkLogin through the account screens and the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = LoginTest.Phone.class)
public class LoginTest {
    private GameHost host;

    private void start() {
        BackendServer.start();
        // Accounts saved by an earlier test of this JVM are removed, as a person removes them.
        while (UserAuthHelper.getHistorySize() > 0) UserAuthHelper.remove(0);
        host = new GameHost();
        // The privacy answer stays for the JVM: only the first test of the class sees the dialog.
        assertNotNull(host.agree());
    }

    /** The game's reply to id, letting the screens' timers run; fails when none comes. */
    private JSONObject answer(int id) {
        for (int i = 0; i < 20; i++) {
            String raw = host.reply(id, 200);
            if (raw != null) return JSONObject.parseObject(raw).getJSONObject("params");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError("no reply to " + id);
    }

    /** Waits until the screen on top shows key (a text or view id name), as a person would. */
    private void see(String key) {
        for (int i = 0; i < 100; i++) {
            try {
                host.find(key);
                return;
            } catch (AssertionError notYet) {
                host.reply(0, 50);
            }
        }
        host.find(key);
    }

    private void assertLoggedIn(JSONObject reply) {
        assertEquals(0, reply.getIntValue("iResult"));
        JSONObject reqData = reply.getJSONObject("reqData");
        assertTrue(reqData.getString("openId").startsWith("oid"));
        assertEquals("10001", reqData.getJSONObject("ext").getString("appId"));
        assertTrue(reqData.getJSONObject("ext").getString("code").startsWith("ac-"));
    }

    @Test
    public void mobileCodeLogin() {
        start();
        int id = host.send("sdkLogin", "{}");
        loginByCode("13812345678");
        assertLoggedIn(answer(id));
    }

    /** On the mobile screen: asks for a code, reads it from the SMS and types it, then gives the new account's real name. */
    private void loginByCode(String mobile) {
        askCode(mobile);
        String code = LoginMessages.lastSmsCode(mobile);
        assertNotNull(code);
        View codeView = host.find("gpa_vc_verify_code_view");
        for (char c : code.toCharArray()) {
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            codeView.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        host.realName();
    }

    /** The login's step for an account without a mobile: binding one, which the person skips. */
    private void skipMobile() {
        see("gpa_bm_tv_skip");
        host.click("gpa_bm_tv_skip");
    }

    /** On the mobile screen: types the mobile and asks for a code, which the code screen then waits for. */
    private void askCode(String mobile) {
        see("gpa_lm_et_mobile");
        host.type("gpa_lm_et_mobile", mobile);
        if (!((android.widget.CheckBox) host.find("gpa_lm_check_privacy")).isChecked()) host.click("gpa_lm_ll_privacy");
        host.click("gpa_lm_btn_send_sms");
        see("gpa_vc_verify_code_view");
    }

    @Test
    public void anAccountMadeByAnSmsCodeSetsItsPasswordAtItsNextLogin() throws Exception {
        start();
        int id = host.send("sdkLogin", "{}");
        loginByCode("13812340000");
        assertLoggedIn(answer(id));
        // The next login asks for the password the account lacks (set password, screen 5).
        id = host.send("sdkLogin", "{}");
        see("gpa_sp_btn_submit");
        host.type("gpa_sp_et_pwd", "phone456");
        host.type("gpa_sp_et_pwd_confirm", "phone456");
        host.click("gpa_sp_btn_submit");
        assertLoggedIn(answer(id));
        assertEquals(1, UserAuthHelper.getCurrent().getPwdFlag());
        assertEquals(UserAuthHelper.getCurrent().getOpenId(), LoginMessages.answer(291, new org.json.JSONObject()
                .put("mobile", "13812340000").put("password", Md5Util.encrypt("phone456"))).getString("openId"));
    }

    @Test
    public void registerANewAccountThenLogInAgainWithTheCachedAccount() {
        start();
        int id = host.send("sdkLogin", "{}");
        see("gpa_lm_ll_login_account");
        host.click("gpa_lm_ll_privacy");
        host.click("gpa_lm_ll_login_account");
        see("注册账号");
        host.click("注册账号");
        see("gpa_ra_btn_register");
        host.type("gpa_ra_et_account", "player01");
        host.type("gpa_ra_et_password", "secret123");
        host.type("gpa_ra_et_password_confirm", "secret123");
        host.click("gpa_ra_btn_register");
        host.realName();
        JSONObject first = answer(id);
        assertLoggedIn(first);

        // The next start finds the cached account: past the offer to bind a mobile, the quick-auth screen logs it in by itself.
        id = host.send("sdkLogin", "{}");
        skipMobile();
        see("player01，正在登录…");
        JSONObject again = answer(id);
        assertLoggedIn(again);
        assertEquals(first.getJSONObject("reqData").getString("openId"), again.getJSONObject("reqData").getString("openId"));
        assertNotEquals(first.getJSONObject("reqData").getJSONObject("ext").getString("code"),
                again.getJSONObject("reqData").getJSONObject("ext").getString("code"));
    }

    @Test
    public void guestLogin() {
        start();
        int id = host.send("sdkLogin", "{}");
        see("gpa_lm_ll_login_random");
        host.click("gpa_lm_ll_privacy");
        host.click("gpa_lm_ll_login_random");
        host.realName();
        assertLoggedIn(answer(id));
        assertTrue(UserAuthHelper.getCurrent().getUserName().startsWith("游客"));
        assertEquals(1, UserAuthHelper.getCurrent().getAdultFlag());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheUserCanRetry() throws Exception {
        start();
        LoginMessages.answer(259, new org.json.JSONObject().put("userName", "player02").put("password", Md5Util.encrypt("right123")));
        int id = host.send("sdkLogin", "{}");
        see("gpa_lm_ll_login_account");
        host.click("gpa_lm_ll_privacy");
        host.click("gpa_lm_ll_login_account");
        see("gpa_la_btn_login");
        host.type("gpa_la_et_account", "player02");
        host.type("gpa_la_et_password", "wrong123");
        host.click("gpa_la_btn_login");
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) host.reply(id, 50);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The person takes a moment to type again (the button ignores a second press within 0.5 s).
        assertNull(host.reply(id, 600));

        host.type("gpa_la_et_password", "right123");
        host.click("gpa_la_btn_login");
        host.realName();
        assertLoggedIn(answer(id));
    }

    @Test
    public void cancellingTheLoginScreenAnswersTheGameWithAnError() {
        start();
        int id = host.send("sdkLogin", "{}");
        see("gpa_lm_iv_close");
        host.click("gpa_lm_iv_close");
        JSONObject reply = answer(id);
        assertEquals(1, reply.getIntValue("iResult"));
        assertEquals("用户取消登录", reply.getString("strError"));
    }

    @Test
    public void accountSwitchFromTheQuickAuthScreen() {
        start();
        String guest = loginWith("gpa_lm_ll_login_random");
        host.drain();

        int id = host.send("sdkLogin", "{}");
        skipMobile();
        see("gpa_la_ll_exchange");
        host.click("gpa_la_ll_exchange");
        see("其他账号登录");
        assertEquals("onLoginChangedFromSDK", host.drain().get(0)[0]);
        host.click("其他账号登录");
        loginByCode("13900001111");
        // The game restarts its login on the change and gets the login made on the SDK's screens.
        JSONObject switched = answer(host.send("sdkLogin", "{}"));
        assertLoggedIn(switched);
        assertNotEquals(guest, switched.getJSONObject("reqData").getString("openId"));
    }

    @Test
    public void passwordLoginByMobileFromTheCodeScreen() {
        start();
        LoginMessages.keep("13700002222", Md5Util.encrypt("phone123"));
        int id = host.send("sdkLogin", "{}");
        askCode("13700002222");
        host.click("gpa_vc_tv_pwd_login");
        see("gpa_mpl_btn_login");
        host.type("gpa_mpl_et_password", "phone123");
        host.click("gpa_mpl_btn_login");
        host.realName();
        assertLoggedIn(answer(id));
        assertEquals("13700002222", UserAuthHelper.getCurrent().getMobile());
    }

    /** The test machine is a PC, which the one-key check counts as an emulator: here it plays a phone (without a SIM unless a test sets one). */
    @Implements(EmulatorDetectHelper.class)
    public static class Phone {
        @Implementation
        protected static int detectEmulator() {
            return -1;
        }
    }

    @Test
    public void oneKeyLoginWithACarriersSim() {
        start();
        android.telephony.TelephonyManager telephony = host.activity.getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(telephony).setSimOperator("46000");
        int id = host.send("sdkLogin", "{}");
        // The carrier's page is pressed before its box is ticked: the app asks for the terms first.
        see("gpa_privacy_btn_agree");
        host.click("gpa_privacy_btn_agree");
        host.realName();
        assertLoggedIn(answer(id));
        assertEquals(1, UserAuthHelper.getCurrent().getLoginType());
    }

    /** Logs in with a button of the mobile screen (guest, or a sign-in SDK's); the open id the game got. */
    private String loginWith(String button) {
        int id = host.send("sdkLogin", "{}");
        see(button);
        host.click("gpa_lm_ll_privacy");
        host.click(button);
        host.realName();
        JSONObject reply = answer(id);
        assertLoggedIn(reply);
        return reply.getJSONObject("reqData").getString("openId");
    }

    @Test
    public void weChatLogin() {
        start();
        loginWith("gpa_lm_ll_login_wx");
        assertEquals(3, UserAuthHelper.getCurrent().getRegType());
    }

    @Test
    public void qqLogin() {
        start();
        loginWith("gpa_lm_ll_login_qq");
        assertEquals(4, UserAuthHelper.getCurrent().getRegType());
    }

    @Test
    public void tapTapLogin() {
        start();
        loginWith("gpa_lm_ll_login_tap");
        assertEquals(8, UserAuthHelper.getCurrent().getRegType());
    }

    /** What a ReunionSDK call handed back: a login's {authCode, openId}, "ok" or "failed: …". */
    private final List<Object> results = new ArrayList<>();
    private final ReunionLoginListener recordLogin = new ReunionLoginListener() {
        public void onSuccess(org.json.JSONObject authInfo) { results.add(authInfo); }
        public void onFailed(int code, String msg) { results.add("failed: " + msg); }
        public void onAddictLimit(AddictLimitType type) { results.add("addict"); }
    };

    private Object result() {
        for (int i = 0; i < 20 && results.isEmpty(); i++) {
            host.reply(0, 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue("no result", !results.isEmpty());
        return results.remove(0);
    }

    private String openId(Object login) {
        assertTrue(login.toString(), ((org.json.JSONObject) login).optString("authCode").startsWith("ac-"));
        return ((org.json.JSONObject) login).optString("openId");
    }

    @Test
    public void theSdksGuestLoginRegisterSwitchAndLogout() {
        start();
        for (int i = 0; i < 100 && !ReunionSDK.isSdkInited(); i++) host.reply(0, 50);
        ReunionSDK.randomLogin(host.activity, recordLogin);
        // A guest account is made only after the person agrees to the terms again.
        see("gpa_privacy_btn_agree");
        host.click("gpa_privacy_btn_agree");
        host.realName();
        String guest = openId(result());
        assertTrue(UserAuthHelper.getCurrent().getUserName().startsWith("游客"));

        ReunionSDK.register(host.activity, recordLogin);
        see("gpa_ra_btn_register");
        host.type("gpa_ra_et_account", "player03");
        host.type("gpa_ra_et_password", "secret123");
        host.type("gpa_ra_et_password_confirm", "secret123");
        host.click("gpa_ra_btn_register");
        host.realName();
        String player = openId(result());
        assertNotEquals(guest, player);

        // Switching drops the current account and offers the saved ones; logging in again is heard as a login.
        ReunionSDK.exchangeAccount(host.activity, new ReunionExchangeAccountListener() {
            public void onSuccess() { results.add("ok"); }
            public void onFailed(String msg) { results.add("failed: " + msg); }
            public void onCancel() { results.add("cancel"); }
        });
        assertEquals("ok", result());
        assertNull(UserAuthHelper.getCurrent());
        see("gpa_sa_btn_login");
        host.click("gpa_sa_btn_login");
        skipMobile();
        assertEquals(player, openId(result()));

        ReunionSDK.logout(host.activity, new ReunionLogoutListener() {
            public void onSuccess() { results.add("ok"); }
            public void onFailed(String msg) { results.add("failed: " + msg); }
        }, 1);
        assertEquals("ok", result());
        assertNull(UserAuthHelper.getCurrent());
    }

    @Test
    public void theGamesLogoutIsLeftToTheGameAndReloginOffersTheSavedAccount() {
        start();
        String guest = loginWith("gpa_lm_ll_login_random");
        assertEquals(false, host.call("logout", "{}").getBooleanValue("value"));
        assertNotNull(UserAuthHelper.getCurrent());

        // With the SDK logged out, the game's relogin offers the saved account on the select screen.
        ReunionSDK.logout(host.activity, new ReunionLogoutListener() {
            public void onSuccess() { }
            public void onFailed(String msg) { }
        }, 0);
        int id = host.send("sdkLogin", "{\"relogin\":true}");
        see("gpa_sa_btn_login");
        host.click("gpa_sa_btn_login");
        skipMobile();
        JSONObject again = answer(id);
        assertLoggedIn(again);
        assertEquals(guest, again.getJSONObject("reqData").getString("openId"));
    }
}

/*
 * Drives the account screens through ReunionSDK and GameHost, as a game and a person would,
 * against the local login, account and pay servers. Before each test, startLoggedIn gets a new
 * account from login message 259 and answers message 263 for it with an encrypted real name. It
 * then caches the account as current, logs in through the game's sdkLogin, skips mobile binding
 * and waits for the float ball; logOut ends the session afterwards. Every wait goes through until,
 * which moves the main looper's clock, opens screens the SDK started and leaves the servers time
 * to answer. tap spaces presses past the double-tap guard.
 */
package com.lanrelor.publisher.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.utils.AesUtil;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.RealNameStartWay;
import com.lanrelor.reunion.core.bean.UserExtraInfo;
import com.lanrelor.reunion.core.listener.ReunionBindCpUserListener;
import com.lanrelor.reunion.core.listener.ReunionUserExtraListener;
import com.lanrelor.reunion.core.listener.ReunionBindMobileListener;
import com.lanrelor.reunion.core.listener.ReunionResetPasswordListener;
import com.lanrelor.reunion.core.listener.ReunionVerifyIdentityListener;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.AccountMessages;
import standin.BackendServer;
import standin.LoginMessages;
import standin.PayMessages;

/** The account jobs the game reaches through ReunionSDK, for a logged-in user, through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AccountJobsTest {
    /**
     * Counts the accounts made so far, so each test logs in with a name not used before in this
     * JVM.
     */
    private static int players;
    private GameHost host;
    private UserAuthInfo user;
    /**
     * The login server's answer for the current account. cache builds the client's user from it,
     * and some tests change its regType or replace it first.
     */
    private JSONObject session;
    /**
     * Listener reports in order; tests compare its toString with the expected list.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void startLoggedIn() throws Exception {
        BackendServer.start();
        host = new GameHost();
        // Agreed once per JVM: later tests of this class find the SDK started.
        host.agree();
        until(ReunionSDK::isSdkInited);
        // An account of the login server with a real name given earlier (as the client sends it, encrypted),
        // cached as not yet verified; the game's sdkLogin logs it in, and the person skips binding a mobile.
        session = LoginMessages.answer(259, new JSONObject().put("userName", "player" + (++players))
                .put("password", Md5Util.encrypt("old12345")));
        // Both fields are AES-encrypted with SDKConfig's key, sent with encryptType "AES", and
        // carry the session's openId and openToken.
        AccountMessages.answer(263, new JSONObject().put("encryptType", "AES")
                .put("realName", AesUtil.encrypt(SDKConfig.getAesKey(), "张三"))
                .put("idCard", AesUtil.encrypt(SDKConfig.getAesKey(), "110101199001011237"))
                .put("$openId", session.getString("openId")).put("$openToken", session.getString("openToken")));
        // Caching with no mobile is why the login then offers mobile binding, which skipMobile
        // passes.
        cache(null);
        int login = host.send("sdkLogin", "{}");
        skipMobile();
        // host.reply(login, 0) stays null until the game's sdkLogin call has its answer.
        assertTrue(until(() -> host.reply(login, 0) != null));
        // The float ball a person sees once logged in (its window comes 500 ms after the login).
        assertTrue(until(() -> ball() != null));
    }

    /** The login's next step for an account without a mobile: binding one, which the person skips. */
    private void skipMobile() {
        assertTrue(until(() -> shown("gpa_bm_tv_skip")));
        tap("gpa_bm_tv_skip");
    }

    /** The mobile the login server keeps for the account. */
    private String serverMobile() throws Exception {
        // Asks the login server directly, so the result is what the server stores rather than what
        // the client cached.
        return LoginMessages.answer(276, new JSONObject().put("userName", user.getUserName())).getString("mobile");
    }

    /** The game logs out: the next test's login starts without this one's float ball (kept process-wide). */
    @After
    public void logOut() {
        // Both outcomes are ignored, so a failed logout never fails the test.
        ReunionSDK.logout(host.activity, new com.lanrelor.reunion.core.listener.ReunionLogoutListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String msg) {
            }
        }, 1);
    }

    /** The logged-in account as the client keeps it, with this mobile and the session's regType. */
    private void cache(String mobile) throws Exception {
        // A new UserAuthInfo is built from session on each call, so a regType changed in session
        // (as in the mobile-account test) reaches the cache.
        user = new UserAuthInfo(session.getInt("userId"), session.getString("openId"), session.getString("openToken"),
                session.getString("userName"), session.getString("userName"), mobile, 0, 0, 0, 1,
                session.getInt("regType"), 2, new Date(), 0, 0, 0);
        UserAuthHelper.save(user, 2);
    }

    /** Runs the program (main looper and its timers, started screens, server) until done holds or 5 s pass. */
    private boolean until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            // Returns false after 5 s instead of failing. Callers that ignore the result go on,
            // and the next assertion reports the problem.
            if (System.currentTimeMillis() > end) return false;
            // Moving the looper's clock 100 ms per round makes delayed posts, such as the float
            // ball's 500 ms window, run without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Screens the SDK starts are only recorded by Robolectric; openStartedScreens creates
            // them so their views can be found.
            host.openStartedScreens();
            try {
                // A real sleep gives the server threads time to answer between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        GameHost.idle();
        return true;
    }

    private boolean shown(String key) {
        try {
            // host.find signals a missing view with an AssertionError, which shown turns into
            // false so until can poll it.
            host.find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Presses as a person does, more than the screens' 500 ms double-tap guard apart. */
    private void tap(String key) {
        try {
            // 510 ms keeps each press just past the 500 ms guard. A sooner press would be ignored
            // by the screen, and the next wait would time out.
            Thread.sleep(510);
        } catch (InterruptedException ignored) {
        }
        host.click(key);
    }

    private String text(String name) {
        return host.activity.getString(RViewHelper.getStringIdByName(name));
    }

    private String code(int verifyType) {
        // The server records the last code sent for each verify type; waiting covers the time the
        // send request takes.
        until(() -> AccountMessages.lastCode(verifyType) != null);
        return AccountMessages.lastCode(verifyType);
    }

    private void enterCode(String code) {
        // The code view takes input through an InputConnection: up to 4 characters before the
        // cursor are deleted, then the new code is committed.
        android.view.inputmethod.InputConnection input = host.find("gpa_vc_verify_code_view")
                .onCreateInputConnection(new EditorInfo());
        input.deleteSurroundingText(4, 0);
        input.commitText(code, 1);
        GameHost.idle();
    }

    @Test
    public void bindMobileRefusesAWrongCodeThenBindsWithTheSentOne() throws Exception {
        ReunionSDK.bindMobile(host.activity, new ReunionBindMobileListener() {
            @Override
            public void onSuccess(JSONObject result) {
                results.add("ok " + result.optString("mobile"));
            }

            @Override
            public void onFailed(String error) {
                results.add("failed " + error);
            }
        });
        assertTrue(until(() -> shown("gpa_bm_et_mobile")));
        host.type("gpa_bm_et_mobile", "13800001111");
        host.click("gpa_bm_btn_next");
        // Reads the code the server sent for this binding, under verify type 3.
        String code = code(3);
        assertTrue(until(() -> shown("gpa_vc_verify_code_view")));
        // A wrong code leaves the listener silent and only shows a toast.
        enterCode(wrong(code));
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        enterCode(code);
        until(() -> !results.isEmpty());
        assertEquals("[ok 13800001111]", results.toString());
        // Both the reunion-side cached user and the server's record carry the new mobile.
        assertEquals("13800001111", com.lanrelor.reunion.core.helper.UserAuthHelper.getUserAuthInfo().getMobile());
        assertEquals("13800001111", serverMobile());
    }

    @Test
    public void resetPasswordSendsTheCodeToTheBoundMobileThenTheNewPasswordLogsIn() throws Exception {
        // Puts an account with this mobile and the old password's digest on the login server for
        // the reset to find.
        LoginMessages.keep("13800002222", Md5Util.encrypt("old12345"));
        ReunionSDK.resetPassword(host.activity, new ReunionResetPasswordListener() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailed(String msg) {
                results.add("failed " + msg);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        assertTrue(until(() -> shown("gpa_fp_et_account")));
        host.type("gpa_fp_et_account", "13800002222");
        host.click("gpa_fp_btn_next");
        assertTrue(until(() -> shown("gpa_fpc_et_verify_code")));
        // The code here is sent by the resend control; code(2) then reads what the server sent for
        // that request.
        tap("gpa_fpc_tv_resend_verify_code");
        String code = code(2);
        host.type("gpa_fpc_et_verify_code", code);
        host.type("gpa_fpc_et_new_pwd", "abc12345");
        host.type("gpa_fpc_et_pwd_confirm", "abc12345");
        tap("gpa_fpc_btn_submit");
        until(() -> !results.isEmpty());
        assertEquals("[ok]", results.toString());
        // Logging in on the server with the new password's digest returns the account, which shows
        // the reset took effect there.
        assertEquals("13800002222", LoginMessages.answer(258, new JSONObject().put("userName", "13800002222")
                .put("password", Md5Util.encrypt("abc12345"))).getString("mobile"));
    }

    private ReunionVerifyIdentityListener verifyListener() {
        return new ReunionVerifyIdentityListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Reports adultFlag and whether age is at least 18, so one string covers both
                // results.
                results.add("ok adult " + result.optInt("adultFlag") + " age>=18 " + (result.optInt("age") >= 18));
            }

            @Override
            public void onFailed(String msg) {
                results.add("failed " + msg);
            }

            @Override
            public void onUnsupported() {
                results.add("unsupported");
            }
        };
    }

    @Test
    public void verifyIdentityChecksTheFormThenVerifiesAnAdultAndAnswersLaterCallsFromTheCache() {
        ReunionSDK.verifyIdentity(host.activity, verifyListener());
        assertTrue(until(() -> shown("gpa_vi_et_real_name")));
        // An empty form is refused on the client: the real-name prompt is checked at once, with no
        // wait.
        tap("gpa_vi_btn_submit");
        assertEquals(host.activity.getString(RViewHelper.getStringIdByName("gpa_verify_id_tips_input_realname")),
                ShadowToast.getTextOfLatestToast());
        host.type("gpa_vi_et_real_name", "张三");
        // A 14-digit number is refused on the client at once. The 18-character numbers below reach
        // the server and need a wait for its toast.
        host.type("gpa_vi_et_id_card", "11010119900101");
        tap("gpa_vi_btn_submit");
        assertEquals(host.activity.getString(RViewHelper.getStringIdByName("gpa_verify_id_tips_id_card_error")),
                ShadowToast.getTextOfLatestToast());
        // A wrong check character, and a birth date that is no date (month 13), are refused by the server.
        host.type("gpa_vi_et_id_card", "110101199001011234");
        tap("gpa_vi_btn_submit");
        assertTrue(until(() -> "idCard check character does not match.".equals(ShadowToast.getTextOfLatestToast())));
        host.type("gpa_vi_et_id_card", "110101199013011234");
        tap("gpa_vi_btn_submit");
        assertTrue(until(() -> "身份证号码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A valid number born in 1990, so the server verifies the account and the listener reports
        // an adult.
        host.type("gpa_vi_et_id_card", "110101199001011237");
        tap("gpa_vi_btn_submit");
        until(() -> !results.isEmpty());
        assertEquals("[ok adult 1 age>=18 true]", results.toString());

        // The second call reports at once, with no screen or wait, the same result as the first,
        // taken from the verified state the client kept.
        ReunionSDK.verifyIdentity(host.activity, verifyListener());
        assertEquals(2, results.size());
        assertEquals(results.get(0), results.get(1));
    }

    @Test
    public void verifyIdentityWithIdInfoCheckVerifiesAMinorWithoutAScreen() {
        // The birth year is ten years before the current one, so the person is under 18 whatever
        // year the test runs.
        String birth = String.valueOf(java.time.LocalDate.now().getYear() - 10);
        // ID_INFO_CHECK passes the name and number with the call, so the SDK verifies them without
        // showing the form.
        ReunionSDK.verifyIdentity(host.activity, verifyListener(), RealNameStartWay.ID_INFO_CHECK, "李四",
                GameHost.idCard("110101" + birth + "0101123"));
        until(() -> !results.isEmpty());
        assertEquals("[ok adult 0 age>=18 false]", results.toString());
    }

    @Test
    public void aMinorWithPlayTimeLeftSeesTheChildNoticeAndOneWithoutIsStoppedAtLogin() {
        // The game asks for the child notice at start (SDKBOKE.onCreate); the real name makes the account a minor.
        String birth = String.valueOf(java.time.LocalDate.now().getYear() - 10);
        // This check makes the cached account a minor before the next sdkLogin.
        ReunionSDK.verifyIdentity(host.activity, verifyListener(), RealNameStartWay.ID_INFO_CHECK, "李四",
                GameHost.idCard("110101" + birth + "0101123"));
        assertTrue(until(() -> !results.isEmpty()));
        int id = host.send("sdkLogin", "{}");
        skipMobile();
        // A minor with play time left sees the child notice after the mobile step, and confirming
        // it lets the login finish.
        assertTrue(until(() -> shown("gpa_cvi_btn_confirm")));
        tap("gpa_cvi_btn_confirm");
        assertTrue(until(() -> host.reply(id, 0) != null));
        // Under 8 no play time is left: the rest notice, then the game hears the login end.
        PayMessages.ages.put(user.getOpenId(), 6);
        host.send("sdkLogin", "{}");
        skipMobile();
        assertTrue(until(() -> shown("gpa_cr_btn_confirm")));
        // Empties the game's message queue, so the search below only sees messages sent after the
        // rest notice is confirmed.
        host.drain();
        tap("gpa_cr_btn_confirm");
        assertTrue(until(() -> host.drain().stream().anyMatch(m -> "onLoginChangedFromSDK".equals(m[0]))));
        // The login ended with no current user left in the publisher's cache.
        assertNull(UserAuthHelper.getCurrent());
    }

    @Test
    public void openDelAccountWithoutAMobileChecksTheRealNameThenDeletesAndTheNextLoginAsksToEndTheCoolDown() {
        // The person gives the account's real name on the client's form.
        ReunionSDK.verifyIdentity(host.activity, verifyListener());
        assertTrue(until(() -> shown("gpa_vi_et_real_name")));
        host.type("gpa_vi_et_real_name", "李四");
        host.type("gpa_vi_et_id_card", "110101199202021239");
        tap("gpa_vi_btn_submit");
        assertTrue(until(() -> !results.isEmpty()));
        ReunionSDK.callFunction(host.activity, FuncType.DEL_ACCOUNT);
        assertTrue(until(() -> shown("gpa_dan_btn_next")));
        // The clock moves 6 s before the first press of next, which then reaches the agreement
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap("gpa_dan_btn_next");
        // Next without ticking the agreement box only shows a toast.
        assertEquals("请先同意账号注销协议！", ShadowToast.getTextOfLatestToast());
        tap("gpa_dan_notice_check");
        tap("gpa_dan_btn_next");
        assertTrue(until(() -> shown("gpa_dav_btn_next")));
        host.type("gpa_dav_et_real_name", "李四");
        // A 10-digit number is refused on the client with the id-card tip before any request.
        host.type("gpa_dav_et_id_card", "1101011990");
        tap("gpa_dav_btn_next");
        assertEquals(text("gpa_verify_id_tips_id_card_error"), ShadowToast.getTextOfLatestToast());
        // Not the ID number the account gave.
        host.type("gpa_dav_et_id_card", "110101199001011237");
        tap("gpa_dav_btn_next");
        assertTrue(until(() -> "实名信息不符".equals(ShadowToast.getTextOfLatestToast())));
        host.type("gpa_dav_et_id_card", "110101199202021239");
        host.drain();
        tap("gpa_dav_btn_next");
        assertTrue(until(() -> shown("gpa_daf_btn_finish")));
        // The finish page shows the operate date that DelAccountHelper gives for this deletion.
        assertTrue(((TextView) host.find("gpa_daf_tv_tips")).getText().toString()
                .contains(com.lanrelor.publisher.account.core.helper.DelAccountHelper.getOperateDate()));
        assertTrue(until(() -> host.drain().stream().anyMatch(m -> "onLoginChangedFromSDK".equals(m[0]))));
        assertNull(UserAuthHelper.getCurrent());
        // The game restarts its login after the switch; "完成" ended the SDK's own login, so the person logs
        // in again from the game: the login asks whether to end the account's cool-down, and going on logs in.
        tap("gpa_daf_btn_finish");
        // This login's reply is not tracked; only the one sent after the history is cleared is
        // waited for.
        host.send("sdkLogin", "{}");
        // Accounts saved by earlier tests of this JVM are removed, as a person removes them.
        while (UserAuthHelper.getHistorySize() > 0) UserAuthHelper.remove(0);
        int login = host.send("sdkLogin", "{}");
        assertTrue(until(() -> shown("gpa_lm_ll_privacy")));
        tap("gpa_lm_ll_privacy");
        tap("gpa_lm_ll_login_account");
        assertTrue(until(() -> shown("gpa_la_btn_login")));
        host.type("gpa_la_et_account", user.getUserName());
        host.type("gpa_la_et_password", "old12345");
        tap("gpa_la_btn_login");
        skipMobile();
        assertTrue(until(() -> shown("gpa_cd_tv_confirm")));
        // The dialog's message mentions the pending deletion. Confirming it logs the same openId
        // in again.
        assertTrue(((TextView) host.find("gpa_cd_tv_message")).getText().toString().contains("注销中"));
        tap("gpa_cd_tv_confirm");
        assertTrue(until(() -> host.reply(login, 0) != null));
        assertEquals(user.getOpenId(), UserAuthHelper.getCurrent().getOpenId());
        assertTrue(until(() -> ball() != null));
    }

    @Test
    public void deleteUserIsLeftToThePersonalCentreOnTheGaiaChannel() {
        ReunionSDK.deleteUser(host.activity, new com.lanrelor.reunion.core.listener.ReunionListener() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailed(String msg) {
                results.add("failed " + msg);
            }
        });
        assertEquals("[failed 该账号不支持注销,请打开个人中心进行操作！]", results.toString());
        // The refusal comes at once and leaves the user logged in on the reunion side.
        assertNotNull(com.lanrelor.reunion.core.helper.UserAuthHelper.getUserAuthInfo());
    }

    private void openAccountManage() {
        // Opens the personal centre and then its account management page, where several change
        // flows start.
        ReunionSDK.callFunction(host.activity, FuncType.OPEN_PERSONAL_CENTER);
        assertTrue(until(() -> shown("gpa_pcc_ll_account_manage")));
        tap("gpa_pcc_ll_account_manage");
        assertTrue(until(() -> shown("gpa_am_tv_account_tips")));
    }

    /** After a password change the game hears the switch and the account login screen opens; the new password logs in. */
    private void assertLogInAgain(String password) throws Exception {
        assertTrue(until(() -> shown("gpa_la_et_account")));
        // The switch message shows the game was told. Callers drain before submitting, so older
        // messages cannot satisfy this.
        assertTrue(until(() -> host.drain().stream().anyMatch(m -> "onLoginChangedFromSDK".equals(m[0]))));
        // The server now accepts the new password's digest for the same openId.
        assertEquals(user.getOpenId(), LoginMessages.answer(258, new JSONObject().put("userName", user.getUserName())
                .put("password", Md5Util.encrypt(password))).getString("openId"));
    }

    @Test
    public void changePasswordRefusesAnEmptyOrWrongOldPasswordThenAsksToLogInAgain() throws Exception {
        openAccountManage();
        tap("gpa_am_ll_reset_pwd");
        assertTrue(until(() -> shown("gpa_ep_et_old_pwd")));
        host.type("gpa_ep_et_new_pwd", "new12345");
        host.type("gpa_ep_et_pwd_confirm", "new12345");
        tap("gpa_ep_btn_submit");
        // An empty old password is refused on the client at once. A wrong one goes to the server
        // and comes back as a toast.
        assertEquals(text("gpa_tips_old_pwd_null"), ShadowToast.getTextOfLatestToast());
        host.type("gpa_ep_et_old_pwd", "bad12345");
        tap("gpa_ep_btn_submit");
        assertTrue(until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        host.type("gpa_ep_et_old_pwd", "old12345");
        host.drain();
        tap("gpa_ep_btn_submit");
        assertLogInAgain("new12345");
    }

    @Test
    public void changePasswordWithABoundMobileTakesTheSmsCode() throws Exception {
        // With a mobile cached, the reset page asks for an SMS code instead of the old password.
        UserAuthHelper.updateMobile("13800004444");
        openAccountManage();
        tap("gpa_am_ll_reset_pwd");
        assertTrue(until(() -> shown("gpa_mrp_et_verify_code")));
        tap("gpa_mrp_tv_resend_verify_code");
        String code = code(5);
        host.type("gpa_mrp_et_new_pwd", "new12345");
        host.type("gpa_mrp_et_pwd_confirm", "new12345");
        tap("gpa_mrp_btn_submit");
        // Submitting without the code is refused on the client before any request.
        assertEquals(text("gpa_find_pwd_commit_hint_input_verify_code"), ShadowToast.getTextOfLatestToast());
        host.type("gpa_mrp_et_verify_code", code);
        host.drain();
        tap("gpa_mrp_btn_submit");
        assertLogInAgain("new12345");
    }

    private String wrong(String code) {
        // Gives a 4-digit code that always differs from the real one: "1111" when the code is
        // "0000", otherwise "0000".
        return code.equals("0000") ? "1111" : "0000";
    }

    @Test
    public void changeMobileChecksTheOldNumbersCodeThenBindsTheNewOne() throws Exception {
        // With a mobile cached, the bind status control opens the change flow that first checks
        // the old number's code.
        cache("13800005555");
        openAccountManage();
        tap("gpa_am_tv_bind_mobile_status");
        assertTrue(until(() -> shown("gpa_rm_et_verify_code")));
        tap("gpa_rm_tv_resend_verify_code");
        String code = code(4);
        host.type("gpa_rm_et_verify_code", wrong(code));
        tap("gpa_rm_btn_next");
        assertTrue(until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        host.type("gpa_rm_et_verify_code", code);
        tap("gpa_rm_btn_next");
        assertTrue(until(() -> shown("gpa_um_et_mobile")));
        // A 10-digit number is refused on the client before any code is sent.
        host.type("gpa_um_et_mobile", "1380000666");
        tap("gpa_um_tv_resend_verify_code");
        assertEquals(text("gpa_mobile_tips_mobile_error"), ShadowToast.getTextOfLatestToast());
        host.type("gpa_um_et_mobile", "13800006666");
        tap("gpa_um_tv_resend_verify_code");
        // Reads the code sent to the new number under verify type 3; the old number's check used
        // type 4.
        host.type("gpa_um_et_verify_code", code(3));
        tap("gpa_um_btn_confirm");
        assertTrue(until(() -> shown("gpa_pcc_tv_account_tips")));
        assertEquals("13800006666", UserAuthHelper.getCurrent().getMobile());
        assertEquals("13800006666", serverMobile());
    }

    @Test
    public void changeMobileOfAMobileAccountChecksTheOldNumberAndIdThenTheNewNumber() throws Exception {
        // Setting regType to 1 before caching gives the mobile-account flow, which also checks the
        // real name.
        session.put("regType", 1);
        cache("13800007777");
        openAccountManage();
        tap("gpa_am_tv_bind_mobile_status");
        assertTrue(until(() -> shown("gpa_mucn_btn_next")));
        // The 4 s advance comes before the first press of next on the notice page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap("gpa_mucn_btn_next");
        assertTrue(until(() -> shown("gpa_muco_btn_send_verify_code")));
        tap("gpa_muco_btn_send_verify_code");
        host.type("gpa_muco_et_verify_code", code(10));
        host.type("gpa_muco_et_real_name", "张三");
        host.type("gpa_muco_et_id_card", "11010119900101123");
        tap("gpa_muco_btn_next");
        assertEquals(text("gpa_verify_id_tips_id_card_error"), ShadowToast.getTextOfLatestToast());
        host.type("gpa_muco_et_id_card", "110101199001011237");
        tap("gpa_muco_btn_next");
        assertTrue(until(() -> shown("gpa_mucnn_et_new_mobile")));
        // Entering the current mobile again is refused on the client with the same-number tip.
        host.type("gpa_mucnn_et_new_mobile", "13800007777");
        tap("gpa_mucnn_btn_send_verify_code");
        assertEquals(text("gpa_mobile_update_same"), ShadowToast.getTextOfLatestToast());
        host.type("gpa_mucnn_et_new_mobile", "13800008888");
        tap("gpa_mucnn_btn_send_verify_code");
        host.type("gpa_mucnn_et_verify_code", code(11));
        tap("gpa_mucnn_btn_next");
        assertTrue(until(() -> shown("gpa_muf_btn_finish")));
        assertTrue(((TextView) host.find("gpa_muf_tv_tips")).getText().toString().contains("13800008888"));
        assertEquals("13800008888", serverMobile());
    }

    @Test
    public void aGuestUpgradesByRegisteringANewAccountOrByLoggingInToAnExistingOne() throws Exception {
        // Puts "owner1" on the login server, so the second round can log in to it.
        LoginMessages.answer(259, new JSONObject().put("userName", "owner1").put("password", Md5Util.encrypt("owner123")));
        List<String> guests = new ArrayList<>();
        // Two rounds, each with a new guest: the first registers a new name, the second logs in to
        // "owner1". Both end at the confirm page and leave regType 2.
        for (String way : new String[]{"gpa_au_ll_register_account", "gpa_au_tv_login_account"}) {
            // A guest of the login server, cached as the current user.
            session = LoginMessages.answer(256, new JSONObject());
            cache(null);
            guests.add(user.getOpenId());
            ReunionSDK.callFunction(host.activity, FuncType.OPEN_PERSONAL_CENTER);
            assertTrue(until(() -> shown("gpa_pcc_ll_upgrade")));
            tap("gpa_pcc_ll_upgrade");
            assertTrue(until(() -> shown(way)));
            tap(way);
            if (way.equals("gpa_au_ll_register_account")) {
                assertTrue(until(() -> shown("gpa_ra_btn_register")));
                host.type("gpa_ra_et_account", "newname1");
                host.type("gpa_ra_et_password", "secret123");
                // The confirm differs by one character, so the client refuses with the mismatch
                // tip before any request.
                host.type("gpa_ra_et_password_confirm", "secret124");
                tap("gpa_ra_btn_register");
                assertEquals(text("gpa_password_tips_pwd_different"), ShadowToast.getTextOfLatestToast());
                host.type("gpa_ra_et_password_confirm", "secret123");
                tap("gpa_ra_btn_register");
            } else {
                assertTrue(until(() -> shown("gpa_la_btn_login")));
                host.type("gpa_la_et_account", "owner1");
                host.type("gpa_la_et_password", "wrong123");
                tap("gpa_la_btn_login");
                assertTrue(until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
                host.type("gpa_la_et_password", "owner123");
                tap("gpa_la_btn_login");
            }
            assertTrue(until(() -> shown("gpa_ruuc_btn_confirm")));
            tap("gpa_ruuc_btn_confirm");
            assertTrue(until(() -> shown("gpa_pcc_tv_account_tips")));
            assertEquals(2, UserAuthHelper.getCurrent().getRegType());
        }
        assertEquals("owner1", UserAuthHelper.getCurrent().getUserName());
        // The login server keeps each name under the openId the client has.
        assertEquals(guests.get(0), LoginMessages.answer(258, new JSONObject().put("userName", "newname1")
                .put("password", Md5Util.encrypt("secret123"))).getString("openId"));
        assertEquals(guests.get(1), LoginMessages.answer(258, new JSONObject().put("userName", "owner1")
                .put("password", Md5Util.encrypt("owner123"))).getString("openId"));
    }

    @Test
    public void bindCpUserBindsTheGamesUserToAnAccount() throws Exception {
        ReunionBindCpUserListener listener = new ReunionBindCpUserListener() {
            @Override
            public void onSuccess(JSONObject result) {
                results.add("ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("failed " + msg);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        };
        LoginMessages.answer(259, new JSONObject().put("userName", "cpowner").put("password", Md5Util.encrypt("owner123")));
        ReunionSDK.bindCpUser(host.activity, listener, 77, "cp-token");
        assertTrue(until(() -> shown("gpa_bcu_tv_login_account")));
        tap("gpa_bcu_tv_login_account");
        assertTrue(until(() -> shown("gpa_la_btn_login")));
        host.type("gpa_la_et_account", "cpowner");
        tap("gpa_la_btn_login");
        // A login with no password is refused on the client at once.
        assertEquals(text("gpa_password_tips_pwd_null"), ShadowToast.getTextOfLatestToast());
        host.type("gpa_la_et_password", "owner123");
        tap("gpa_la_btn_login");
        assertTrue(until(() -> !results.isEmpty()));
        assertEquals("[ok]", results.toString());
        assertEquals("cpowner", com.lanrelor.reunion.core.helper.UserAuthHelper.getUserAuthInfo().getUserName());
        // The cp user id 77 given to bindCpUser is kept both in the client's user and on the login
        // server.
        assertEquals(77, UserAuthHelper.getCurrent().getCpUserId());
        assertEquals(77, LoginMessages.cpUserId("cpowner"));
    }

    /** The float ball's window on the game's screen, or null. */
    private android.view.View ball() {
        // Walks every view in the activity's window manager. A window belongs to the ball when it
        // holds the gpa_iv_pop view.
        for (android.view.View v : ((ShadowWindowManagerImpl) Shadow.extract(
                host.activity.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(RViewHelper.getViewIdByName("gpa_iv_pop")) != null) return v;
        }
        return null;
    }

    private boolean ballOnScreen() {
        // Off screen means no ball window, or a window whose y is at or below the display height.
        return ball() != null && ((android.view.WindowManager.LayoutParams) ball().getLayoutParams()).y
                < host.activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Test
    public void theFloatBallShowsAfterLoginTheGameHidesAndShowsItAndATapOpensThePersonalCentre() {
        assertTrue(until(this::ballOnScreen));
        ReunionSDK.callFunction(host.activity, FuncType.FLOAT_HIDE);
        assertTrue(until(() -> !ballOnScreen()));
        ReunionSDK.callFunction(host.activity, FuncType.FLOAT_VIEW);
        assertTrue(until(this::ballOnScreen));
        // Docked half off the edge, a tap pulls it in; the next tap opens the personal centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 2; i++) {
            // A tap is a down and then an up at the same point (1, 1). GameHost.idle after each
            // tap lets its effect settle before the next.
            ball().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            ball().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            GameHost.idle();
        }
        assertTrue(until(() -> shown("gpa_pcc_tv_account_tips")));
    }

    @Test
    public void getUserExtraInfoAnswersTheAccountAndWhatItPaid() throws Exception {
        // An order of 600 for this openId with orderStatus 1 on the pay server is what makes
        // dailyInfullAmount 600.
        PayMessages.orders.put("ao-extra", new JSONObject().put("openId", user.getOpenId()).put("orderStatus", 1)
                .put("orderAmount", 600));
        ReunionSDK.getUserExtraInfo(host.activity, new ReunionUserExtraListener() {
            @Override
            public void onSuccess(UserExtraInfo info) {
                results.add(info.toString());
            }

            @Override
            public void onFailed(String msg) {
                results.add("failed " + msg);
            }
        });
        assertTrue(until(() -> !results.isEmpty()));
        // UserExtraInfo.toString gives JSON, which is parsed to read its fields.
        JSONObject info = new JSONObject(results.get(0));
        assertEquals(600, info.getInt("dailyInfullAmount"));
        assertEquals(user.getUserName(), info.getString("userName"));
        // bindMobileFlag is 0 because the account was cached without a mobile.
        assertEquals(0, info.getInt("bindMobileFlag"));
    }

    @Test
    public void personalCentreShowsTheAccount() {
        ReunionSDK.callFunction(host.activity, FuncType.OPEN_PERSONAL_CENTER);
        assertTrue(until(() -> shown("gpa_pcc_tv_account_tips")));
        assertTrue(((TextView) host.find("gpa_pcc_tv_account_tips")).getText().toString().contains(user.getUserName()));
    }
}

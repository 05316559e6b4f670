package com.lanrelor.publisher.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.listener.ReunionBindMobileListener;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.AccountMessages;
import standin.BackendServer;

/** The account jobs the game reaches through ReunionSDK, for a logged-in user, through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AccountJobsTest {
    private GameHost host;
    private final List<String> results = new ArrayList<>();

    @Before
    public void startLoggedIn() {
        BackendServer.start();
        host = new GameHost();
        int id = host.send("check_permission", "{}");
        host.click("同意");
        host.reply(id, 5000);
        until(ReunionSDK::isSdkInited);
        // As a login success leaves it: the publisher's current user and reunion's cache copy.
        UserAuthInfo user = new UserAuthInfo(1, "op1", "tk1", "player1", "player1", null, 0, 0, 0, 1, 2, 2,
                new Date(), 0, 0, 0);
        UserAuthHelper.save(user, 2);
        com.lanrelor.reunion.core.helper.UserAuthHelper.save(new com.lanrelor.reunion.core.bean.cache.UserAuthInfo(
                user.getUserId(), user.getOpenId(), user.getOpenToken(), user.getUserName(), user.getNickName(),
                user.getMobile(), user.getIdentityFlag(), user.getAdultFlag(), user.getAge(), user.getPwdFlag(),
                user.getRegType(), user.getLoginType(), user.getLastAuthDate(), user.getAuthType(), null,
                user.getCpUserId(), user.getRealNameType(), user.getChannelOpenId(), user.getChannelUnionId(),
                user.getTransferAppId(), user.getTransferOpenId(), user.getTransferChannelOpenId(),
                user.getFirstIdentity()), 0);
    }

    /** Runs the program (main looper, started screens, server) until done holds or 5 s pass. */
    private boolean until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            GameHost.idle();
            host.openStartedScreens();
            try {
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
            host.find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private String code(int verifyType) {
        until(() -> AccountMessages.lastCode(verifyType) != null);
        return AccountMessages.lastCode(verifyType);
    }

    private void enterCode(String code) {
        android.view.inputmethod.InputConnection input = host.find("gpa_vc_verify_code_view")
                .onCreateInputConnection(new EditorInfo());
        input.deleteSurroundingText(4, 0);
        input.commitText(code, 1);
        GameHost.idle();
    }

    @Test
    public void bindMobileRefusesAWrongCodeThenBindsWithTheSentOne() {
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
        until(() -> shown("gpa_bm_et_mobile"));
        host.type("gpa_bm_et_mobile", "13800001111");
        host.click("gpa_bm_btn_next");
        String code = code(3);
        until(() -> shown("gpa_vc_verify_code_view"));
        enterCode(code.equals("0000") ? "1111" : "0000");
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        enterCode(code);
        until(() -> !results.isEmpty());
        assertEquals("[ok 13800001111]", results.toString());
        assertEquals("13800001111", com.lanrelor.reunion.core.helper.UserAuthHelper.getUserAuthInfo().getMobile());
    }
}

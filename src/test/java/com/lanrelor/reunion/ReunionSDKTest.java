/*
 * Tests ReunionSDK as the game host starts it: both init stages, the adapter factory, the server
 * check and fingerprint, lifecycle events, role reports and the config getters. Each test boots
 * through SdkJobsTest.startGame, which returns a GameHost used to drive the activity's lifecycle
 * and to let queued work run. Requests reach the reunion server asynchronously, so tests poll with
 * host.reply in loops with a fixed cap and then assert. Every request lands in
 * ReunionBackend.requests, and sent() flattens each one to a string so a whole exchange can be
 * compared as a list.
 */
package com.lanrelor.reunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanrelor.publisher.core.helper.BaseInfoHelper;
import com.lanrelor.reunion.apiadapter.AdapterFactoryRegistry;
import com.lanrelor.reunion.core.constant.RoleEvent;
import com.lanrelor.reunion.core.listener.ReunionGameRoleListener;
import com.lanrelor.reunion.thirdparty.finger.FingerPrintImpl;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.mirarix.ydxz.sdk.SdkJobsTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.ReunionBackend;

/** ReunionSDK on the gaia channel, as the program starts it: init, lifecycle, role events, getters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ReunionSDKTest {

    @Test
    public void startRunsBothStagesOnGaiaThroughServerAndFingerprint() {
        GameHost host = SdkJobsTest.startGame();

        assertTrue(ReunionSDK.isApplicationInited());
        assertTrue(ReunionSDK.isSdkInited());
        assertSame(AdapterFactoryRegistry.get("gaia"), ReunionSDK.getAdapterFactory());
        // server 11 answers "not a check package"; the activation (4) and "onCreate" (3) go out
        for (int i = 0; i < 300 && !(ReunionSDK.checkFlag == 0 && sent().containsAll(List.of("1", "11", "4", "3 onCreate"))); i++) host.reply(-1, 10);
        assertEquals(0, ReunionSDK.checkFlag);
        // Passes the sent list as the message so a failure shows what actually went out.
        assertTrue(sent().toString(), sent().containsAll(List.of("1", "11", "4", "3 onCreate")));
        // the device info gaia hands the publisher carries the fingerprint SDK's id
        String fingerprintId = FingerPrintImpl.getInstance().getFingerPrintIdForCache();
        assertEquals(32, fingerprintId.length());
        // The 32-character id read from the fingerprint cache must be the same one carried in the
        // publisher's base info.
        assertEquals(fingerprintId, BaseInfoHelper.getBaseMsg().getFingerprintId());
    }

    @Test
    public void withAnSdkScreenOpenStopAndRestartReportThePlayersState() {
        GameHost host = SdkJobsTest.startGame();
        host.send("sdkLogin", "{}");
        // Stops at the first reply that isn't null, or once the login screen's view can be found.
        // host.find throws AssertionError while it is absent.
        for (int i = 0; i < 100 && host.reply(-1, 50) == null; i++) {
            try {
                host.find("gpa_lm_ll_login_random"); // the login screen, an SDK screen, is open
                break;
            } catch (AssertionError notYet) {
                // the login screen is still on its way
            }
        }
        // Only requests sent after this count are compared, so those from startup and login are
        // left out.
        int before = sent().size();

        // Follows Android's order: pause then stop on the way out, and restart, start, resume on
        // the way back.
        host.controller.pause().stop();
        host.controller.restart().start().resume();
        for (int i = 0; i < 300 && sent().size() < before + 2; i++) host.reply(-1, 10);
        // One more wait after the two expected requests, so any extra request the lifecycle
        // triggers also shows up in the comparison.
        host.reply(-1, 300);

        // Compared as a set, so the order in which the stop and restart events arrive doesn't
        // matter.
        assertEquals(Set.of("3 onStop {\"playerState\":1}", "3 onRestart {\"playerState\":1}"), new HashSet<>(sent().subList(before, sent().size())));
    }

    @Test
    public void roleEventsFailWhenIncompleteAndGaiaAnswersTheRest() {
        GameHost host = SdkJobsTest.startGame();
        List<String> heard = new ArrayList<>();
        ReunionGameRoleListener listener = new ReunionGameRoleListener() {
            public void onSuccess() { heard.add("onSuccess"); }
            public void onFailed(String msg) { heard.add(msg); }
        };

        // The two calls differ only in the fifth argument. The empty value makes the listener hear
        // a failure, and "server 1" lets the report succeed.
        ReunionSDK.reportGameRoleInfo(host.activity, listener, RoleEvent.CREATE_ROLE, "s1", "", 0, "0", "0", "r1", 5, 1000L, 0);
        ReunionSDK.reportGameRoleInfo(host.activity, listener, RoleEvent.CREATE_ROLE, "s1", "server 1", 0, "0", "0", "r1", 5, 1000L, 0);

        // The exact list proves each call answered the listener once, and in call order.
        assertEquals(List.of("reportGameRoleInfo fail, roleName is null!", "onSuccess"), heard);
    }

    @Test
    public void infoGettersReadTheConfigAndTheDevice() {
        SdkJobsTest.startGame();

        assertEquals("10001", ReunionSDK.getAppId());
        assertEquals(1, ReunionSDK.getChannelId());
        assertEquals(1, ReunionSDK.getApcId());
        assertEquals("0", ReunionSDK.getSubChannelId());
        assertEquals(1, ReunionSDK.getCpChannelId());
        assertEquals(1, ReunionSDK.getCompanyId());
        assertEquals("gaia", ReunionSDK.getChannelName());
        assertFalse(ReunionSDK.getDeviceId().isEmpty());
        // startGame alone performs no login, so no user is logged in yet.
        assertFalse(ReunionSDK.isLogin());
    }

    /** Each request to the reunion server: its msgType, and for events (3) the event's name and extra info. */
    private static List<String> sent() {
        List<String> out = new ArrayList<>();
        // Reads the shared request list under its own lock, so it can't change while being copied.
        synchronized (ReunionBackend.requests) {
            for (JSONObject request : ReunionBackend.requests) {
                JSONObject func = request.optJSONObject("funcMsg");
                // Builds "msgType eventName extraInfo" and trims it. An event with type 3, name
                // onCreate and no extra info becomes "3 onCreate", and a request of type 11
                // without funcMsg becomes "11".
                out.add((request.optInt("msgType") + (func == null ? "" : " " + func.optString("eventName") + " " + func.optString("extraInfo"))).trim());
            }
        }
        return out;
    }
}

package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evlato.orion.core.proto.EventMsg;
import com.evlato.sdk.core.adapter.media.Media;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;
import standin.EventMessages;
import standin.EvlatoBackend;
import standin.ReunionBackend;

import java.time.Duration;

/** The game's event commands reach the analytics upload of the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class GameEventTest {

    @Test
    public void gameEventsAndReportsReachTheEventUpload() throws Exception {
        GameHost host = start();
        long now = System.currentTimeMillis();
        // Not gray (the server's flags for the package are 0): the app start goes to the media at once.
        assertTrue(Media.calls().toString().contains("reportCustomEvent({\"eventName\":\"microgame_app_launch\""));
        String role = "\"roleId\":\"r1\",\"name\":\"Hero\",\"roleLevel\":7,\"serverId\":\"s1\",\"serverName\":\"S1\"";
        send(host, "sendGameEvent", "{\"event\":\"EVENT_CREATE_ROLE\",\"params\":{" + role + "}}");
        assertEquals("r1", attrs(await("#createRole")).optString("roleId"));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_LOGIN_GAMESERVER\",\"params\":{" + role + "}}");
        assertEquals(7, attrs(await("#roleLogin")).optInt("RoleLevel"));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_LOGOUT\",\"params\":{" + role + ",\"fight\":900,\"vipLevel\":2}}");
        assertEquals(900, attrs(await("#roleLogout")).optLong("FightingCapacity"));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_PAY\",\"params\":{\"orderID\":\"o1\",\"successTime\":" + now
                + ",\"payType\":1,\"price\":30,\"baseInfo\":{\"goodsId\":\"g1\",\"subject\":\"Gems\"}}}");
        assertEquals(3000, attrs(await("#infullSuccess")).optInt("amount"));
        // The back end wants the payment called back for the media of ad_config.json (314): the media gets it.
        for (int i = 0; i < 100 && !Media.calls().toString().contains("reportInfullEvent"); i++) host.reply(0, 50);
        assertTrue(EvlatoBackend.requests().stream().anyMatch(r -> r.getMsgType() == 314));
        assertTrue(Media.calls().toString().contains("reportInfullEvent"));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_CUSTOM_AD_ADDITION\",\"params\":{\"eventName\":\"adMark\",\"eventTime\":"
                + now + ",\"extraInfo\":{\"k\":\"v\"}}}");
        assertEquals("v", attrs(await("adMark")).optString("k"));
        send(host, "orion_report", "{\"eventName\":\"orionMark\",\"serverTime\":" + now + ",\"orionExtraInfo\":{\"k\":\"w\"}}");
        assertEquals("w", attrs(await("orionMark")).optString("k"));
        // Offline the event waits in the queue; the next periodic send uploads it.
        ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        send(host, "orion_report", "{\"eventName\":\"offlineMark\",\"serverTime\":" + now + ",\"orionExtraInfo\":{}}");
        shadowOf(cm).setDefaultNetworkActive(true);
        assertTrue(names().indexOf("offlineMark") < 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await("offlineMark");
        // A trans event without the user's ids and cpUserId is dropped; with them it is uploaded.
        String trans = "{\"eventName\":\"#microgameAppReward\",\"eventTime\":" + now + ",\"orionExtraInfo\":{";
        send(host, "reportEventCustomTransAddition", trans + "\"k\":\"x\"}}");
        send(host, "reportEventCustomTransAddition", trans + "\"dyOpenId\":\"dy1\",\"cpUserId\":42}}");
        JSONObject reward = attrs(await("#microgameAppReward"));
        assertEquals("dy1", reward.optString("dyOpenId"));
        assertTrue(!reward.has("k"));
        // Register and login need the account's openId: before the account login the code drops them.
        send(host, "sendGameEvent", "{\"event\":\"EVENT_REGIST\",\"params\":{\"userId\":42,\"regDate\":" + now + "}}");
        send(host, "sendGameEvent", "{\"event\":\"EVENT_LOGIN\",\"params\":{\"userId\":42,\"regDate\":" + now + "}}");
        send(host, "orion_report", "{\"eventName\":\"afterMark\",\"serverTime\":" + now + ",\"orionExtraInfo\":{}}");
        await("afterMark");
        assertTrue(names(), !names().contains("#register ") && !names().contains("#login "));
        // A role event without the role's name is dropped by the role report's check.
        send(host, "sendGameEvent", "{\"event\":\"EVENT_LOGIN_GAMESERVER\",\"params\":{\"roleId\":\"r2\",\"roleLevel\":3,\"serverId\":\"s1\",\"serverName\":\"S1\"}}");
        send(host, "orion_report", "{\"eventName\":\"roleMark\",\"serverTime\":" + now + ",\"orionExtraInfo\":{}}");
        await("roleMark");
        assertEquals(1, names().split("#roleLogin ", -1).length - 1);

        // After a real sign-in (a Douyin user come over from the mini game): the game start goes to the reunion
        // server (3), register and login reach the upload, the game's user goes to the server (275), and the
        // login and a payment carry the user's Douyin ids (media-callback helper).
        int login = host.send("sdkLogin", "{}");
        for (int i = 0; i < 100 && !shown(host, "gpa_lm_ll_login_dy"); i++) host.reply(0, 50);
        host.click("gpa_lm_ll_privacy");
        host.click("gpa_lm_ll_login_dy");
        host.realName();
        String loggedIn = null;
        // The quick-auth screen ("…正在登录") lets its timer run before it signs in.
        for (int i = 0; i < 20 && loggedIn == null; i++) {
            loggedIn = host.reply(login, 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(loggedIn, loggedIn.contains("\"iResult\":0"));
        // The real name the login asked for reaches the upload as the identity event.
        assertEquals("19900101", attrs(await("#identityAuth")).getString("idb"));
        for (int i = 0; i < 100 && !ReunionBackend.requests.toString().contains("\"eventName\":\"gameStart\""); i++) host.reply(0, 50);
        assertTrue(ReunionBackend.requests.toString().contains("\"eventName\":\"gameStart\""));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_REGIST\",\"params\":{\"userId\":42,\"regDate\":" + now + "}}");
        assertEquals(42, await("#register").getCp().getCpUserId());
        send(host, "sendGameEvent", "{\"event\":\"EVENT_LOGIN\",\"params\":{\"userId\":42,\"regDate\":" + now + "}}");
        assertEquals(42, await("#login").getCp().getCpUserId());
        assertEquals(1, EventMessages.gameUsers.values().iterator().next().getInt("isRegister"));
        JSONObject dyLogin = attrs(await("#microgameAppLogin"));
        assertEquals(EventMessages.TRANSFER_APP_ID, dyLogin.optString("transSourceAppId"));
        assertEquals(42, dyLogin.optInt("cpUserId"));
        assertTrue(dyLogin.optString("dyOpenId").startsWith("dyopen-"));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_PAY\",\"params\":{\"orderID\":\"o2\",\"successTime\":" + now
                + ",\"payType\":1,\"price\":6,\"baseInfo\":{\"goodsId\":\"g1\",\"subject\":\"Gems\"}}}");
        assertEquals(dyLogin.optString("dyOpenId"), attrs(await("#infullSuccess", 2)).optString("dyOpenId"));
        send(host, "sendGameEvent", "{\"event\":\"EVENT_EXIT\",\"params\":{}}");
        await("#exit");
    }

    private static GameHost start() throws InterruptedException {
        BackendServer.start();
        GameHost host = new GameHost();
        host.agree();
        await("#appStart");
        return host;
    }

    private static boolean shown(GameHost host, String key) {
        try {
            return host.find(key) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    private static void send(GameHost host, String cmd, String params) {
        host.reply(host.send(cmd, params), 2000);
    }

    private static EventMsg.ProtoEventMsg await(String eventName) throws InterruptedException {
        return await(eventName, 1);
    }

    /** Waits (running the main looper) for the nth upload of this event and returns it. */
    private static EventMsg.ProtoEventMsg await(String eventName, int nth) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            GameHost.idle();
            int seen = 0;
            for (EvlatoBackend.Upload upload : EvlatoBackend.uploads()) {
                if (upload.eventName.equals(eventName) && ++seen == nth) {
                    try {
                        return EventMsg.ProtoEventMsg.parseFrom(upload.body);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            }
            Thread.sleep(50);
        }
        fail(eventName + " not uploaded; uploads: " + names());
        return null;
    }

    private static String names() {
        StringBuilder seen = new StringBuilder();
        for (EvlatoBackend.Upload upload : EvlatoBackend.uploads()) seen.append(upload.eventName).append(' ');
        return seen.toString();
    }

    private static JSONObject attrs(EventMsg.ProtoEventMsg msg) throws Exception {
        return new JSONObject(msg.getEvent());
    }
}

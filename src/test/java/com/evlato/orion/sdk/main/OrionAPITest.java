/*
 * Drives the Orion SDK's public API by reflection through OrionHost.call, naming each method with
 * its parameter types, against local backends started by OrionHost.start. It reads back the
 * protobuf EventMsg uploads the server receives. Each test tags its events with a fresh mark(), so
 * awaitUpload and uploads pick out only that test's events. The absence of dropped events is
 * checked after a sentinel event has arrived. Encrypted fields are opened with the private key of
 * the configured msk pair, and ServerTimeManager and OrionConfig are used directly where a test
 * needs the server clock or a config reload.
 */
package com.evlato.orion.sdk.main;

import static com.evlato.orion.sdk.main.OrionHost.attrs;
import static com.evlato.orion.sdk.main.OrionHost.awaitUpload;
import static com.evlato.orion.sdk.main.OrionHost.call;
import static com.evlato.orion.sdk.main.OrionHost.mark;
import static com.evlato.orion.sdk.main.OrionHost.uploads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.evlato.orion.core.proto.EventMsg;
import com.evlato.orion.sdk.core.config.MediaCallbackMonitor;
import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.core.listener.InitOrionCallback;
import com.evlato.sdk.core.adapter.media.Media;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import standin.EvlatoBackend;
import standin.OrionBackend;

@RunWith(RobolectricTestRunner.class)
public class OrionAPITest {
    /** Private half of the msk key pair in assets/sdk.config.json (the server's key). */
    private static final String MSK_PRIVATE = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgWARqSNNWrPS4SpunTjghj+feB4SjY3A1CeNcCH3W1rm50dpjrobYtT0mq5VE/xl2xrgWeqKtHhNfQyZKLXNjM3ijv1co7xfbrScUBojQAEOATwMas5XNhvcSqgOPRu3gW54J1jywkpAsOXIRf/5AG4wXJCVkRGvAyXyytO3VkRlItkMOIuXqBMTUHYwRJVNJzm4uLciEvPjxeZ2VLTBSU5pcojQpm30SGGAoMHxfEwlHdRkMCb92eDzCaXZBqgeyuDMnqa5YsTJgpGKVh0fhOoJcVV8tU8voVkZojgJE9RpBHp+C5tzF0sNQK/XsdFA8T0uQrJhK06OqkeO8Z9MbWdy9ywq+Ar973aDvZ3cKHZWXauV9JR2i6FCulGSnAAUDRhDJT+jkUqCbMZl1qSriKZQZu7nrGKFtzdBOns4Yd0INXKEVjd1EpTgGuPDYR9uceHZYPG05nIaIszhcyh51mS8029nxm6amwTq1cJRMq7UMTEOf45qPHBR+H80s8JR3WL06BRanTUfmdpML2Xn6P8qx6JDsLJPct+6v/K4555Wl2yQjrAHtNVjsLqlbjzW4l95PdCW2kEKuCQtoR70owJyt5d0s8EPGjlwmic2FCINyeF+xDGElLKHctcIkk37xs3Czxc5lA+k7kLPjkJq5X6+IKrEbQ3tQi5xvLwGzNWZsC5RZv43lk023wxME7nyv8lEUmEDOT3ZjKgG2CX9bGpo7KtxEldm8KlDCid9wSROEnHNaru8dd6TdAWKu0q8TLIsbk31iQHsUG9VyqpvgGKkVM3aaJtnYkY";
    /**
     * Parameter type lists passed to call to name the API method's signature; ROLE, TIME, NAMED
     * and INFULL are shared by several report methods.
     */
    private static final Class<?>[] ROLE = {String.class, String.class, long.class, JSONObject.class};
    private static final Class<?>[] TIME = {long.class, JSONObject.class};
    private static final Class<?>[] NAMED = {String.class, long.class, JSONObject.class};
    private static final Class<?>[] INFULL = {String.class, long.class, String.class, String.class, int.class, int.class,
            int.class, int.class, JSONObject.class};
    private static final Class<?>[] GAME_LOGIN = {int.class, String.class, int.class, long.class, boolean.class,
            boolean.class, int.class, long.class, long.class, JSONObject.class};
    private static final Class<?>[] AD = {String.class, int.class, String.class, String.class, String.class, long.class,
            JSONObject.class};

    private Application app;
    /**
     * One fixed time per test instance, used as the event time so uploads can be checked against
     * it.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // Returns the Application the SDK was started with, which the first test compares with
        // OrionData.getContext.
        app = OrionHost.start();
    }

    private static JSONObject with(JSONObject mark, Object... kv) throws Exception {
        JSONObject json = new JSONObject(mark.toString());
        // Copies the mark so each call owns its JSON; kv alternates String keys and values, so
        // with(m, "level", 3) adds level 3.
        for (int i = 0; i < kv.length; i += 2) json.put((String) kv[i], kv[i + 1]);
        return json;
    }

    private static String decrypt(String base64) throws Exception {
        // Decrypts a single RSA block with PKCS#1 padding; the value arrives as Base64 without
        // line breaks.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(MSK_PRIVATE, Base64.NO_WRAP))));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** Sends a custom event with the mark and waits for it: every event sent before it has been sent too. */
    private void sentinel(JSONObject mark) throws Exception {
        call("reportCustomEvent", NAMED, "sentinel", now, with(mark));
        awaitUpload("sentinel", mark);
    }

    @Test
    public void applicationCreateLoadsTheConfigAssetsAndKeepsTheApplication() {
        // The config assets point the server at the local Orion backend's port and give a
        // non-empty msk and media id 1.
        assertEquals("http://127.0.0.1:" + OrionBackend.ORION_PORT, OrionConfig.getServerUrl());
        assertFalse(OrionConfig.getMsk().isEmpty());
        assertEquals(1, call("getMediaId", new Class[0]));
        assertSame(app, OrionData.getContext());
    }

    @Test
    public void loadConfigCallsBackOnceAndRefusesASecondRun() {
        assertFalse(((String) call("getClientId", new Class[0])).isEmpty());
        List<String> again = new ArrayList<>();
        call("loadConfig", new Class[]{Context.class, Object.class, InitOrionCallback.class},
                OrionHost.activity(), OrionHost.appInfo(), OrionHost.callback(again));
        // The second loadConfig answers through the callback exactly once, with onFailure, instead
        // of running again.
        assertEquals(1, again.size());
        assertTrue(again.get(0), again.get(0).startsWith("onFailure: orionSdk had init finished"));
    }

    @Test
    public void presetEventsReachTheServerAsProtobufWithTheirFields() throws Exception {
        JSONObject m = mark();
        // The arguments line up with GAME_LOGIN; only the user name "player-77", loginType 2 and
        // the event time now are checked.
        call("reportGameLoginEvent", GAME_LOGIN, 77, "player-77", 2, now, true, true, 20, 0L, now, with(m));
        call("reportCreateRoleEvent", ROLE, "r-1", "Hero", now, with(m));
        call("reportRoleLogoutEvent", TIME, now, with(m));
        call("reportInfullSuccessEvent", INFULL, "order-1", now, "gem", "Gems", 1, 1, 10, 600, with(m));
        call("reportLogoutEvent", TIME, now, with(m));
        call("reportAppExitEvent", TIME, now, with(m));
        call("reportGaiaLoginEvent", new Class[]{int.class, String.class, int.class, String.class, int.class, long.class,
                boolean.class, boolean.class, int.class, long.class, long.class, JSONObject.class},
                78, "gaia-78", 4, "player-78", 1, now, false, false, 0, 0L, now, with(m));
        call("reportGaiaRegisterEvent", new Class[]{int.class, String.class, int.class, String.class, int.class, long.class,
                JSONObject.class}, 79, "gaia-79", 4, "player-79", 1, now, with(m));
        call("reportGameRegisterEvent", new Class[]{int.class, String.class, int.class, long.class, JSONObject.class},
                80, "player-80", 1, now, with(m));
        call("reportInfullRequestEvent", INFULL, "order-2", now, "gem", "Gems", 1, 1, 10, 600, with(m));
        call("reportInfullCancelEvent", INFULL, "order-2", now, "gem", "Gems", 1, 1, 10, 600, with(m));
        call("reportRoleLoginEvent", ROLE, "r-2", "Mage", now, with(m));

        // attrs reads the event's attributes as JSON.
        EventMsg.ProtoEventMsg login = awaitUpload("#login", m);
        assertEquals("player-77", attrs(login).getString("userName"));
        assertEquals(2, attrs(login).getInt("loginType"));
        // The message also carries the SDK version string, the caller's event time and a client id
        // in its device block.
        assertEquals("3.0.7", login.getOrionVer());
        // A login with a last login time and no registration time (0) is sent too.
        JSONObject unregistered = mark();
        call("reportGameLoginEvent", GAME_LOGIN, 81, "player-81", 2, now, true, true, 20, now, 0L, with(unregistered));
        // Uses its own mark, so it does not count toward the two logins with mark m below.
        assertEquals("player-81", attrs(awaitUpload("#login", unregistered)).getString("userName"));
        assertEquals(now, login.getEventTime());
        assertFalse(login.getDevice().getClientId().isEmpty());
        // The role logout, sent right after reportCreateRoleEvent, carries that role's id and name
        // although it was given neither.
        JSONObject roleLogout = attrs(awaitUpload("#roleLogout", m));
        assertEquals("r-1", roleLogout.getString("roleId"));
        assertEquals("Hero", roleLogout.getString("roleName"));
        JSONObject infull = attrs(awaitUpload("#infullSuccess", m));
        assertEquals("order-1", infull.getString("cpOrderNo"));
        // The amount 600 is the last int argument of reportInfullSuccessEvent.
        assertEquals(600, infull.getInt("amount"));
        // The logout repeats loginType 2 from the game login.
        assertEquals(2, attrs(awaitUpload("#logout", m)).getInt("loginType"));
        awaitUpload("#exit", m);
        // With mark m there are two logins (game 77 and gaia 78) and two registrations (gaia 79
        // and game 80).
        OrionHost.await(() -> uploads("#login", m).size() == 2 && uploads("#register", m).size() == 2);
        // Index 1 holds the gaia login, so the list follows the order of sending.
        assertEquals("player-78", attrs(uploads("#login", m).get(1)).getString("userName"));
        assertEquals("order-2", attrs(awaitUpload("#infullReq", m)).getString("cpOrderNo"));
        assertEquals("order-2", attrs(awaitUpload("#infullCancel", m)).getString("cpOrderNo"));
        assertEquals("Mage", attrs(awaitUpload("#roleLogin", m)).getString("roleName"));
    }

    @Test
    public void identityAndMobileGoEncryptedWithTheConfigKey() throws Exception {
        JSONObject m = mark();
        // The id ends in a lower-case x.
        call("reportIdentityEvent", NAMED, "11010519491231002x", now, with(m));
        call("reportMobileBindEvent", NAMED, "13800138000", now, with(m));
        JSONObject identity = attrs(awaitUpload("#identityAuth", m));
        // The decrypted id is upper-cased, so the value is normalised before encryption.
        assertEquals("11010519491231002X", decrypt(identity.getString("idCard")));
        // idr and idb hold the id's first six and next eight characters in plain text.
        assertEquals("110105", identity.getString("idr"));
        assertEquals("19491231", identity.getString("idb"));
        assertEquals("0", identity.getString("ida"));
        assertEquals("13800138000", decrypt(attrs(awaitUpload("#bindPhone", m)).getString("mobile")));
    }

    @Test
    public void presetEventsWithBadParametersAreDropped() throws Exception {
        JSONObject m = mark();
        // Rejected in turn: a negative user id, an event time of 12345 ms far from now, and a
        // blank user name.
        call("reportGameLoginEvent", GAME_LOGIN, -1, "p", 1, now, false, false, 0, 0L, now, with(m));
        call("reportGameLoginEvent", GAME_LOGIN, 1, "p", 1, 12345L, false, false, 0, 0L, now, with(m));
        call("reportGameLoginEvent", GAME_LOGIN, 1, " ", 1, now, false, false, 0, 0L, now, with(m));
        // Differs from the accepted id only in its last character and is refused.
        call("reportIdentityEvent", NAMED, "110105194912310021", now, with(m));
        call("reportMobileBindEvent", NAMED, " ", now, with(m));
        call("reportRoleSetEvent", TIME, now, new JSONObject());
        // A role set with only the id stores the role with the name -500.
        call("reportRoleSetEvent", TIME, now, with(m, "roleId", "9"));
        call("reportRoleLogoutEvent", TIME, now, with(m));
        // Without it the empty checks below could pass before the SDK had sent anything.
        sentinel(m);
        assertTrue(uploads("#login", m).isEmpty());
        assertTrue(uploads("#identityAuth", m).isEmpty());
        assertTrue(uploads("#bindPhone", m).isEmpty());
        JSONObject roleLogout = attrs(awaitUpload("#roleLogout", m));
        assertEquals("9", roleLogout.getString("roleId"));
        assertEquals("-500", roleLogout.getString("roleName"));
    }

    @Test
    public void customAndAdEventsReachTheServer() throws Exception {
        JSONObject m = mark();
        call("reportCustomEvent", NAMED, "level_up", now, with(m, "level", 3));
        // The ecpm JSON text is passed through as the string ecpmInfo, and 2 comes back as
        // adChannel.
        call("reportAdEvent", AD, "#adShow", 2, "REWARD", "unit-1", "{\"ecpm\":12}", now, with(m));
        // A null ecpm is accepted here, unlike the empty string in the next test; REWARD comes
        // back as adType AWARD.
        call("reportAdEvent", AD, "#adRewardComplete", 2, "REWARD", "unit-1", null, now, with(m));
        // The custom ad addition is uploaded under its own name with eventName set, and is also
        // handed to Media.
        call("reportEventCustomAdAddition", NAMED, "ad_bonus", now, with(m));
        // Sent as #gameAdAddition with the action type and depth as attributes.
        call("reportEventGameAdAddition", new Class[]{String.class, int.class, long.class, JSONObject.class},
                "watch", 2, now, with(m));

        assertEquals(3, attrs(awaitUpload("level_up", m)).getInt("level"));
        JSONObject show = attrs(awaitUpload("#adShow", m));
        assertEquals(2, show.getInt("adChannel"));
        assertEquals("unit-1", show.getString("adUnitId"));
        assertEquals("{\"ecpm\":12}", show.getString("ecpmInfo"));
        assertEquals("AWARD", attrs(awaitUpload("#adRewardComplete", m)).getString("adType"));
        assertEquals("ad_bonus", attrs(awaitUpload("ad_bonus", m)).getString("eventName"));
        JSONObject addition = attrs(awaitUpload("#gameAdAddition", m));
        assertEquals("watch", addition.getString("actionType"));
        assertEquals(2, addition.getInt("actionDepth"));
        assertTrue(Media.calls().toString().contains("\"eventName\":\"ad_bonus\""));
    }

    @Test
    public void adAndCustomEventsWithoutTheirRequiredValuesAreDropped() throws Exception {
        JSONObject m = mark();
        // An empty ecpm string drops #adShow, a blank unit id drops #adLoad, and an old event time
        // or an empty name drops a custom event.
        call("reportAdEvent", AD, "#adShow", 2, "REWARD", "unit-1", "", now, with(m));
        call("reportAdEvent", AD, "#adLoad", 2, "REWARD", " ", null, now, with(m));
        call("reportCustomEvent", NAMED, "level_up", 12345L, with(m));
        call("reportCustomEvent", NAMED, "", now, with(m));
        sentinel(m);
        assertTrue(uploads("#adShow", m).isEmpty());
        assertTrue(uploads("#adLoad", m).isEmpty());
        assertTrue(uploads("level_up", m).isEmpty());
    }

    @Test
    public void transEventsGoToTheServerAndTheMediaGetsWhatTheServerCallsBack() throws Exception {
        call("initOrion", new Class[]{int.class, int.class}, 0, 0);
        // The backend is told to call back for #microgameAppLogin, and what it calls back is what
        // Media is checked for below.
        EvlatoBackend.setMediaCallbackEvents(1, "#microgameAppLogin");
        JSONObject m = mark();
        // The unique mark doubles as the open id, so the Media checks below match only this call.
        String openId = m.getString("mark");
        call("reportEventCustomTransAddition", NAMED, "#microgameAppLogin", now,
                with(m, "dyOpenId", openId, "cpUserId", 77, "transSourceAppId", "tt-app"));
        JSONObject event = attrs(awaitUpload("#microgameAppLogin", m));
        assertEquals("tt-app", event.getString("transSourceAppId"));
        // Media receives the open id as tt_open_id, and the event name in the form
        // microgame_app_login.
        OrionHost.await(() -> Media.calls().toString().contains("\"tt_open_id\":\"" + openId + "\""));
        assertTrue(Media.calls().toString().contains("\"eventName\":\"microgame_app_login\""));

        // The mini-game launch goes to the media alone; a user without cpUserId is refused.
        String launchId = "launch-" + openId;
        call("reportEventCustomTransAddition", NAMED, "microgame_app_launch", now, with(m, "dyOpenId", launchId));
        // Checked without waiting: the launch reaches Media at once and, as checked below, is
        // never uploaded.
        assertTrue(Media.calls().toString().contains("\"tt_open_id\":\"" + launchId + "\""));
        call("reportEventCustomTransAddition", NAMED, "#microgameAppAuth", now, with(m, "dyOpenId", "no-cp-" + openId));
        sentinel(m);
        assertTrue(uploads("microgame_app_launch", m).isEmpty());
        assertTrue(uploads("#microgameAppAuth", m).isEmpty());
    }

    /** Asks for the server time (a fetch still running ignores it) and tests the time events now get. */
    private static boolean fetched(java.util.function.LongPredicate expected) {
        // fetchServerTimeAsync starts a fetch and returns at once; OrionHost.await calls this
        // repeatedly until the predicate holds.
        ServerTimeManager.getInstance().fetchServerTimeAsync();
        return expected.test(ServerTimeManager.getInstance().getRealEventTime());
    }

    @Test
    public void eventsCarryTheServerTimeAndFallBackToTheLocalClock() throws Exception {
        // 24 * 3600 * 1000 = 86,400,000 ms.
        long day = 24 * 3600 * 1000L;
        OrionBackend.setClockShift(day);
        try {
            // Waits until the real event time is within 600,000 ms (ten minutes) of the shifted
            // clock.
            OrionHost.await(() -> fetched(t -> t > now + day - 600_000));
            JSONObject m = mark();
            call("reportCustomEvent", NAMED, "timed", now, with(m));
            EventMsg.ProtoEventMsg timed = awaitUpload("timed", m);
            // eventTime stays the caller's value; only realEventTime follows the server clock.
            assertEquals(now, timed.getEventTime());
            assertTrue(Math.abs(timed.getRealEventTime() - (now + day)) < 600_000);
        } finally {
            // Resets the shift even on failure, so later tests see the backend's normal clock.
            OrionBackend.setClockShift(0);
        }
        // With the server out of reach the local clock is used.
        call("setServerUrls", new Class[]{String.class, String[].class}, "http://127.0.0.1:1", new String[0]);
        try {
            // Within ten minutes of now means the backend's day-ahead clock no longer applies.
            OrionHost.await(() -> fetched(t -> t < now + 600_000));
        } finally {
            // Reloading the config restores the server URLs changed above, which other tests
            // depend on because OrionConfig is shared static state.
            OrionConfig.loadOrionConfig(app);
        }
    }

    @Test
    public void gettersAndSettersChangeWhatEventsCarry() throws Exception {
        String clientId = (String) call("getClientId", new Class[0]);
        // The client id is stable across calls.
        assertEquals(clientId, call("getClientId", new Class[0]));
        assertTrue(call("getOaid", new Class[0]) instanceof String);
        call("setCpUserId", new Class[]{int.class}, 88);
        call("setPublishPlatformUserInfo", new Class[]{String.class, int.class}, "auth-88", 9);
        call("setUserName", new Class[]{String.class}, "player-88");
        JSONObject m = mark();
        // The sentinel event is the one inspected, carrying the values from the setters called
        // before it.
        sentinel(m);
        EventMsg.ProtoEventMsg event = uploads("sentinel", m).get(0);
        assertEquals(88, event.getCp().getCpUserId());
        // setPublishPlatformUserInfo's int goes to platformUserId and its string to authUserId.
        assertEquals(9, event.getPublish().getPlatformUserId());
        assertEquals("auth-88", event.getPublish().getAuthUserId());
        assertEquals(clientId, event.getDevice().getClientId());
        // A cp user id below 1 is kept as -500.
        call("setCpUserId", new Class[]{int.class}, 0);
        JSONObject m2 = mark();
        sentinel(m2);
        assertEquals(-500, uploads("sentinel", m2).get(0).getCp().getCpUserId());
    }

    @Test
    public void selfMonitoringEventsArePrefixedWithPub() throws Exception {
        String reason = mark().getString("mark");
        // 1 and 0 come back as pubIfGray and pubIfCheck; the reason string is unique, so it also
        // serves as the mark given to awaitUpload.
        MediaCallbackMonitor.trackingQueryGrayCheckResult(1, 0, reason);
        JSONObject event = attrs(awaitUpload("#pubQueryGrayCheckResult", new JSONObject().put("mark", reason)));
        assertEquals(1, event.getInt("pubIfGray"));
        assertEquals(0, event.getInt("pubIfCheck"));
        assertEquals(reason, event.getString("pubFailReason"));
    }
}

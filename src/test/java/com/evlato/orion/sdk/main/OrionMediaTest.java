package com.evlato.orion.sdk.main;

import static com.evlato.orion.sdk.main.OrionHost.attrs;
import static com.evlato.orion.sdk.main.OrionHost.await;
import static com.evlato.orion.sdk.main.OrionHost.awaitUpload;
import static com.evlato.orion.sdk.main.OrionHost.call;
import static com.evlato.orion.sdk.main.OrionHost.mark;
import static com.evlato.orion.sdk.main.OrionHost.uploads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.evlato.orion.core.proto.EventMsg;
import com.evlato.orion.sdk.core.adapter.newmedia.db.EventDao;
import com.evlato.orion.sdk.core.websocket.WebSocketManager;
import com.evlato.sdk.core.adapter.media.Media;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import standin.EvlatoBackend;
import standin.OrionBackend;

@RunWith(RobolectricTestRunner.class)
public class OrionMediaTest {
    /**
     * Parameter types of initOrion; as these tests use it, the first int is the gray flag and the
     * second the check flag, e.g. (0, 1) gives ifCheck 1 and (1, 0) turns on the socket pull.
     */
    private static final Class<?>[] FLAGS = {int.class, int.class};
    /**
     * Parameter types of the infull reports; infull fills them, with the amount as the fourth int.
     */
    private static final Class<?>[] INFULL = {String.class, long.class, String.class, String.class, int.class, int.class,
            int.class, int.class, JSONObject.class};

    private Application app;
    /**
     * JUnit builds a new instance for each test, so each test gets its own timestamp.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        app = OrionHost.start();
    }

    /**
     * An empty given matches every recorded call of the method, because every string contains "".
     */
    private static long count(String method, String given) {
        return Media.calls().stream().filter(c -> c.method.equals(method) && c.given.contains(given)).count();
    }

    private void infull(String method, int amount) {
        // The order id carries the amount so each report is distinct, e.g. amount 601 gives
        // "order-601", and the media sees "amount":601.
        call(method, INFULL, "order-" + amount, now, "gem", "Gems", 1, 1, 1, amount, new JSONObject());
    }

    @Test
    public void initOrionStartsTheMediaOnceAndReportsTheAppStart() throws Exception {
        // Uploads from earlier tests are still held, so only the #appStart events added after this
        // count.
        int starts = uploads("#appStart", null).size();
        call("initOrion", FLAGS, 0, 1);
        call("initOrion", FLAGS, 0, 0);
        // The media start is counted over the whole run, so 1 means neither of these calls started
        // it again.
        assertEquals(1, count("onApplicationCreate", ""));
        await(() -> uploads("#appStart", null).size() == starts + 2);
        List<EventMsg.ProtoEventMsg> appStarts = uploads("#appStart", null);
        // The first of the two new #appStart events comes from the (0, 1) call, so it carries
        // ifCheck 1, and the second carries 0.
        assertEquals(0, attrs(appStarts.get(starts)).getInt("controlActivateCallback"));
        assertEquals(1, appStarts.get(starts).getIfCheck());
        assertEquals(0, appStarts.get(starts + 1).getIfCheck());
    }

    // The check flag reports to the media at once; otherwise (no gray) the server is asked first.
    @Test
    public void mediaCallbackFollowsTheCheckAndGrayFlags() throws Exception {
        call("initOrion", FLAGS, 0, 1);
        infull("reportInfullSuccessEvent", 601);
        assertEquals(1, count("reportInfullEvent", "\"amount\":601"));

        call("initOrion", FLAGS, 0, 0);
        // With neither flag set, the media hears the report only after the server answers that
        // #infullSuccess wants a callback, which is why the amount then arrives as
        // mediaCallbackAmount.
        EvlatoBackend.setMediaCallbackEvents(1, "#infullSuccess");
        infull("reportInfullSuccessEvent", 602);
        await(() -> count("reportInfullEvent", "\"mediaCallbackAmount\":602") == 1);

        // The server does not want this one: its answer arrives (and is reported) but the media hears nothing.
        int answers = uploads("#pubQueryMediaCallbackSuccess", null).size();
        infull("reportInfullSuccessV2Event", 603);
        // skip(answers) ignores the answers that came before this report.
        await(() -> uploads("#pubQueryMediaCallbackSuccess", null).stream().skip(answers)
                .anyMatch(u -> attrs(u).optInt("pubIfCallback") == 0));
        assertEquals(0, count("reportInfullEvent", "603"));
    }

    // With the gray flag, the third mode of the media report: the socket pull delivers what the server holds.
    @Test
    public void socketPullStoresForwardsAndAcksPendingCallbacks() throws Exception {
        String mark = mark().getString("mark");
        // holdCallback returns the data id the server gives the held callback; the good one names
        // the mark as its event, so it can be found again among the media calls and the uploads.
        int good = OrionBackend.holdCallback(1, "Custom", "{\"eventName\":\"" + mark + "\"}", "chan-1");
        int bad = OrionBackend.holdCallback(1, "Custom", "not json", "chan-1");
        call("initOrion", FLAGS, 1, 0);
        // The client acks the stored rows (4) and each delivered one (2); the server then lets it go.
        await(() -> !OrionBackend.heldDataIds().contains(good) && OrionBackend.received().toString()
                .contains("\"dataIds\":[" + good + "," + bad + "],\"dataStoreResult\":\"SUCCESS\",\"msgType\":4"));
        // The held callback was replayed to the media exactly once.
        assertEquals(1, count("callbackEventName", mark));
        assertTrue(OrionBackend.received().toString().contains(
                "\"dataId\":" + good + ",\"eventReportResult\":\"SUCCESS\",\"msgType\":2"));
        EventDao dao = EventDao.getInstance(app);
        // Status 1 marks a stored row that was delivered.
        assertEquals(1, dao.getEventByDataId(good).getStatus());
        // A callback whose context is no JSON is stored as failed and reported, not replayed.
        assertEquals(2, dao.getEventByDataId(bad).getStatus());
        assertTrue(OrionBackend.received().toString().contains(
                "\"dataId\":" + bad + ",\"eventReportResult\":\"FAIL\",\"msgType\":2"));
        // The mark's value is the callback's event name, so the #pubEventCallbackSuccess upload
        // for this callback carries it.
        JSONObject success = attrs(awaitUpload("#pubEventCallbackSuccess", new JSONObject().put("mark", mark)));
        assertEquals(good, success.getInt("pubDataId"));
        assertEquals("chan-1", success.getString("pubCallbackChannel"));
        assertFalse(OrionBackend.handshakes().isEmpty());

        // Gray: no media call and no query for an infull.
        infull("reportInfullSuccessEvent", 604);
        assertEquals(0, count("reportInfullEvent", "604"));

        // The server drops the socket: the client comes back after 5 s, pulls again, skips what it stored.
        int pulls = pulls();
        int retries = uploads("#pubWebSocketConnectRetry", null).size();
        OrionBackend.dropSockets();
        // Waiting for the retry event first means the reconnect is already scheduled when the
        // clock moves on.
        await(() -> uploads("#pubWebSocketConnectRetry", null).size() > retries);
        // Moves the looper clock 5 s ahead to reach the scheduled reconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> pulls() > pulls && WebSocketManager.getInstance().isConnected());
        // The second pull still leaves a single media call, so the stored row was not replayed.
        assertEquals(1, count("callbackEventName", mark));
        assertFalse(OrionBackend.heldDataIds().contains(good));
    }

    private static int pulls() {
        // Every message of msgType 1 the backend has received counts as one pull.
        return (int) OrionBackend.received().stream().filter(m -> m.optInt("msgType") == 1).count();
    }

    @Test
    public void pauseAndResumeReachTheMedia() {
        Activity activity = OrionHost.activity();
        long pauses = count("onPause", activity.getClass().getName());
        call("onPause", new Class[]{Activity.class}, activity);
        call("onResume", new Class[]{Activity.class}, activity);
        // Media calls are matched by the activity's class name, so the baseline excludes pauses
        // from earlier tests.
        assertEquals(pauses + 1, count("onPause", activity.getClass().getName()));
        assertEquals("onResume", Media.calls().get(Media.calls().size() - 1).method);
    }
}

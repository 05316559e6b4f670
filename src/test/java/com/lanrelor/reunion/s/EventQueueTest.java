package com.lanrelor.reunion.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evlato.orion.core.proto.EventMsg;
import com.lanrelor.reunion.model.CpInfo;
import com.lanrelor.reunion.model.DeviceInfo;
import com.lanrelor.reunion.orion.OrionData;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.ReunionBackend;

/**
 * J4 in the program: events of an earlier run are reloaded from filesDir/gaia, uploads that fail
 * while the back end is down stay queued and on disk, and the periodic flush sends them once it
 * answers; an event that failed too often is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class EventQueueTest {
    private static final File DIR = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gaia");

    @Test
    public void failedUploadsWaitOnDiskAndGoOutWhenTheServerAnswers() throws Exception {
        leftover("earlier-1", "earlierRun", 0);
        leftover("earlier-2", "wornOut", 6);

        // the back end is down: the start's events fail and are kept
        new GameHost().agree();
        await(() -> OrionData.mEventDataInit);
        // the first flush, 20 s after the start: the worn-out event is dropped with its file
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        await(() -> !new File(DIR, "earlier-2.oedat").exists());
        assertTrue(new File(DIR, "earlier-1.oedat").exists());
        assertTrue(ReunionBackend.events.isEmpty());

        // the back end answers again: the next flush, a minute later, sends what waited
        BackendServer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(() -> uploaded("earlierRun") != null && uploaded("#pubAppStart") != null);
        assertEquals(1, uploaded("earlierRun").getFailTimes());
        assertTrue(uploaded("#pubAppStart").getFailTimes() >= 1);
        assertEquals(null, uploaded("wornOut"));
        await(() -> !new File(DIR, "earlier-1.oedat").exists());
        assertFalse(new File(DIR, "earlier-1.oedat").exists());
    }

    /** An event file an earlier run left behind. */
    private static void leftover(String logId, String eventName, int failTimes) throws Exception {
        DIR.mkdirs();
        byte[] event = EventMsg.ProtoEventMsg.newBuilder().setLogId(logId).setLogSessionId(1).setLogRn(1)
                .setLogFlushTime(0).setOrionVer("").setDebug(0).setEventName(eventName).setEventTime(1700000000000L)
                .setEvent("{\"pubEventSource\":\"gaia\"}").setFailTimes(failTimes)
                .setCp(new CpInfo().toProto()).setDevice(new DeviceInfo().toProto()).build().toByteArray();
        try (FileOutputStream out = new FileOutputStream(new File(DIR, logId + ".oedat"))) {
            out.write(event);
        }
    }

    private static EventMsg.ProtoEventMsg uploaded(String eventName) {
        synchronized (ReunionBackend.events) {
            for (EventMsg.ProtoEventMsg event : ReunionBackend.events) {
                if (event.getEventName().equals(eventName)) return event;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; uploaded: " + ReunionBackend.events.size());
            GameHost.idle();
            Thread.sleep(20);
        }
    }
}

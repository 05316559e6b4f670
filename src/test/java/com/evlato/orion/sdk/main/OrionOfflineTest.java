/*
 * Checks that OrionMsgQueue keeps events in memory and as .oedat files under files/orion while the
 * device is offline or the upload fails, and that a new handler setup reloads them from disk and
 * sends them once the 20 s delay has passed. The queue is shared by the whole JVM, so it is
 * cleared before the test starts.
 */
package com.evlato.orion.sdk.main;

import static com.evlato.orion.sdk.main.OrionHost.await;
import static com.evlato.orion.sdk.main.OrionHost.call;
import static com.evlato.orion.sdk.main.OrionHost.mark;
import static com.evlato.orion.sdk.main.OrionHost.uploads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evlato.orion.sdk.core.config.OrionConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrionOfflineTest {
    /**
     * Parameter types of reportCustomEvent: event name, time and attributes.
     */
    private static final Class<?>[] NAMED = {String.class, long.class, JSONObject.class};

    private static int saved(Application app) {
        String[] names = new File(app.getFilesDir(), "orion").list((dir, name) -> name.endsWith(".oedat"));
        // list returns null when the directory does not exist yet, which counts as no saved
        // events.
        return names == null ? 0 : names.length;
    }

    @Test
    public void eventsWaitOnDiskWhileOfflineAndFailedUploadsAreSentAgain() throws Exception {
        Application app = OrionHost.start();
        long now = System.currentTimeMillis();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        OrionMsgQueue queue = OrionMsgQueue.getInstance();
        queue.clearQueue();
        JSONObject m = mark();

        shadowOf(cm).setDefaultNetworkActive(false);
        // Each event gets its own copy of the mark, so both can be found by the same mark value.
        call("reportCustomEvent", NAMED, "offline_ev", now, new JSONObject(m.toString()));
        assertEquals(1, queue.getQueueSize());
        assertEquals(1, saved(app));

        // Online again, but the analytics domain can't be reached: the upload fails and waits again.
        shadowOf(cm).setDefaultNetworkActive(true);
        // Port 1 on the local host refuses the connection, so the upload fails.
        call("setServerUrls", new Class[]{String.class, String[].class}, "http://127.0.0.1:1", new String[0]);
        try {
            call("reportCustomEvent", NAMED, "failed_ev", now, new JSONObject(m.toString()));
            await(() -> queue.getQueueSize() == 2);
        } finally {
            // Reloading the config restores the server URLs even when the wait fails, so later
            // tests upload normally.
            OrionConfig.loadOrionConfig(app);
        }
        assertEquals(2, saved(app));

        // The next start finds both on disk and sends them 20 s later; a sent event's file goes.
        queue.clearQueue();
        OrionData.initHandlerManager();
        assertEquals(2, queue.getQueueSize());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        await(() -> uploads("offline_ev", m).size() == 1 && uploads("failed_ev", m).size() == 1 && saved(app) == 0);
        // The offline event was never tried before, so its fail count is 0; the failed one was
        // tried once, so its count is 1.
        assertEquals(0, uploads("offline_ev", m).get(0).getFailTimes());
        assertEquals(1, uploads("failed_ev", m).get(0).getFailTimes());
        assertTrue(queue.isQueueEmpty());
    }
}

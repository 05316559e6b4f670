package com.lanrelor.reunion.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;
import standin.ReunionBackend;

/**
 * J9: the server config (msg 1) failed at the start, so the program asks again, on its timer (15 s
 * after the start, then every 30 s), until it has it (the network coming back: ServerConfigNetworkTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ServerConfigRetryTest {

    @Test
    public void configFailedAtStartIsFetchedLater() throws Exception {
        // the back end is down while the program starts
        new GameHost().agree();
        assertFalse(AppInfoHelper.isServerConfigLoaded());

        // it answers again: the timer's next try gets the config
        BackendServer.start();
        awaitLoaded(25000);
        assertEquals(1, configRequests());
    }

    static void awaitLoaded(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!AppInfoHelper.isServerConfigLoaded() && System.currentTimeMillis() < end) {
            GameHost.idle();
            Thread.sleep(20);
        }
        assertTrue(AppInfoHelper.isServerConfigLoaded());
    }

    static int configRequests() {
        int n = 0;
        synchronized (ReunionBackend.requests) {
            for (JSONObject request : ReunionBackend.requests) {
                if (request.optInt("msgType") == 1) n++;
            }
        }
        return n;
    }
}

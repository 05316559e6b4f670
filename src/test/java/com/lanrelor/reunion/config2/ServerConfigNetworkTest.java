/*
 * Checks that a server config missed at start-up is fetched after a connectivity-change broadcast.
 * The wait is 5 s, which is shorter than the 15 s first timer retry stated in
 * ServerConfigRetryTest, so loading within it is credited to the broadcast.
 */
package com.lanrelor.reunion.config2;

import static com.lanrelor.reunion.config2.ServerConfigRetryTest.awaitLoaded;
import static com.lanrelor.reunion.config2.ServerConfigRetryTest.configRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/** J9: the server config failed at the start; the network coming back asks again, before the timer does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ServerConfigNetworkTest {

    @Test
    public void configFailedAtStartIsFetchedWhenTheNetworkComesBack() throws Exception {
        // The game is started before the server runs, so the start-up config request fails.
        new GameHost().agree();
        assertFalse(AppInfoHelper.isServerConfigLoaded());

        BackendServer.start();
        // This broadcast is the only new trigger before the wait.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitLoaded(5000);
        // Exactly one config request reached the server: the start-up try never arrived, and the
        // broadcast led to a single fetch.
        assertEquals(1, configRequests());
    }
}

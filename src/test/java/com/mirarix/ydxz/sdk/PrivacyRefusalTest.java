package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelor.reunion.ReunionSDK;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * A player who refuses the privacy terms, goes back to them, and refuses for good: the game exits
 * without the SDK starting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PrivacyRefusalTest {

    @Test
    public void refusingTwiceExits() {
        BackendServer.start();
        GameHost host = new GameHost();
        int id = host.send("check_permission", "{}");
        host.reply(id, 200);
        host.click("拒绝");
        host.click("返回");
        host.click("拒绝");
        host.click("仍不同意");
        assertNull(host.reply(id, 200));
        assertFalse(ReunionSDK.isSdkInited());
        // doExit has reported the exit and scheduled the end of the process 300 ms on; it is not let run
        assertFalse(host.engine.exited);
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
    }
}

package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlato.sdk.core.adapter.media.Media;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;
import standin.EventMessages;
import standin.OrionBackend;

/** A gray package: the start's initOrion opens the media-callback socket and the media gets what the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MediaSocketTest {

    @Test
    public void theStartOpensTheSocketAndDeliversTheHeldCallbacks() throws Exception {
        BackendServer.start();
        EventMessages.packageFlags.put("1", new int[]{1, 0});
        int held = OrionBackend.holdCallback(1, "Custom", "{\"eventName\":\"heldMark\"}", "chan-1");
        GameHost host = new GameHost();
        host.agree();
        for (int i = 0; i < 100 && OrionBackend.heldDataIds().contains(held); i++) host.reply(0, 50);
        assertFalse(OrionBackend.handshakes().isEmpty());
        assertFalse(OrionBackend.heldDataIds().contains(held));
        assertTrue(Media.calls().toString(), Media.calls().toString().contains("callbackEventName(Custom {\"eventName\":\"heldMark\"}"));
        // Gray: the app start's media call waits for the socket instead (handleAppStartAddiction).
        assertFalse(Media.calls().toString().contains("microgame_app_launch"));
    }
}

package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.lanrelor.reunion.ReunionSDK;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.lorretec.ddxy.sdk.SDKCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;
import standin.ReunionBackend;

/**
 * The program as the manifest starts it: the shell with the SDK layer SDKBOKE over ReunionSDK and its
 * gaia channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SDKBOKETest {

    /**
     * One run of the program, as the game and a person use it; the SDK keeps its state in statics for
     * the whole process, so the jobs follow one another in one run.
     */
    @Test
    public void aRunFromStartToExit() {
        BackendServer.start();
        GameHost host = new GameHost();
        assertTrue(SDKCommon.getInstance() instanceof SDKBOKE);

        // check_permission: the privacy dialog first; after agreeing, the permission step, then the SDK init
        int id = host.send("check_permission", "{}");
        assertNull(host.reply(id, 200));
        host.click("同意");
        assertEquals("{\"id\":" + id + "}", host.reply(id, 5000));
        int again = host.send("check_permission", "{}");
        assertEquals("{\"id\":" + again + "}", host.reply(again, 1000));

        // getAppInfo waits for the SDK init to end
        JSONObject info = host.call("getAppInfo", "{}");
        assertTrue(ReunionSDK.isSdkInited());
        assertTrue(info.getBooleanValue("supportAd"));
        assertEquals(1, info.getIntValue("agentId"));
        assertNotNull(info.getString("company"));
        // The device's OAID, which the MSA SDK gives with the app's certificate from the analytics back end.
        assertEquals(36, info.getString("mac").length());

        JSONObject prepay = host.call("getPrepayParam", "{\"payType\":1,\"productId\":\"p1\",\"productName\":\"n\"}");
        assertEquals(ReunionSDK.getAppId(), prepay.getString("appId"));
        assertTrue(prepay.containsKey("channelId"));
        assertTrue(host.call("getSubChannelId", "{}").containsKey("subChannelId"));
        assertEquals("", host.call("getMediaChannel", "{}").getString("mediaChannel"));

        // lifecycle: stop and restart reach ReunionSDK, which reports them
        host.controller.pause().stop();
        host.controller.restart().start().resume();
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && !(names.contains("onStop") && names.contains("onRestart"))) {
            GameHost.idle();
            names.clear();
            synchronized (ReunionBackend.requests) {
                for (org.json.JSONObject r : ReunionBackend.requests) {
                    names.add(r.optJSONObject("funcMsg").optString("eventName"));
                }
            }
        }
        assertTrue(names.toString(), names.contains("onStop") && names.contains("onRestart"));

        // BACK: the exit dialog; cancel stays, confirm exits (the process end is not let run)
        back(host);
        host.click("继续游戏");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        back(host);
        host.click("退出游戏");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(host.engine.exited);
    }

    private static void back(GameHost host) {
        host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        GameHost.idle();
    }
}

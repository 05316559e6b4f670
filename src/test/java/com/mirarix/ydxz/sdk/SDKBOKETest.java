package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.lorretec.ddxy.sdk.SDKCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * The program as the manifest starts it: the shell with the SDK layer SDKBOKE over ReunionSDK and its
 * gaia channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SDKBOKETest {

    @Test
    public void startsWithTheSdkLayerAndPassesThePrivacyGate() {
        BackendServer.start();
        GameHost host = new GameHost();
        assertTrue(SDKCommon.getInstance() instanceof SDKBOKE);

        int id = host.send("check_permission", "{}");
        assertNull(host.reply(id, 200));
        host.click("同意");
        assertEquals("{\"id\":" + id + "}", host.reply(id, 5000));

        JSONObject info = host.call("getAppInfo", "{}");
        assertTrue(info.getBooleanValue("supportAd"));
        assertEquals(1, info.getIntValue("agentId"));
    }
}

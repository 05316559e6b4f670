package com.lanrelor.reunion.action;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lanrelor.reunion.config.ClientConfig;
import com.lanrelor.reunion.core.config.SDKConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: the shipped config assets load through the white-box decryptor. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void loadsKeysAndMainConfigFromTheAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject config = ConfigLoader.loadConfig(context);

        // keyInfo (encrypted) named the plain main config and carries the signing key and path
        assertEquals("reunion_config.json", SDKConfig.configFileName);
        assertEquals("standin-client-sign-key", SDKConfig.clientSignKey);
        assertEquals("http://127.0.0.1:18089/papi/v1/request", SDKConfig.getRequestUrl("http://127.0.0.1:18089"));
        // clientKeyInfo (encrypted)
        assertEquals("/papi/v1/cloud/save", ClientConfig.getSaveCloudFileUrl());
        // the main config, and the server URL it gives once initServerConfig has read it
        assertEquals("10001", config.getJSONObject("appConfig").getString("appId"));
        SDKConfig.initServerConfig(config);
        assertEquals("http://127.0.0.1:18090", SDKConfig.getActiveServerUrl());
    }
}

package com.evlato.sdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.evlato.sdk.core.SdkTestEnv;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.encrypt.DesEncryptHelper;
import com.evlato.sdk.core.encrypt.core.DecryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToDecryptDataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @Test
    public void clientIdIsMadeOnceAndKept() {
        Context context = SdkTestEnv.setUp();
        String clientId = ClientIdHelper.getClientId(context);
        assertTrue(clientId, clientId.matches("[0-9a-f]{32}"));
        assertEquals(clientId, ClientIdHelper.getClientId(context));
        assertEquals(clientId, LocalCache.getValueAsString("clientId", ""));
        assertEquals(1, ClientIdHelper.getFirstStart());
    }

    @Test
    public void androidIdAndDeviceIdPriority() {
        Context context = SdkTestEnv.setUp();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1b3d4e6f70");
        assertEquals("5f2c9a1b3d4e6f70", DeviceHelper.getAndroidId(context));

        String noOaid = "00000000-0000-0000-0000-000000000000";
        assertEquals("oaid-1", DeviceHelper.generateDeviceId("AABBCCDDEEFF", "oaid-1", "861234567890123", "2"));
        assertEquals("AABBCCDDEEFF", DeviceHelper.generateDeviceId("AABBCCDDEEFF", noOaid, "861234567890123", "2"));
        assertEquals("861234567890123", DeviceHelper.generateDeviceId("12:34", noOaid, "861234567890123", "2"));
        assertEquals("2", DeviceHelper.generateDeviceId("", "", "", "2"));
        assertNull(DeviceHelper.generateDeviceId(null, null, null, null));
    }

    @Test
    public void deviceIdsSurviveTheDesRoundTrip() {
        DeviceIds ids = new DeviceIds().setDeviceIds("cid", "oaid", "imei1", "imei2", "mac", "aid");
        String stored = ids.toEncryptedString();
        assertNotEquals(ids.toJsonString(), stored);

        DeviceIds back = DeviceIds.toDevice((String) DesEncryptHelper.decrypt(stored, ToDecryptDataType.Base64String,
                "orion", DecryptResultDataType.String));
        assertEquals(ids.toJsonString(), back.toJsonString());
        assertEquals("oaid", back.getOaid());
    }
}

/*
 * Checks how the device package builds and keeps a device's ids. ClientIdHelper makes a
 * 32-hex-digit client id on the first call, returns the same id afterwards and stores it in
 * LocalCache under "clientId". generateDeviceId picks the first usable value from its arguments.
 * DeviceIds survives being stored as an encrypted string. The DES and RSA helpers both turn
 * ciphertext given back as text into the original string.
 */
package com.evlato.sdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.evlato.sdk.core.SdkTestEnv;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.encrypt.DesEncryptHelper;
import com.evlato.sdk.core.encrypt.RsaEncryptHelper;
import com.evlato.sdk.core.encrypt.core.DecryptResultDataType;
import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToDecryptDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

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

        // With this all-zero second argument, the first argument is chosen instead, so an all-zero
        // value there counts as no value.
        String noOaid = "00000000-0000-0000-0000-000000000000";
        // Order traced: a real second argument wins. After an all-zero one, "AABBCCDDEEFF" in
        // first place wins. "12:34" in first place is passed over for the third argument. With the
        // first three empty the fourth is returned, and all null gives null.
        assertEquals("oaid-1", DeviceHelper.generateDeviceId("AABBCCDDEEFF", "oaid-1", "861234567890123", "2"));
        assertEquals("AABBCCDDEEFF", DeviceHelper.generateDeviceId("AABBCCDDEEFF", noOaid, "861234567890123", "2"));
        assertEquals("861234567890123", DeviceHelper.generateDeviceId("12:34", noOaid, "861234567890123", "2"));
        assertEquals("2", DeviceHelper.generateDeviceId("", "", "", "2"));
        assertNull(DeviceHelper.generateDeviceId(null, null, null, null));
    }

    @Test
    public void deviceIdsSurviveTheDesRoundTrip() {
        // The encrypted form must differ from the JSON, so the stored text never holds the ids in
        // plain form.
        DeviceIds ids = new DeviceIds().setDeviceIds("cid", "oaid", "imei1", "imei2", "mac", "aid");
        String stored = ids.toEncryptedString();
        assertNotEquals(ids.toJsonString(), stored);

        // The stored text is Base64 of DES ciphertext under the key "orion". Decrypting it with
        // that key and parsing it with toDevice gives back JSON equal to the original.
        DeviceIds back = DeviceIds.toDevice((String) DesEncryptHelper.decrypt(stored, ToDecryptDataType.Base64String,
                "orion", DecryptResultDataType.String));
        assertEquals(ids.toJsonString(), back.toJsonString());
        assertEquals("oaid", back.getOaid());
    }

    @Test
    public void ciphertextAsTextDecryptsBack() throws Exception {
        String plain = "13800138000-id";
        // With EncryptResultDataType.String the ciphertext comes back as text, and
        // ToDecryptDataType.String accepts that same text, so the caller needs no encoding step
        // between the two.
        Object des = DesEncryptHelper.encrypt(plain, ToEncryptDataType.String, "des-key", EncryptResultDataType.String);
        assertEquals(plain, DesEncryptHelper.decrypt(des, ToDecryptDataType.String, "des-key", DecryptResultDataType.String));

        // Uses a fresh 1024-bit pair. Both keys are passed as Base64 without line breaks of what
        // getEncoded returns: X.509 for the public key, PKCS#8 for the private one.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Object rsa = RsaEncryptHelper.encryptWithPublicKey(plain, ToEncryptDataType.String,
                Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP), EncryptResultDataType.String);
        // The last argument, 128, equals 1024 / 8, the byte length of one ciphertext block for
        // this key size.
        assertEquals(plain, RsaEncryptHelper.decryptWithPrivateKey(rsa, ToDecryptDataType.String,
                Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP), DecryptResultDataType.String, 128));
    }
}

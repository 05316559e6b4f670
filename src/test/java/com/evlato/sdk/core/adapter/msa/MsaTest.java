/*
 * Checks how Msa supplies an OAID. Without a certificate, DeviceHelper.getOaid reports an empty
 * string and the certificate stays invalid. With one, getOaidAsync stores a 36-character id of hex
 * digits and dashes in LocalCache under "msa.oaid.local" and marks the certificate valid. A later
 * call with a fresh Msa and the same certificate again reports an empty string.
 */
package com.evlato.sdk.core.adapter.msa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.device.DeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsaTest {
    private static final String PEM = "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----";

    @Test
    public void oaidComesOnceThroughTheCertificateAndIsCached() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the cached id, so the read below can only see what getOaidAsync writes in this
        // test.
        LocalCache.remove("msa.oaid.local");

        Msa withoutCert = new Msa();
        String[] got = {null};
        DeviceHelper.getOaid(context, withoutCert, "", oaid -> got[0] = oaid);
        assertEquals("", got[0]);
        assertFalse(withoutCert.isMsaCertValid());

        Msa msa = new Msa();
        msa.getOaidAsync(context, PEM, null);
        String oaid = LocalCache.getValueAsString("msa.oaid.local", "");
        assertTrue(oaid, oaid.matches("[0-9a-f-]{36}"));
        assertTrue(msa.isMsaCertValid());

        // The certificate is taken once per process; a later init reports no id.
        DeviceHelper.getOaid(context, new Msa(), PEM, id -> got[0] = id);
        assertEquals("", got[0]);
    }
}

/*
 * Checks the three stores of the cache package. LocalCache keeps strings and ints by key, and
 * returns the caller's default for a key that is missing or removed. A SharedPref value written
 * through one instance is read back through another opened on the same name. ContextFileCache
 * writes bytes to an "orion" folder under the app's files dir, reads them back, and deletes them.
 */
package com.evlato.sdk.core.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evlato.sdk.core.SdkTestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void localCacheKeepsValuesAndGivesDefaults() {
        LocalCache.put("k.string", "v");
        LocalCache.put("k.int", 7);
        assertEquals("v", LocalCache.getValueAsString("k.string", "d"));
        assertEquals(7, LocalCache.getValueAsInt("k.int", 0));
        assertEquals(3, LocalCache.getValueAsInt("k.missing", 3));
        LocalCache.remove("k.string");
        assertEquals("d", LocalCache.getValueAsString("k.string", "d"));
    }

    @Test
    public void sharedPrefAndFileCachePersist() {
        Context context = SdkTestEnv.setUp();
        new SharedPref(context, "pkg.orion", 0).update("device.shared.pref", "enc");
        assertEquals("enc", new SharedPref(context, "pkg.orion", 0).getValueAsString("device.shared.pref", null));

        byte[] event = {1, 2, 3};
        ContextFileCache.save("log-1.oedat", event, context);
        File file = new File(new File(context.getFilesDir(), "orion"), "log-1.oedat");
        assertArrayEquals(event, ContextFileCache.readBytes(file, context));
        assertTrue(ContextFileCache.delete("log-1.oedat"));
        assertFalse(file.exists());
        // The second delete of the same name returns false, so delete's result says whether a file
        // was actually removed.
        assertFalse(ContextFileCache.delete("log-1.oedat"));
    }
}

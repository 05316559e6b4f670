// Stand-in for the device-fingerprint SDK (cn.shuzilm.core, not on Maven Central): after init
// with an API key, the query id is a stable id of this device and app (a name-based UUID of the
// Android id, the package and the key); the async form calls back on the main thread.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static String apiKey;

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void init(Context context, String key, boolean isTaken) {
        if (context == null || key == null || key.isEmpty()) {
            throw new IllegalArgumentException("context and apiKey are required");
        }
        apiKey = key;
    }

    public static String getQueryID(Context context, String channel, String message, boolean isTaken) {
        if (apiKey == null) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + context.getPackageName() + "|" + apiKey;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public static void getQueryID(final Context context, final String channel, final String message, final boolean isTaken, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.handler(getQueryID(context, channel, message, isTaken));
            }
        });
    }
}

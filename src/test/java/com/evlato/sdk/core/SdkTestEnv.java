package com.evlato.sdk.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.global.AppInfo;
import com.evlato.orion.sdk.main.OrionData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** The app data the library reads, as orion sets it up, and the stand-in server it talks to. */
public final class SdkTestEnv {
    public static final String APP_ID = "app-1";

    private SdkTestEnv() {
    }

    public static Application setUp() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // An installed app is signed; Robolectric's package has no signature of its own.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        OrionConfig.loadOrionConfig(app);
        OrionData.init(app);
        if (!OrionData.mEventDataInit) {
            OrionData.init((android.content.Context) Robolectric.buildActivity(Activity.class).setup().get());
        }
        AppInfo info = new AppInfo();
        info.setAppId(APP_ID);
        info.setAppVersion("1.2.0");
        info.setChannelId(1);
        OrionData.initPublishData(1, "0", "1.0", "1.0", "pkg-1");
        OrionData.initAppData(info);
        return app;
    }

    /** Runs the main looper, where the library posts its callbacks, until done or 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

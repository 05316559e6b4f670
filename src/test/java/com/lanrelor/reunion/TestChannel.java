package com.lanrelor.reunion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import com.lanrelor.reunion.apiadapter.AdapterFactoryRegistry;
import com.lanrelor.reunion.apiadapter.IActivityAdapter;
import com.lanrelor.reunion.apiadapter.IPayAdapter;
import com.lanrelor.reunion.apiadapter.IUserAdapter;
import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.view.dialog.ExitGameDialog;
import com.lanrelor.reunion.view.dialog.PrivacyDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The channel the tests run the SDK on, until the gaia adapters join the build: its adapters
 * record each call ("method arg0 ..."), and privacy, exit game, channel privacy and splash do what
 * the gaia adapters do. Also starts the SDK afresh, as the application and SDKBOKE start it.
 */
final class TestChannel {
    static final List<String> calls = new ArrayList<>();
    static final AdapterFactoryRegistry.Factory FACTORY = new AdapterFactoryRegistry.Factory(
            adapter(IUserAdapter.class), adapter(IActivityAdapter.class), adapter(IPayAdapter.class));

    private TestChannel() {
    }

    private static <T> T adapter(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            switch (method.getName()) {
                case "privacy":
                    new PrivacyDialog((Activity) args[0], (ReunionPrivacyListener) args[1]).show();
                    break;
                case "exitGame":
                    new ExitGameDialog((Activity) args[0], (ReunionExitGameListener) args[1]).show();
                    break;
                case "onPrivacyInit":
                    ((ReunionPrivacyListener) args[1]).onAgree();
                    break;
                case "onSplashInit":
                    ((ReunionCommonListener) args[1]).onFinish();
                    break;
                default:
                    break;
            }
            return null;
        }));
    }

    /** The application stage as ReunionSdkApplication runs it, on an SDK with no state left. */
    static void startApplication() throws Exception {
        startApplication("gaia");
    }

    /** The application stage with the test channel registered under channelName. */
    static void startApplication(String channelName) throws Exception {
        for (String name : new String[]{"sdkInited", "sdkInitProceed", "applicationInited", "applicationInitStarted", "thirdSdkInitStarted"}) {
            set(name, false);
        }
        for (String name : new String[]{"adapterFactory", "appContext", "activityContext", "sdkInitListener"}) {
            set(name, null);
        }
        for (String name : new String[]{"serverConfigLoaded", "serverConfigRequesting"}) {
            Field field = AppInfoHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, false);
        }
        AdapterFactoryRegistry.register(channelName, FACTORY);
        calls.clear();
        // an installed app is signed and its device has an Android id; Robolectric has neither until given them
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c1e8f20b74d61");
        ReunionSDK.attachBaseContext(app);
        ReunionSDK.init(app, app.getPackageName());
    }

    /** Both stages, as SDKBOKE.doSDKInit runs the second; returns the game's activity. */
    static Activity startSdk() throws Exception {
        BackendServer.start();
        startApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] finished = {false};
        ReunionSDK.setSdkInitListener(() -> finished[0] = true);
        ReunionSDK.init(activity, new ReunionConfig(ServerMode.PROD, true, 0));
        await(() -> finished[0]);
        return activity;
    }

    /** Runs the main looper until the condition holds (or 10 s pass). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(String name, Object value) throws Exception {
        Field field = ReunionSDK.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

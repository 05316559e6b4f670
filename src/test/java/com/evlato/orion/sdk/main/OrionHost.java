package com.evlato.orion.sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import com.evlato.orion.core.proto.EventMsg;
import com.evlato.orion.sdk.core.listener.InitOrionCallback;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.EvlatoBackend;

/**
 * Drives the library the way AdTrackManager does: by reflection on OrionAPI, with an AppInfo filled
 * field by field and an InitOrionCallback proxy. The library keeps its state in statics for the
 * life of the process, so loadConfig runs once per test JVM; every test starts with the application
 * create of its own (fresh) application, as each process start does.
 */
final class OrionHost {
    static final String APP_ID = "orion-app";
    /** What the first loadConfig called back: "onSuccess" or "onFailure: ...". */
    static volatile String bootOutcome;

    private OrionHost() {
    }

    /** The application create (J1) of this test's application; the first call also runs loadConfig (J2). */
    static Application start() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // An installed package is always signed; the library hashes the signature at start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082010a0282010100c0ffee")};
        call("onApplicationCreate", new Class[]{Application.class}, app);
        if (bootOutcome == null) {
            List<String> outcome = new ArrayList<>();
            call("loadConfig", new Class[]{Context.class, Object.class, InitOrionCallback.class},
                    activity(), appInfo(), callback(outcome));
            await(() -> !outcome.isEmpty());
            bootOutcome = outcome.get(0);
        }
        assertEquals("onSuccess", bootOutcome);
        return app;
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** An AppInfo made and filled as AdTrackManager does it. */
    static Object appInfo() {
        try {
            Object info = Class.forName("com.evlato.orion.sdk.data.global.AppInfo").getDeclaredConstructor().newInstance();
            Object[][] fields = {{"appId", APP_ID}, {"appVersion", "1.4.0"}, {"packageName", "com.lorretec.ddxy"},
                    {"isDebug", 0}, {"pkgId", "pkg-7"}, {"channelId", 3}, {"cpChannelId", 5}, {"channelName", "standin"},
                    {"secondaryChannelId", 0}, {"reunionSdkVersion", "2.1.0"}, {"channelSdkVersion", "1.0.0"},
                    {"fingerprintId", "fp-1"}};
            for (Object[] f : fields) {
                Field field = info.getClass().getDeclaredField((String) f[0]);
                field.setAccessible(true);
                field.set(info, f[1]);
            }
            return info;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The callback proxy AdTrackManager hands in; it records "onSuccess" or "onFailure: message". */
    static Object callback(List<String> outcome) {
        return Proxy.newProxyInstance(InitOrionCallback.class.getClassLoader(), new Class[]{InitOrionCallback.class},
                (proxy, method, args) -> {
                    outcome.add("onFailure".equals(method.getName()) ? "onFailure: " + args[0] : method.getName());
                    return null;
                });
    }

    /** Calls an OrionAPI method by name and parameter types, as AdTrackManager.invokeOrionMethod does. */
    static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = OrionAPI.class.getDeclaredMethod(name, types);
            return method.invoke(new OrionAPI(), args);
        } catch (InvocationTargetException e) {
            throw new AssertionError(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A mark to find this test's events among all uploads. */
    static JSONObject mark() {
        try {
            return new JSONObject().put("mark", UUID.randomUUID().toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done; at most 10 s of real time. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The uploaded events of this name whose attributes carry the mark's value (all of them when mark is null). */
    static List<EventMsg.ProtoEventMsg> uploads(String eventName, JSONObject mark) {
        List<EventMsg.ProtoEventMsg> found = new ArrayList<>();
        for (EvlatoBackend.Upload upload : EvlatoBackend.uploads()) {
            if (!upload.eventName.equals(eventName)) continue;
            try {
                EventMsg.ProtoEventMsg msg = EventMsg.ProtoEventMsg.parseFrom(upload.body);
                if (mark == null || msg.getEvent().contains(mark.optString("mark"))) found.add(msg);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return found;
    }

    /** Waits for the one upload of this name with the mark and returns it with its attributes. */
    static EventMsg.ProtoEventMsg awaitUpload(String eventName, JSONObject mark) {
        await(() -> !uploads(eventName, mark).isEmpty());
        return uploads(eventName, mark).get(0);
    }

    static JSONObject attrs(EventMsg.ProtoEventMsg msg) {
        try {
            return new JSONObject(msg.getEvent());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

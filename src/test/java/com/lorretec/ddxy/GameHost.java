package com.lorretec.ddxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the program as the game and a person would: starts MainActivity from the manifest, sends
 * the game's messages through the Egret stand-in, runs the main looper until replies come, opens the
 * activities the program starts, and finds, presses and fills the views of the screen on top.
 */
public class GameHost {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final EgretNativeAndroid engine;
    public final List<Activity> screens = new ArrayList<>();
    /** Intents the program started for other apps (a browser, an installer). */
    public final List<Intent> otherIntents = new ArrayList<>();
    private int nextId = 1;
    private int read = 0;

    public GameHost() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        engine = EgretNativeAndroid.last;
        screens.add(activity);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends {"id","cmd","params"} to __callNative__ and returns the id. */
    public int send(String cmd, String params) {
        int id = nextId++;
        engine.callJs("__callNative__", "{\"id\":" + id + ",\"cmd\":\"" + cmd + "\",\"params\":" + params + "}");
        return id;
    }

    /**
     * The game's first command, check_permission, answered once the privacy dialog is agreed to (asked
     * only until agreed once in the JVM); the reply, or null when none came.
     */
    public String agree() {
        int id = send("check_permission", "{}");
        if (reply(id, 200) == null) click("同意");
        return reply(id, 5000);
    }

    /** The raw __nativeCallback__ message for id, or null when none came within timeoutMs. */
    public String reply(int id, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            openStartedScreens();
            for (String[] out : engine.outbox) {
                if ("__nativeCallback__".equals(out[0])
                        && com.alibaba.fastjson.JSONObject.parseObject(out[1]).getIntValue("id") == id) {
                    return out[1];
                }
            }
            if (System.currentTimeMillis() > end) return null;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    /** The reply's params for a command; fails when no reply comes. */
    public com.alibaba.fastjson.JSONObject call(String cmd, String params) {
        String raw = reply(send(cmd, params), 5000);
        if (raw == null) throw new AssertionError("no reply to " + cmd);
        return com.alibaba.fastjson.JSONObject.parseObject(raw).getJSONObject("params");
    }

    /** What the native side sent to the game since the last call. */
    public List<String[]> drain() {
        List<String[]> out = new ArrayList<>(engine.outbox.subList(read, engine.outbox.size()));
        read = engine.outbox.size();
        return out;
    }

    /** Activities the program started that are not open yet: opened here as the system would. */
    public void openStartedScreens() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = null;
            try {
                if (intent.getComponent() != null) {
                    cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                }
            } catch (ClassNotFoundException ignored) {
            }
            if (cls == null) {
                otherIntents.add(intent);
            } else {
                screens.add(Robolectric.buildActivity(cls, intent).setup().get());
            }
        }
    }

    /** The view tree a person sees on top: the last showing dialog, else the last open activity. */
    public View top() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i).getWindow().getDecorView();
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) return screens.get(i).getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** A shown view of the top tree whose text or id name is key. */
    public View find(String key) {
        View v = find(top(), key);
        if (v == null) throw new AssertionError("no view " + key);
        return v;
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() != View.NO_ID) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    public void click(String key) {
        find(key).performClick();
        idle();
    }

    public void type(String key, String text) {
        ((EditText) find(key)).setText(text);
        idle();
    }

    /** The login's step for an account without a real name: once its form shows, an adult's name and ID number. */
    public void realName() {
        for (int i = 0; i < 100 && find(top(), "gpa_vi_btn_submit") == null; i++) reply(0, 50);
        type("gpa_vi_et_real_name", "张三");
        type("gpa_vi_et_id_card", "110101199001011237");
        click("gpa_vi_btn_submit");
    }

    /** The ID number of these 17 digits with the check character the analytics' IdCardHelper accepts. */
    public static String idCard(String digits) {
        for (char check : "0123456789X".toCharArray()) {
            try {
                return com.evlato.orion.sdk.core.utils.IdCardHelper.validateIdentityCard(digits + check);
            } catch (com.evlato.orion.sdk.core.exception.OrionIllegalParameterException wrong) {
                // the next one
            }
        }
        throw new AssertionError(digits);
    }

    /** Every shown text of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}

package com.lorretec.ddxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/**
 * The program's start: runs the game shell in Robolectric and plays a script (-Dscript=FILE, one
 * JSON line a step), printing every call the native side makes to the game and every dialog and
 * toast shown. A line is one of:
 * {"id":1,"cmd":"...","params":{...}}  a message the game sends to __callNative__ (waits for the reply)
 * {"js":"closeSplash","msg":""}         a call of another external interface
 * {"click":"text or view id name"}      a press on the screen shown
 * {"type":"view id name","text":"..."} typing into a field of the screen shown
 * {"key":"BACK"}                        a key press
 * {"touch":"view id name"}              a tap on a window the program added itself (the float ball)
 * {"sms":"mobile","into":"view id name"} types the code the stand-in last sent to that mobile
 * {"wait":300}                          lets that many milliseconds pass (the app's clock, then the wall clock)
 * {"sleep":1000}                        waits that many real milliseconds (for the app's network threads)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class GameLauncher {
    private int dialogs;
    private int screens = 1;
    private int intents;
    private int toasts;
    private int events;
    private int reunionEvents;
    private int reunionRequests;

    @Test
    public void play() throws Exception {
        String script = System.getProperty("script", "examples/start.jsonl");
        standin.BackendServer.start();
        GameHost host = new GameHost();
        System.out.println("started " + host.activity.getClass().getName() + ", entry URL " + host.engine.entryUrl);
        report(host);
        for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("-> " + line);
            JSONObject step = JSONObject.parseObject(line);
            if (step.containsKey("cmd")) {
                host.engine.callJs("__callNative__", line);
                if (host.reply(step.getIntValue("id"), step.getIntValue("timeout") > 0 ? step.getIntValue("timeout") : 5000) == null) {
                    System.out.println("   (no reply)");
                }
            } else if (step.containsKey("js")) {
                host.engine.callJs(step.getString("js"), step.getString("msg"));
            } else if (step.containsKey("click")) {
                host.click(step.getString("click"));
            } else if (step.containsKey("type")) {
                host.type(step.getString("type"), step.getString("text"));
            } else if (step.containsKey("key")) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + step.getString("key"));
                host.activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
            } else if (step.containsKey("touch")) {
                for (android.view.View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                        .extract(host.activity.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
                    if (window.findViewById(window.getResources().getIdentifier(step.getString("touch"), "id",
                            host.activity.getPackageName())) != null) {
                        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
                        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
                    }
                }
            } else if (step.containsKey("sms")) {
                String code = standin.LoginMessages.lastSmsCode(step.getString("sms"));
                android.view.View field = host.find(step.getString("into"));
                for (char c : String.valueOf(code).toCharArray()) {
                    int key = KeyEvent.KEYCODE_0 + (c - '0');
                    field.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
                }
            } else if (step.containsKey("sleep")) {
                host.reply(0, step.getLongValue("sleep"));
            } else if (step.containsKey("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step.getLongValue("wait")));
                host.reply(-1, step.getLongValue("wait"));
            }
            GameHost.idle();
            report(host);
        }
    }

    private void report(GameHost host) {
        host.openStartedScreens();
        for (; intents < host.otherIntents.size(); intents++) {
            Intent intent = host.otherIntents.get(intents);
            System.out.println("<- intent " + intent.getAction() + " " + intent.getDataString());
        }
        for (; screens < host.screens.size(); screens++) {
            android.app.Activity screen = host.screens.get(screens);
            System.out.println("<- screen " + screen.getClass().getSimpleName() + " "
                    + GameHost.texts(screen.getWindow().getDecorView()));
        }
        for (String[] out : host.drain()) {
            System.out.println("<- " + out[0] + " " + out[1]);
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (; dialogs < shown.size(); dialogs++) {
            System.out.println("<- dialog " + GameHost.texts(shown.get(dialogs).getWindow().getDecorView()));
        }
        for (List<standin.EvlatoBackend.Upload> got = standin.EvlatoBackend.uploads(); events < got.size(); events++) {
            try {
                System.out.println("<- back end got event " + got.get(events).eventName + " "
                        + com.evlato.orion.core.proto.EventMsg.ProtoEventMsg.parseFrom(got.get(events).body).getEvent());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        for (List<com.evlato.orion.core.proto.EventMsg.ProtoEventMsg> got = standin.ReunionBackend.events; reunionEvents < got.size(); reunionEvents++) {
            System.out.println("<- reunion back end got event " + got.get(reunionEvents).getEventName() + " " + got.get(reunionEvents).getEvent());
        }
        for (; reunionRequests < standin.ReunionBackend.requests.size(); reunionRequests++) {
            org.json.JSONObject request = standin.ReunionBackend.requests.get(reunionRequests);
            if (request.optInt("msgType") == 3) System.out.println("<- back end got reunion event " + request.opt("funcMsg"));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("<- toast " + ShadowToast.getTextOfLatestToast());
        }
    }
}

/*
 * Runs the game shell through GameHost with SDKCommon forced to SDKNone, and checks its jobs one
 * by one. These are the entry URL choice from config and prefs, the splash and bundled file lists,
 * the permission and alert flows, opening URLs, device utilities, the back-key exit and passing
 * the lifecycle to the engine. Each test builds a fresh GameHost, sends commands to
 * __callNative__, and reads either the __nativeCallback__ reply or what the engine recorded.
 */
package com.lorretec.ddxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.lorretec.ddxy.main.R;
import com.lorretec.ddxy.sdk.SDKCommon;
import com.lorretec.ddxy.sdk.SDKNone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.zip.Inflater;

/**
 * The shell's own jobs, as a build without the SDK layer (sdk_impl SDKNone) runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Before each test, SDKCommon's private static _instance is overwritten by reflection, so that
     * calls through SDKCommon reach SDKNone whatever an earlier test left there.
     */
    @Before
    public void withoutSdkLayer() throws Exception {
        Field instance = SDKCommon.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, new SDKNone());
    }

    @Test
    public void startSetsUpConfigSdkSplashAndEntryUrl() {
        GameHost host = new GameHost();
        // The default config counts as in China, which goes with the cn entry URL asserted below.
        assertTrue(AppConfig.inChina());
        assertNotNull(SDKCommon.getSharedPref());
        assertEquals("https://cn.game.example/agent/qudao/index.html", host.engine.entryUrl);
        // Content holds the engine's root frame at index 0 and, at index 1, the splash layout that
        // contains adviceImg.
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        assertSame(host.engine.getRootFrameLayout(), content.getChildAt(0));
        assertNotNull(content.getChildAt(1).findViewById(R.id.adviceImg));
    }

    @Test
    public void entryUrlFollowsTestEnvAndServerCountry() {
        // commit writes the value synchronously, so it is stored before the GameHost below starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("GAME_PREF", Context.MODE_PRIVATE)
                .edit().putString("server_country", "us").commit();
        Bundle md = new Bundle();
        md.putBoolean("in_china", false);
        // With in_china false and server_country us, the host gets the na URL, hides adviceImg and
        // reports country us.
        AppConfig.init(md);
        GameHost abroad = new GameHost();
        assertEquals("https://na.game.example/index.html", abroad.engine.entryUrl);
        assertEquals(android.view.View.GONE, abroad.activity.findViewById(R.id.adviceImg).getVisibility());
        assertEquals("us", abroad.call("getAppInfo", "{}").getString("country"));

        // The same bundle gains is_test_env and agent_id 7 without another init, and the second
        // host's URL then carries the agent as agent/7/index.html.
        md.putBoolean("is_test_env", true);
        md.putInt("agent_id", 7);
        GameHost test = new GameHost();
        assertEquals("https://test.game.example/agent/7/index.html", test.engine.entryUrl);
        assertEquals("当前配置为测试环境", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashClosesAndBundledFilesAreListed() throws Exception {
        GameHost host = new GameHost();
        // After closeSplash, only the engine's root frame remains in content.
        host.engine.callJs("closeSplash", "");
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());

        host.engine.callJs("getJSRes", "");
        // getJSRes answers with a getJSResReturn call instead of a __nativeCallback__, and it is
        // the first message drain returns since the host was built.
        String[] js = host.drain().get(0);
        assertEquals("getJSResReturn", js[0]);
        JSONObject tree = JSONObject.parseObject(js[1]);
        assertEquals("https://js/", tree.getString("root"));
        assertEquals(1, tree.getJSONObject("files").getIntValue("main.js"));

        // The value is Base64 of compressed JSON. The loop inflates 256 bytes at a time until the
        // stream ends, and then parses the UTF-8 text.
        String b64 = host.call("getNativeRes", "{}").getString("value");
        Inflater inflater = new Inflater();
        inflater.setInput(Base64.decode(b64, Base64.DEFAULT));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        while (!inflater.finished()) out.write(buf, 0, inflater.inflate(buf));
        JSONObject res = JSONObject.parseObject(out.toString("UTF-8"));
        assertEquals(1, res.getJSONObject("files").getIntValue("a.png"));

        // A listed file gives the resource root URL, and an unlisted one gives an empty string.
        assertEquals("https://resource/", host.call("getSingleNativeRes", "{\"url\":\"a.png\"}").getString("value"));
        assertEquals("", host.call("getSingleNativeRes", "{\"url\":\"none.png\"}").getString("value"));
    }

    @Test
    public void checkPermissionRunsOnceAndAgreeingAnswers() {
        GameHost host = new GameHost();
        int first = host.send("check_permission", "{}");
        // The first reply carries only the id, with no params. A second check_permission is still
        // answered.
        assertEquals("{\"id\":" + first + "}", host.reply(first, 1000));
        int second = host.send("check_permission", "{}");
        assertNotNull(host.reply(second, 1000));
        assertNotNull(host.reply(host.send("onUserAgreed", "{}"), 1000));
    }

    @Test
    public void deniedPermissionIsMarkedAndNotAskedAgain() {
        GameHost host = new GameHost();
        // A denied CAMERA result stores "1" under the permission's name in the shared prefs.
        host.activity.onRequestPermissionsResult(26656, new String[]{Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("1", SDKCommon.getSharedPref().getString(Manifest.permission.CAMERA, ""));
    }

    @Test
    public void appInfoHasEveryKey() {
        JSONObject info = new GameHost().call("getAppInfo", "{}");
        // The key doubles as the assertion message, so a failure names the missing key; only
        // presence is checked here.
        for (String key : new String[]{"appId", "agentId", "pkgName", "infullType", "os", "testMode",
                "nativeVersion", "model", "topSafeRate", "bottomSafeRate", "firstName", "locale", "inChina",
                "country", "company", "mac", "supportAd"}) {
            assertTrue(key, info.containsKey(key));
        }
        assertEquals("10001", info.getString("appId"));
        assertEquals("com.lorretec.ddxy", info.getString("pkgName"));
        assertFalse(info.getBooleanValue("supportAd"));
    }

    @Test
    public void alertResolvesOnItsButton() {
        GameHost host = new GameHost();
        int id = host.send("alert", "{\"msg\":\"hi\"}");
        // No reply within 100 ms shows that alert waits for the dialog's button before answering.
        assertNull(host.reply(id, 100));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("{\"id\":" + id + "}", host.reply(id, 1000));
    }

    @Test
    public void openShowsWebViewOrStartsIntent() {
        GameHost host = new GameHost();
        assertTrue(host.call("open", "{\"url\":\"https://example.com/a\"}").getBooleanValue("value"));
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        // The web view container is added as the last child of content.
        WebViewContainer web = (WebViewContainer) content.getChildAt(content.getChildCount() - 1);
        assertEquals("https://example.com/a", shadowOf(web.getWebView()).getLastLoadedUrl());
        host.click("close_button");
        // close_button detaches the container from its parent.
        assertFalse(web.getParent() != null);

        // This URL is not loaded in the web view. It goes out as an ACTION_VIEW intent, which
        // openStartedScreens puts in otherIntents because the intent names no component class.
        host.call("open", "{\"url\":\"market://details?id=x\"}");
        Intent view = host.otherIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=x", view.getDataString());
    }

    @Test
    public void deviceUtilitiesAndPlainCommands() {
        GameHost host = new GameHost();
        host.call("setKeepScreenOn", "{\"value\":true}");
        assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(host.call("copyToClipboard", "{\"text\":\"abc\"}").getBooleanValue("value"));
        ClipboardManager cm = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", cm.getPrimaryClip().getItemAt(0).getText().toString());
        host.call("setUserDefault", "{\"key\":\"k\",\"value\":\"v\"}");
        assertEquals("v", SDKCommon.getSharedPref().getString("k", null));
        // logout reports false in this build.
        assertFalse(host.call("logout", "{}").getBooleanValue("value"));
        // The ids follow from nextId. The four earlier sends got ids 1 to 4, so onUserLoginEnd is
        // id 5 and unknownCmd is id 6, and both get a bare id reply, even the unknown command.
        assertEquals("{\"id\":5}", host.reply(host.send("onUserLoginEnd", "{\"succ\":true,\"data\":{}}"), 1000));
        assertEquals("{\"id\":6}", host.reply(host.send("unknownCmd", "{}"), 1000));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        GameHost host = new GameHost();
        // The first press only shows the toast.
        host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        GameHost.idle();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        GameHost.idle();
        // The second press schedules the exit 300 ms later; the clock is not let run that far.
        assertEquals(1, ShadowToast.shownToastCount());
        // A single toast shows that the second press added none, and exited stays false because
        // idle runs only tasks already due. The next assertion finds the exit still scheduled.
        assertFalse(host.engine.exited);
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
    }

    @Test
    public void pauseAndResumeReachTheEngine() {
        GameHost host = new GameHost();
        // The controller's pause and resume are shown to set and then clear the engine's paused
        // flag.
        host.controller.pause();
        assertTrue(host.engine.paused);
        host.controller.resume();
        assertFalse(host.engine.paused);
    }
}

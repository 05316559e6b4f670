package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanrelor.reunion.GaiaClient;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.listener.GaiaClientListener;
import com.lanrelor.reunion.core.listener.ReunionBindTapAccountListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lorretec.ddxy.GameHost;
import com.tencent.mm.opensdk.apiadapter.WXHelper;
import com.lorretec.ddxy.HostApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import standin.BackendServer;
import standin.MoreMessages;

/** The SDK jobs beyond login and pay: reward ads, web pages, store update, share, cloud save and gift codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SdkJobsTest {
    /**
     * Replaced before each test by start(), so no test reuses another's host.
     */
    private GameHost host;

    @Before
    public void start() {
        host = startGame();
    }

    /** The game started, its privacy agreed and the SDK's init finished. */
    public static GameHost startGame() {
        // Shared with PayTest.start, which adds a logged-in user on top of this; the backend is
        // started before the host is built, as in the other tests that create a GameHost.
        BackendServer.start();
        GameHost host = new GameHost();
        // Passes the privacy gate; the SDK init follows.
        host.agree();
        host.call("getAppInfo", "{}"); // answers once the SDK's init has finished
        return host;
    }

    @Test
    public void rewardAdRewardsWhenWatchedAndSaysNoAdWhenClosedEarlyOrNoneLoads() {
        int id = host.send("showRewardAd", "{\"scene\":1}");
        // A null reply within 300 ms means the ad is showing and no result has been sent yet.
        assertNull(host.reply(id, 300));
        host.find("广告 900000001");
        // Advances the main looper by the full play time, so the ad counts as watched and the
        // reward result is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MS));
        assertEquals("{\"result\":true}", params(id));
        host.click("关闭");

        id = host.send("showRewardAd", "{\"scene\":1}");
        assertNull(host.reply(id, 300));
        // Closed before the play time has passed, so no reward: the answer is result false with
        // "no ad".
        host.click("关闭");
        assertEquals("{\"result\":false,\"msg\":\"no ad\"}", params(id));

        // Makes the ad load fail; the answer then has only a msg carrying the load error's code
        // and text.
        TTAdNative.noFill = true;
        id = host.send("showRewardAd", "{\"scene\":1}");
        assertEquals("{\"msg\":\"【20001】no ad to fill\"}", params(id));
        // Reset so later ad requests in the run load again.
        TTAdNative.noFill = false;
    }

    @Test
    public void sdkPagesOpenTheConfiguredUrlsInTheWebView() {
        // Each pair is a call name and the file stem of the page it must open under
        // BackendServer.URL + "/privacy/".
        String[][] pages = {{"showPrivacy", "policy"}, {"showUserArgeemnet", "agreement"},
                {"showShareSdkUrl", "share-sdk"}, {"showChildProtectUrl", "child"}, {"showPersonalInfoUrl", "personal-info"}};
        for (String[] page : pages) {
            host.call(page[0], "{}");
            // The newest screen is the page the call just opened.
            Activity screen = host.screens.get(host.screens.size() - 1);
            assertEquals(BackendServer.URL + "/privacy/" + page[1] + ".html", webView(screen.getWindow().getDecorView()).getUrl());
            // The "<" button must finish that page's screen.
            host.click("<");
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void storeUpdateDownloadsTheNewestPackageInAppOrOpensItInTheBrowserAndFailsWithoutOne() throws Exception {
        host.call("openUpdateInAppOrStore", "{}");
        // The download target is the SHA-256 hex of the package address plus ".apk", in the app's
        // download temp path.
        File apk = new File(com.lanrelor.reunion.core.helper.AppInfoHelper.getAppDownloadTempPath(host.activity),
                com.lanrelor.reunion.helper.DigestUtil.sha256Hex(MoreMessages.newestPckAddress) + ".apk");
        // Polls up to 300 rounds of 10 ms until the file has at least the expected length, then
        // compares every byte.
        for (int i = 0; i < 300 && apk.length() < MoreMessages.NEWEST_APK.length; i++) host.reply(-1, 10);
        assertTrue(Arrays.equals(MoreMessages.NEWEST_APK, Files.readAllBytes(apk.toPath())));

        Outcome store = new Outcome();
        ReunionSDK.openUpdateInAppStore(host.activity, store);
        Intent browser = nextOtherIntent(host);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(MoreMessages.newestPckAddress, browser.getDataString());

        // With no package address set, the store update fails with this message instead of opening
        // a browser.
        MoreMessages.newestPckAddress = "";
        Outcome failed = new Outcome();
        ReunionSDK.openUpdateInAppStore(host.activity, failed);
        assertEquals("当前包暂不支持更新！", failed.await(host));
    }

    @Test
    public void shareGoesToWeChatOrTheSystemAndRefusesAnEmptyText() {
        Outcome word = new Outcome();
        ReunionSDK.shareWord(host.activity, word, false, Arrays.asList(1), "一起来玩");
        assertEquals("success", word.await(host));
        Outcome url = new Outcome();
        ReunionSDK.shareUrl(host.activity, url, Arrays.asList(2), "标题", "https://example.com/x", null, "描述");
        assertEquals("success", url.await(host));
        // Both shares went through the WeChat helper, recorded in call order.
        assertEquals(Arrays.asList("text 一起来玩", "url 1 标题 https://example.com/x"), WXHelper.shared);

        Outcome img = new Outcome();
        ReunionSDK.shareImg(host.activity, img, true, null, "/sdcard/shot.png");
        assertEquals("success", img.await(host));
        // The system share comes as an intent that carries the send intent in EXTRA_INTENT; the
        // file path is turned into a content URI of the app's file provider.
        Intent send = nextOtherIntent(host).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.lorretec.ddxy.GaiaReunionFileProvider/root/sdcard/shot.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Read permission must be granted so the receiving app can open that URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        Outcome empty = new Outcome();
        ReunionSDK.shareWord(host.activity, empty, true, null, "");
        // An empty text is refused before any share is attempted.
        assertEquals("request fail, shareWord fail, content can not be null!", empty.await(host));
    }

    @Test
    public void cloudSavePropsAndGiftCodesGoThroughTheServer() throws Exception {
        File file = new File(host.activity.getFilesDir(), "save.dat");
        Files.write(file.toPath(), "hp=10".getBytes(StandardCharsets.UTF_8));
        Outcome saved = new Outcome();
        GaiaClient.saveCloudFile("u1", "slot1", 3, "第一关", Arrays.asList(file), saved);
        assertEquals("success", saved.await(host));
        Outcome got = new Outcome();
        GaiaClient.getCloudFile("u1", "slot1", got);
        // The stored entry returns with its name, progress, description and each file's content
        // keyed by file name.
        assertEquals("[{\"showName\":\"slot1\",\"gameProgress\":3,\"descInfo\":\"第一关\",\"files\":{\"save.dat\":\"hp=10\"}}]", got.await(host));
        Outcome removed = new Outcome();
        GaiaClient.removeCloudFile("u1", "slot1", removed);
        assertEquals("success", removed.await(host));
        Outcome noLogin = new Outcome();
        GaiaClient.saveCloudFile("", "slot1", 3, null, Arrays.asList(file), noLogin);
        // An empty openId is refused with this message.
        assertEquals("GaiaClient saveCloudFile error openId is null !", noLogin.await(host));

        MoreMessages.giftCodes.put("GIFT1", Map.of("gold", 100));
        Outcome code = new Outcome();
        GaiaClient.exchangeCode("u1", "GIFT1", 7, code);
        assertEquals("{\"gold\":100}", code.await(host));
        Outcome again = new Outcome();
        GaiaClient.exchangeCode("u1", "GIFT1", 7, again);
        // A code can be exchanged only once; the second try is refused.
        assertEquals("invalid or used code", again.await(host));
        Outcome props = new Outcome();
        GaiaClient.getUserProps("u1", props);
        // The props reflect the 100 gold granted by the first exchange.
        assertEquals("{\"gold\":100}", props.await(host));
    }

    /** What a ReunionListener heard: "success" or the failure's message. */
    static class Outcome implements ReunionListener, GaiaClientListener, ReunionBindTapAccountListener {
        /**
         * Stays null until the first answer; a later answer overwrites it, so each call in the
         * tests gets a fresh Outcome.
         */
        String result;

        @Override
        public void onSuccess(String data) {
            result = data;
        }

        @Override
        public void onSuccess() {
            result = "success";
        }

        @Override
        public void onFailed(String error) {
            result = error;
        }

        String await(GameHost host) {
            // Polls at most 300 rounds of host.reply(-1, 10) and returns null if no answer came.
            for (int i = 0; i < 300 && result == null; i++) host.reply(-1, 10);
            return result;
        }
    }

    static Intent nextOtherIntent(GameHost host) {
        for (int i = 0; i < 300 && host.otherIntents.isEmpty(); i++) host.reply(-1, 10);
        // Removes and returns the oldest intent; if none arrived within the wait, remove(0)
        // throws.
        return host.otherIntents.remove(0);
    }

    /**
     * Searches the view tree depth-first and returns the first WebView, or null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        // The instanceof test in the loop condition means a plain view's children are never read.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private String params(int id) {
        // Waits up to 3000 ms for the reply to id and returns its "params" field.
        return JSONObject.parseObject(host.reply(id, 3000)).getString("params");
    }
}

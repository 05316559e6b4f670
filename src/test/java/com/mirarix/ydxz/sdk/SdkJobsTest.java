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
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.BackendServer;
import standin.MoreMessages;

/** The SDK jobs the game asks for beyond login and pay: reward ads, web pages, store, share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SdkJobsTest {
    private GameHost host;

    @Before
    public void start() {
        BackendServer.start();
        host = new GameHost();
        int id = host.send("check_permission", "{}");
        assertNull(host.reply(id, 200));
        host.click("同意");
        host.reply(id, 5000);
        host.call("getAppInfo", "{}"); // answers once the SDK's init has finished
    }

    @Test
    public void rewardAdRewardsWhenWatchedAndSaysNoAdWhenClosedEarly() {
        int id = host.send("showRewardAd", "{\"scene\":1}");
        assertNull(host.reply(id, 300));
        host.find("广告 900000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MS));
        assertEquals("{\"result\":true}", params(id));
        host.click("关闭");

        id = host.send("showRewardAd", "{\"scene\":1}");
        assertNull(host.reply(id, 300));
        host.click("关闭");
        assertEquals("{\"result\":false,\"msg\":\"no ad\"}", params(id));
    }

    @Test
    public void sdkPagesOpenTheConfiguredUrlsInTheWebView() {
        String[][] pages = {{"showPrivacy", "policy"}, {"showUserArgeemnet", "agreement"},
                {"showShareSdkUrl", "share-sdk"}, {"showChildProtectUrl", "child"}, {"showPersonalInfoUrl", "personal-info"}};
        for (String[] page : pages) {
            host.call(page[0], "{}");
            Activity screen = host.screens.get(host.screens.size() - 1);
            assertEquals(BackendServer.URL + "/privacy/" + page[1] + ".html", webView(screen.getWindow().getDecorView()).getUrl());
            host.click("<");
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void storeUpdateOpensTheNewestPackageInTheBrowserOrFailsWithoutOne() {
        host.call("openUpdateInAppOrStore", "{}");
        Intent browser = nextOtherIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(MoreMessages.newestPckAddress, browser.getDataString());

        MoreMessages.newestPckAddress = "";
        String[] failed = new String[1];
        ReunionSDK.openUpdateInAppStore(host.activity, new ReunionListener() {
            @Override
            public void onSuccess() {
                failed[0] = "success";
            }

            @Override
            public void onFailed(String error) {
                failed[0] = error;
            }
        });
        for (int i = 0; i < 300 && failed[0] == null; i++) host.reply(-1, 10);
        assertEquals("当前包暂不支持更新！", failed[0]);
    }

    private Intent nextOtherIntent() {
        for (int i = 0; i < 300 && host.otherIntents.isEmpty(); i++) host.reply(-1, 10);
        return host.otherIntents.remove(0);
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private String params(int id) {
        return JSONObject.parseObject(host.reply(id, 3000)).getString("params");
    }
}

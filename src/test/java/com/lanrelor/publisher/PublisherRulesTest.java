/*
 * Checks rules the publisher code rests on, each test on its own. It covers SDKConfig's choice of
 * request address and failover by server mode, and AppPckConfig's decoding of packed flags. It
 * also covers ButtonUtils' double-click guard, request signing and proto text, and a web view
 * dialog that survives an Activity recreate. tearDown resets the static SDKConfig after every
 * test.
 */
package com.lanrelor.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.config.PublishConfig;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.helper.ConfigHelper;
import com.lanrelor.publisher.account.view.webview.WebViewManage;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.logic.core.BaseMsg;
import com.lanrelor.publisher.message.MediaMsg;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.reunion.core.config.ServerMode;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The rules the publisher's jobs rest on: server choice, packed config flags, click guard, requests, web view. */
@RunWith(RobolectricTestRunner.class)
public class PublisherRulesTest {

    @After
    public void tearDown() {
        SDKConfig.serverMode = ServerMode.PROD;
        // Back to the servers of the config asset, for tests that run after these in this JVM.
        SDKConfig.loadConfig(ConfigHelper.loadConfigJson(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void requestsFailOverToBackupInProdOnly() throws Exception {
        SDKConfig.loadConfig(new JSONObject("{\"serverConfig\":{\"prodUrl\":\"http://p\",\"testUrl\":\"http://t\","
                + "\"backUrl\":[\"http://b1\",\"http://b2\"]}}"));
        // Debug mode 0 selects prodUrl. One failure on it moves the choice to the first backUrl
        // entry, and resetting its count moves it back.
        SDKConfig.serverMode = new PublishConfig.builder().initDebugMode(0).build().getServerMode();
        assertEquals("http://p", SDKConfig.getRequestAddress());
        SDKConfig.addServerFailCount("http://p");
        assertEquals("http://b1", SDKConfig.getRequestAddress());
        SDKConfig.resetServerFailCount("http://p");
        assertEquals("http://p", SDKConfig.getRequestAddress());

        // In debug mode 1 the address is testUrl, and a failure leaves it in place, so failover
        // applies only to the prod address.
        SDKConfig.serverMode = new PublishConfig.builder().initDebugMode(1).build().getServerMode();
        SDKConfig.addServerFailCount("http://t");
        assertEquals("http://t", SDKConfig.getRequestAddress());
    }

    @Test
    public void packedFlagsDecodeLowBitsFirst() throws Exception {
        JSONObject appConfig = new JSONObject().put("apcId", 1)
                // bit 0 Alipay, bit 2 H5 WeChat; types: Alipay (1) recommended, then H5 WeChat (3).
                .put("infullAbilityFlag", 0b101).put("uiInfullTypePriority", 1 | (3 << 3)).put("uiTypeFold", 9);
        JSONObject payload = new JSONObject().put("sdkConfig", new JSONObject()).put("channel", new JSONObject())
                .put("privacy", new JSONObject()).put("appConfig", appConfig).put("feedbackFlag", 1);
        AppPckConfig config = AppPckConfig.fromJson(payload.toString());
        assertEquals(1, config.getAliPayFlag());
        assertEquals(0, config.getWxPayFlag());
        assertEquals(1, config.getUnifyPayH5WxFlag());
        assertEquals(Arrays.asList(1, 3), config.getPayTypelist());
        // 9 is 0b1001, and the result 1 matches its lowest bit.
        assertEquals(1, config.getUiTypeFold());
        assertEquals(1, config.getFeedbackFlag());
    }

    @Test
    public void secondClickOnSameViewIsSwallowed() {
        // The first click on view 1 passes, and an immediate second click on it is swallowed.
        // Since view 2 still passes, the guard is kept per id.
        assertFalse(ButtonUtils.isFastDoubleClick(1));
        assertTrue(ButtonUtils.isFastDoubleClick(1));
        assertFalse(ButtonUtils.isFastDoubleClick(2));
    }

    @Test
    public void mediaRequestSignsItsMediaIdAndPrintsItsDeviceFields() throws Exception {
        RequestMsg request = new RequestMsg();
        request.setFuncMsg(new MediaMsg(7, 100));
        // The sign covers the function message: changing MediaMsg's second value from 100 to 101
        // changes it.
        request.generateSign();
        String sign = request.getSign();
        request.setFuncMsg(new MediaMsg(7, 101));
        request.generateSign();
        assertNotEquals(sign, request.getSign());

        BaseMsg baseMsg = new BaseMsg();
        baseMsg.setClientId("client-1");
        // The proto's text form prints each field as name: "value", which is how the client id is
        // found.
        assertTrue(baseMsg.generateProtoMsg().toString().contains("clientId: \"client-1\""));
    }

    @Test
    public void webViewDialogShowsItsPageAgainWhenRecreated() {
        RViewHelper.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        WebViewManage.ShowWebView(controller.get(), "问题反馈", "https://example.com/feedback", null);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the Activity and builds a new one from saved state. The restored
        // fragment must load the same URL and show the same title.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View page = controller.get().getFragmentManager().getFragments().get(0).getView();
        WebView webView = page.findViewById(RViewHelper.getViewIdByName("gpa_web_view_wView"));
        assertEquals("https://example.com/feedback", shadowOf(webView).getLastLoadedUrl());
        assertEquals("问题反馈", ((TextView) page.findViewById(RViewHelper.getViewIdByName("gpa_web_view_title"))).getText().toString());
    }
}

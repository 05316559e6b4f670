package com.lanrelor.reunion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.CheckPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lanrelor.reunion.core.listener.UserOperateListener;
import com.lanrelor.reunion.view.PermissionActivity;
import com.lanrelor.reunion.view.splashscreen.ReunionSplashActivity;
import com.lanrelor.reunion.view.webview.BaseWebViewLand;
import com.lanrelor.reunion.view.webview.BaseWebViewPort;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/** The SDK's own screens as SDKBOKE and the game reach them: privacy, permissions, exit, web pages, splash. */
@RunWith(RobolectricTestRunner.class)
public class ReunionScreensTest {
    private final List<String> heard = new ArrayList<>();

    private static void click(String viewName) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(RViewHelper.getViewIdByName(viewName)).performClick());
        TestChannel.idle();
    }

    private CheckPrivacyListener checkPrivacyListener() {
        return new CheckPrivacyListener() {
            public void hasAgreed() { heard.add("hasAgreed"); }
            public void onAgree() { heard.add("onAgree"); }
            public void onRefuse() { heard.add("onRefuse"); }
        };
    }

    private UserOperateListener userOperateListener() {
        return new UserOperateListener() {
            public void onAgree() { heard.add("onAgree"); }
            public void onRefuse() { heard.add("onRefuse"); }
        };
    }

    @Test
    public void privacyIsAskedOnceAndAgreementIsKept() throws Exception {
        Activity activity = TestChannel.startSdk();

        ReunionSDK.checkPrivacy(activity, checkPrivacyListener());
        click("rn_privacy_btn_agree");
        ReunionSDK.checkPrivacy(activity, checkPrivacyListener());

        assertEquals(List.of("onAgree", "hasAgreed"), heard);
        assertTrue(ReunionSDK.checkPrivacyFlag());
    }

    @Test
    public void refusingPrivacyAsksForConfirmationAndCanGoBack() throws Exception {
        Activity activity = TestChannel.startSdk();
        ReunionPrivacyListener listener = new ReunionPrivacyListener() {
            public void onAgree() { heard.add("onAgree"); }
            public void onRefuse() { heard.add("onRefuse"); }
        };
        TestChannel.FACTORY.adtUser().privacy(activity, listener);

        click("rn_privacy_btn_refuse");
        click("rn_cd_tv_cancel");
        assertTrue(heard.isEmpty());
        click("rn_privacy_btn_refuse");
        click("rn_cd_tv_confirm");
        assertEquals(List.of("onRefuse"), heard);
    }

    @Test
    public void sdkPrivacyPermissionAndChannelPrivacyDialogsAnswer() throws Exception {
        Activity activity = TestChannel.startSdk();

        ReunionSDK.openPrivacy(activity, userOperateListener());
        click("rn_privacy_btn_refuse");
        ReunionSDK.openPermission(activity, userOperateListener());
        click("rn_permission_btn_confirm");
        ReunionSDK.openChannelPrivacy(activity, new ReunionPrivacyListener() {
            public void onAgree() { heard.add("channel onAgree"); }
            public void onRefuse() { heard.add("channel onRefuse"); }
        });

        assertEquals(List.of("onRefuse", "onAgree", "channel onAgree"), heard);
    }

    @Test
    public void permissionsAreRequestedThroughPermissionActivity() throws Exception {
        Activity activity = TestChannel.startSdk();
        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        GaiaCommon.requestPermissionList(activity, permissions, (perms, results) -> heard.add(perms[0] + "=" + results[0]));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        PermissionActivity permissionActivity = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        assertArrayEquals(permissions, shadowOf(permissionActivity).getLastRequestedPermission().requestedPermissions);
        permissionActivity.onRequestPermissionsResult(shadowOf(permissionActivity).getLastRequestedPermission().requestCode, permissions, new int[]{-1});

        assertEquals(List.of("android.permission.READ_PHONE_STATE=-1"), heard);
        assertTrue(permissionActivity.isFinishing());
    }

    @Test
    public void exitGameDialogAnswersTheGame() throws Exception {
        Activity activity = TestChannel.startSdk();
        ReunionExitGameListener listener = new ReunionExitGameListener() {
            public void onConfirm() { heard.add("onConfirm"); }
            public void onCancel() { heard.add("onCancel"); }
        };

        ReunionSDK.exitGame(activity, listener);
        click("rn_eg_tv_cancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ReunionSDK.exitGame(activity, listener);
        click("rn_eg_tv_confirm");

        assertEquals(List.of("onCancel", "onConfirm"), heard);
    }

    @Test
    public void webPageOpensInTheOrientationAskedAndReportsLoadAndBack() throws Exception {
        Activity activity = TestChannel.startSdk();
        ReunionWebViewListener listener = new ReunionWebViewListener() {
            public void onSuccess() { heard.add("onSuccess"); }
            public void onBack(JSONObject result) { heard.add("onBack " + result.optString("url")); }
            public void onFailed(String msg) { heard.add("onFailed " + msg); }
        };

        ReunionSDK.openWebView(activity, "http://127.0.0.1:18089/privacy/policy.html", listener, 1, null);
        Intent land = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebViewLand.class.getName(), land.getComponent().getClassName());
        ReunionSDK.openWebView(activity, "http://127.0.0.1:18089/p.html", listener, null);
        Intent port = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebViewPort.class.getName(), port.getComponent().getClassName());

        BaseWebViewPort page = Robolectric.buildActivity(BaseWebViewPort.class, port).setup().get();
        WebView webView = findWebView(page);
        assertEquals("http://127.0.0.1:18089/p.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1:18089/p.html");
        page.onBackPressed();

        assertEquals(List.of("onSuccess", "onBack " + webView.getUrl()), heard);
        assertTrue(page.isFinishing());
        // a page that needs the user fails while nobody is logged in
        GaiaCommon.openWebView(activity, true, "http://127.0.0.1:18089/user.html", listener, 2, null, true, false);
        assertEquals("onFailed openWebView fail, user has not login!", heard.get(2));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static WebView findWebView(Activity page) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WebView) {
                return (WebView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no web view");
    }

    /** A splash that, like a game's, goes on when the SDK's splash stops. */
    public static class GameSplash extends ReunionSplashActivity {
        boolean stopped;

        @Override
        public void onSplashStop() {
            stopped = true;
        }
    }

    @Test
    public void splashRunsThroughTheChannelToItsEnd() throws Exception {
        TestChannel.startApplication();
        GameSplash splash = Robolectric.buildActivity(GameSplash.class).setup().get();

        assertTrue(TestChannel.calls.stream().anyMatch(c -> c.startsWith("onSplashInit")));
        assertTrue(splash.findViewById(RViewHelper.getViewIdByName("rn_sp_video_viewpager")) instanceof androidx.viewpager.widget.ViewPager);
        assertTrue(splash.stopped);

        // A configured video plays first, keeps step with the activity, then hands on to the images.
        java.lang.reflect.Field videoNum = ReunionSplashActivity.class.getDeclaredField("splashVideoNum");
        videoNum.setAccessible(true);
        videoNum.setInt(null, 1);
        ReunionSDK.initSplashVideo(7);
        org.robolectric.android.controller.ActivityController<GameSplash> controller = Robolectric.buildActivity(GameSplash.class).setup();
        splash = controller.get();
        android.view.ViewGroup pager = splash.findViewById(RViewHelper.getViewIdByName("rn_sp_video_viewpager"));
        android.widget.VideoView video = (android.widget.VideoView) pager.getChildAt(0);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + 7));
        assertTrue(video.isPlaying());
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
        assertFalse(splash.stopped);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(splash.stopped);

        // Without a video the page finishes at once.
        ReunionSDK.initSplashVideo(0);
        assertTrue(Robolectric.buildActivity(GameSplash.class).setup().get().stopped);
    }

    @Test
    public void splashShowsTheGameImagesInTurnThenStops() throws Exception {
        TestChannel.startApplication();
        assertTrue(Robolectric.buildActivity(GameSplash.class).setup().get().stopped); // none configured
        Field imgNum = ReunionSplashActivity.class.getDeclaredField("splashImgNum");
        imgNum.setAccessible(true);
        imgNum.setInt(null, 2);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[] images = {res.getIdentifier("gpa_gaia_logo", "drawable", "com.lorretec.ddxy"), res.getIdentifier("gpa_float_pop_ball", "drawable", "com.lorretec.ddxy")};
        ReunionSDK.initSplashImgs(Arrays.asList(images[0], images[1]));
        // The first image shows from the start; each fades out for the next, and the last one stops the splash.
        ActivityController<GameSplash> controller = Robolectric.buildActivity(GameSplash.class).create();
        GameSplash splash = controller.get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(images[0], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertFalse(splash.stopped);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(images[1], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(splash.stopped);
        imgNum.setInt(null, 0); // back to the config's count for the other splash test
    }
}

/*
 * Drives the SDK's own screens from a started game and records each listener callback in the
 * shared heard list, so every test can assert the exact order of callbacks. The privacy,
 * permission and web-page tests start the game through SdkJobsTest.startGame and call a ReunionSDK
 * or GaiaCommon entry point. They then use host.openStartedScreens to bring up the activity it
 * launched and host.click to act on it. The splash test instead builds a GameSplash with
 * Robolectric and advances the main looper until the splash stops.
 */
package com.lanrelor.reunion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lanrelor.reunion.core.listener.UserOperateListener;
import com.lanrelor.reunion.view.PermissionActivity;
import com.lanrelor.reunion.view.splashscreen.ReunionSplashActivity;
import com.lanrelor.reunion.view.webview.BaseWebViewLand;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.mirarix.ydxz.sdk.SdkJobsTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/** The SDK's own screens as the game reaches them on the gaia channel: privacy and permission pages, permissions, web pages, splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ReunionScreensTest {
    /**
     * Callback names in arrival order. JUnit makes a new test-class instance for each test method,
     * so the list starts empty in every test.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Shared by the privacy and permission pages. Each answer appends its own name, so a swapped,
     * missing or doubled callback shows up as a list mismatch.
     */
    private UserOperateListener userOperateListener() {
        return new UserOperateListener() {
            public void onAgree() { heard.add("onAgree"); }
            public void onRefuse() { heard.add("onRefuse"); }
        };
    }

    @Test
    public void sdkPrivacyAndPermissionPagesAnswer() {
        GameHost host = SdkJobsTest.startGame();

        // Refusing the privacy page must produce onRefuse, and confirming the permission page must
        // then produce onAgree, in that order.
        ReunionSDK.openPrivacy(host.activity, userOperateListener());
        host.click("rn_privacy_btn_refuse");
        ReunionSDK.openPermission(host.activity, userOperateListener());
        host.click("rn_permission_btn_confirm");

        assertEquals(List.of("onRefuse", "onAgree"), heard);
    }

    @Test
    public void permissionsAreRequestedThroughPermissionActivity() {
        GameHost host = SdkJobsTest.startGame();
        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        // The callback records "permission=result", so the assertion checks both which permission
        // came back and its grant code.
        GaiaCommon.requestPermissionList(host.activity, permissions, (perms, results) -> heard.add(perms[0] + "=" + results[0]));

        host.openStartedScreens();
        // The permission request must have started PermissionActivity, which is the newest entry
        // in host.screens after the started screens are opened.
        PermissionActivity permissionActivity = (PermissionActivity) host.screens.get(host.screens.size() - 1);
        assertArrayEquals(permissions, shadowOf(permissionActivity).getLastRequestedPermission().requestedPermissions);
        // Delivers a denial (-1, PackageManager.PERMISSION_DENIED) with the request code the
        // activity itself used, as the system would.
        permissionActivity.onRequestPermissionsResult(shadowOf(permissionActivity).getLastRequestedPermission().requestCode, permissions, new int[]{-1});

        assertEquals(List.of("android.permission.READ_PHONE_STATE=-1"), heard);
        // After passing the result on, the activity must finish itself.
        assertTrue(permissionActivity.isFinishing());
    }

    @Test
    public void webPageOpensLandscapeWhenAskedAndAPageForTheUserNeedsALogin() {
        GameHost host = SdkJobsTest.startGame();
        ReunionWebViewListener listener = new ReunionWebViewListener() {
            public void onSuccess() { heard.add("onSuccess"); }
            public void onBack(JSONObject result) { heard.add("onBack"); }
            public void onFailed(String msg) { heard.add("onFailed " + msg); }
        };

        // With 1 as the fourth argument, the page that opens must be BaseWebViewLand.
        ReunionSDK.openWebView(host.activity, BackendServer.URL + "/privacy/policy.html", listener, 1, null);
        host.openStartedScreens();
        Activity page = host.screens.get(host.screens.size() - 1);
        assertEquals(BaseWebViewLand.class, page.getClass());
        // The view labelled "<" is the page's back control, and clicking it must close the page.
        host.click("<");
        assertTrue(page.isFinishing());

        // Opens a user page that requires login while no one is logged in. The last two callbacks
        // must be onBack followed by the login failure message, and the new page must close.
        GaiaCommon.openWebView(host.activity, true, BackendServer.URL + "/user.html", listener, 2, null, true, false);
        host.openStartedScreens();
        assertEquals(List.of("onBack", "onFailed openWebView fail, user has not login!"), heard.subList(heard.size() - 2, heard.size()));
        assertTrue(host.screens.get(host.screens.size() - 1).isFinishing());
    }

    /** A game's splash, which goes on to the game when the SDK's splash stops. */
    public static class GameSplash extends ReunionSplashActivity {
        /**
         * Set by onSplashStop, so shown() can check that the splash has not stopped before start
         * and has stopped after the looper runs.
         */
        boolean stopped;

        /**
         * Replaces the hand-off to the game with a flag, so the test can observe the moment the
         * SDK splash stops.
         */
        @Override
        public void onSplashStop() {
            stopped = true;
        }
    }

    /**
     * With no images set, the splash shows only the shipped rn_splash_img_0. After initSplashImgs
     * it starts on the first given image and ends on the last.
     */
    @Test
    public void aGameSplashShowsTheShippedImageThenStopsAndTheGamesOwnImagesTakeItsPlace() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(List.of(res.getIdentifier("rn_splash_img_0", "drawable", "com.lorretec.ddxy")), shown());

        // Resource ids are looked up by name in the game package rather than hard-coded, because
        // generated ids can differ between builds.
        int[] images = {res.getIdentifier("gpa_gaia_logo", "drawable", "com.lorretec.ddxy"), res.getIdentifier("gpa_float_pop_ball", "drawable", "com.lorretec.ddxy")};
        ReunionSDK.initSplashImgs(List.of(images[0], images[1]));
        assertEquals(List.of(images[0], images[1]), shown());
    }

    /** Runs a game splash to its stop; the image it showed first and, when another, the one it showed last. */
    private static List<Integer> shown() {
        // Calls create() only, so the first image is read before start and resume and is the one
        // shown on entry.
        ActivityController<GameSplash> controller = Robolectric.buildActivity(GameSplash.class).create();
        GameSplash splash = controller.get();
        // The ImageView is the first child of the first child of the content view, so this lookup
        // depends on the splash layout.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        List<Integer> shown = new ArrayList<>(List.of(shadowOf(image.getDrawable()).getCreatedFromResId()));
        assertFalse(splash.stopped);
        controller.start().resume().visible();
        // Advances the main looper's clock five seconds, so the splash's timed steps run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.stopped);
        int last = shadowOf(image.getDrawable()).getCreatedFromResId();
        // Adds the last image only when it differs from the first. For example, images A then B
        // give [A, B], while the shipped image alone gives [rn_splash_img_0].
        if (last != shown.get(0)) shown.add(last);
        return shown;
    }
}

/*
 * Robolectric tests drive the SDK's channel features against a game that SdkJobsTest.startGame
 * launches again before every test. Each test calls ReunionSDK, GaiaCommon or GaiaPlugin directly,
 * passing an Outcome (or its own listener) whose await runs the host until the result comes back.
 * Started activities are read back with nextOtherIntent to check their package, action or data.
 * Several tests first call a feature with a missing app or installer, then add it to the shadow
 * package manager and call again to see the success path. Binding a TapTap account needs a
 * logged-in user, so that test runs guestLogin partway through.
 */
package com.mirarix.ydxz.sdk;

import static com.mirarix.ydxz.sdk.SdkJobsTest.nextOtherIntent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.lanrelor.reunion.GaiaCommon;
import com.lanrelor.reunion.GaiaPlugin;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.reunion.core.bean.ThirdAuthInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.core.listener.ReunionThirdAuthListener;
import com.lanrelor.reunion.core.listener.ReunionWbFollowListener;
import com.lanrelor.reunion.helper.DigestUtil;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.thirdparty.apiadapter.TapTapAdapter;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.mirarix.ydxz.sdk.SdkJobsTest.Outcome;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.MoreMessages;

/** The SDK's channel jobs: TapTap, store review and in-app install, third-party auth, QQ and Weibo, the plugin bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ChannelJobsTest {
    /**
     * Replaced by start before every test; all the calls below use its activity.
     */
    private GameHost host;

    @Before
    public void start() {
        host = SdkJobsTest.startGame();
    }

    /**
     * Removing entry 0 until the history is empty clears every saved account, so the guest button
     * is on the first login screen rather than the saved-account path.
     */
    private void guestLogin() {
        while (UserAuthHelper.getHistorySize() > 0) UserAuthHelper.remove(0);
        int id = host.send("sdkLogin", "{}");
        // Runs at most 100 rounds of a 50 ms reply wait, stopping once the guest button can be
        // found or host.reply returns something; find throws AssertionError until the screen is
        // up.
        for (int i = 0; i < 100 && host.reply(-1, 50) == null; i++) {
            try {
                host.find("gpa_lm_ll_login_random");
                break;
            } catch (AssertionError notYet) {
                // the login screen is still on its way
            }
        }
        // Privacy must be ticked before the guest button. The real-name step follows, and the
        // game's reply to the login id must arrive within 5000 ms.
        host.click("gpa_lm_ll_privacy");
        host.click("gpa_lm_ll_login_random");
        host.realName();
        assertNotNull(host.reply(id, 5000));
    }

    @Test
    public void tapTapAccountBindsOnceLoggedInAndAchievementsKeepTheirSteps() {
        // Binding before any login fails with the not-logged-in message. The same call succeeds
        // after guestLogin and flips the bind status.
        Outcome early = new Outcome();
        ReunionSDK.bindTapAppAccount(host.activity, early);
        assertEquals("当前用户未登录！", early.await(host));
        guestLogin();
        assertFalse(ReunionSDK.getBindTapAccountStatus());
        Outcome bound = new Outcome();
        ReunionSDK.bindTapAppAccount(host.activity, bound);
        assertEquals("success", bound.await(host));
        assertTrue(ReunionSDK.getBindTapAccountStatus());

        // "first" needs 1 step and "win10" needs 10, as the 1/1 and 10/10 on the achievement page
        // show.
        TapTapAdapter.defined.put("first", new TapAchievementBean("1", "first", 1, "初次登场", "", null, 1, 0f, 1, 1, false, 0, 0, false));
        TapTapAdapter.defined.put("win10", new TapAchievementBean("2", "win10", 1, "十连胜", "", null, 1, 0f, 10, 2, false, 0, 0, false));
        // Taken before any achievement toast. Reaching "first" adds one toast.
        // setAchieveToast(false) then silences win10's completion, so the count ends at toasts +
        // 1.
        int toasts = ShadowToast.shownToastCount();
        ReunionSDK.reachAchieve("first");
        assertEquals("成就达成：初次登场", ShadowToast.getTextOfLatestToast());
        // Steps add: 3 + 4 = 7. The makeSteps(5) below is lower, so 7 stays. Later makeSteps(12)
        // ends at 10 and marks it fully reached.
        ReunionSDK.growSteps("win10", 3);
        ReunionSDK.growSteps("win10", 4);
        ReunionSDK.makeSteps("win10", 5); // steps never go back
        assertEquals(List.of("first 1 true", "win10 7 false"), progress(ReunionSDK.getUserAchievementList()));
        ReunionSDK.setAchieveToast(false);
        ReunionSDK.makeSteps("win10", 12);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(List.of("first 1 true", "win10 10 true"), progress(ReunionSDK.getAllAchievementList()));
        ReunionSDK.showAchievementPage();
        assertTrue(GameHost.texts(host.top()).contains("初次登场 1/1\n十连胜 10/10"));
    }

    /**
     * Flattens each achievement to "displayId reachedStep fullReached", e.g. "win10 7 false", so
     * whole lists compare as strings.
     */
    private static List<String> progress(List<TapAchievementBean> list) {
        List<String> out = new ArrayList<>();
        for (TapAchievementBean a : list) out.add(a.getDisplayId() + " " + a.getReachedStep() + " " + a.isFullReached());
        return out;
    }

    @Test
    public void tapTapUpdateAndReviewOpenTheTapTapAppOnlyWhenItIsInstalled() {
        // With no TapTap package installed, the review reports the install-or-update message and
        // the update runs the cancel callback.
        Outcome review = new Outcome();
        ReunionSDK.openReviewInAppStore(host.activity, review, "tap123", null);
        assertEquals("拉起taptap评论失败，请安装或更新TapTap客户端之后重试", review.await(host));
        // One-element array so the lambda can set the flag.
        boolean[] cancelled = {false};
        ReunionSDK.taptapUpdateGame(host.activity, () -> cancelled[0] = true);
        assertTrue(cancelled[0]);
        assertFalse(ReunionSDK.isTapTapInstalled(host.activity));

        // A PackageInfo with only TapTap's package name is enough for isTapTapInstalled and for
        // both calls to open TapTap.
        PackageInfo tapTap = new PackageInfo();
        tapTap.packageName = TapTapAdapter.TAPTAP_PACKAGE;
        shadowOf(host.activity.getPackageManager()).installPackage(tapTap);
        assertTrue(ReunionSDK.isTapTapInstalled(host.activity));
        review = new Outcome();
        ReunionSDK.openReviewInAppStore(host.activity, review, "tap123", null);
        assertEquals("success", review.await(host));
        Intent page = nextOtherIntent(host);
        assertEquals(TapTapAdapter.TAPTAP_PACKAGE, page.getPackage());
        // The review page's data ends with the app id passed in, "tap123".
        assertTrue(page.getDataString().endsWith("tap123"));
        // Reset so the second update call proves the cancel callback is no longer run.
        cancelled[0] = false;
        ReunionSDK.taptapUpdateGame(host.activity, () -> cancelled[0] = true);
        assertFalse(cancelled[0]);
        assertEquals(TapTapAdapter.TAPTAP_PACKAGE, nextOtherIntent(host).getPackage());
    }

    @Test
    public void anUpdateDownloadsWithProgressThenOpensTheInstallerThroughTheFileProvider() throws Exception {
        // The download runs and shows its progress text, but with no activity for an APK view the
        // install fails.
        Outcome noInstaller = new Outcome();
        GaiaCommon.installAppByUrl(host.activity, MoreMessages.newestPckAddress, noInstaller);
        host.find("下载中...");
        assertEquals("安装失败，当前设备暂不支持拉起安装", noInstaller.await(host));

        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addDataType("application/vnd.android.package-archive");
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        shadowOf(host.activity.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(host.activity.getPackageManager()).addIntentFilterForActivity(installer, apk);
        Outcome installed = new Outcome();
        GaiaCommon.installAppByUrl(host.activity, MoreMessages.newestPckAddress, installed);
        assertEquals("success", installed.await(host));
        Intent view = nextOtherIntent(host);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.lorretec.ddxy.GaiaReunionFileProvider", view.getData().getAuthority());
        // The download lands in the app's download temp path, named by the SHA-256 hex of the URL
        // plus ".apk". The view intent's URI uses the host's file-provider authority and ends with
        // that path. The file's bytes must equal NEWEST_APK.
        File apkFile = new File(AppInfoHelper.getAppDownloadTempPath(host.activity), DigestUtil.sha256Hex(MoreMessages.newestPckAddress) + ".apk");
        assertTrue(view.getData().getPath().endsWith(apkFile.getPath()));
        assertArrayEquals(MoreMessages.NEWEST_APK, Files.readAllBytes(apkFile.toPath()));

        Outcome missing = new Outcome();
        // A path in the cache dir with no file behind it fails with the check-the-package message.
        GaiaCommon.installAppByApkPath(host.activity, new File(host.activity.getCacheDir(), "none.apk").getPath(), missing);
        assertEquals("应用安装失败，请检查安装包是否存在！", missing.await(host));
    }

    @Test
    public void thirdAuthSignsInWithWeChatAndTheServerAnswersTheOpenIdAndCode() {
        // The listener stores the info here, and onFailed throws AssertionError.
        ThirdAuthInfo[] info = new ThirdAuthInfo[1];
        GaiaPlugin.thirdAuth(host.activity, new ReunionThirdAuthListener() {
            @Override
            public void onSuccess(ThirdAuthInfo authInfo) {
                info[0] = authInfo;
            }

            @Override
            public void onFailed(String msg) {
                throw new AssertionError(msg);
            }
        });
        // Polls up to 300 rounds of 10 ms until the callback has filled info. Type 1 comes with
        // WeChat-prefixed open id and auth code.
        for (int i = 0; i < 300 && info[0] == null; i++) host.reply(-1, 10);
        assertEquals(1, info[0].getThirdAuthType());
        assertTrue(info[0].getThirdOpenId().startsWith("wxopenid-"));
        assertTrue(info[0].getThirdAuthCode().startsWith("wxauth-wxcode-"));
    }

    @Test
    public void pluginBridgeReachesTheSdkAndJoinsAQqGroupAndWeiboFollows() throws Exception {
        // The bridge invokes a method by class name and method name; getAppId answers "10001".
        assertEquals("10001", ReunionSDK.callFunctionWithResult(ReunionSDK.class.getName(), "getAppId"));
        boolean[] joined = {false};
        // The explicit parameter-type array picks the joinQqGroup signature, and the arguments
        // follow in that order. The resulting intent's data ends with the percent-encoded
        // "k=GROUPKEY".
        ReunionSDK.callFunction(ReunionSDK.class.getName(), "joinQqGroup", new Class[]{Activity.class, FlagListener.class, String.class},
                host.activity, (FlagListener) ok -> joined[0] = ok, "GROUPKEY");
        assertTrue(joined[0]);
        assertTrue(nextOtherIntent(host).getDataString().endsWith("k%3DGROUPKEY"));

        JSONObject[] followed = new JSONObject[1];
        // onCancel and onError throw; the follow result must carry the uid passed in, "wb42".
        ReunionSDK.followWbAccount(host.activity, new ReunionWbFollowListener() {
            @Override
            public void onFinish(JSONObject result) {
                followed[0] = result;
            }

            @Override
            public void onCancel() {
                throw new AssertionError("cancel");
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }
        }, "wb42");
        assertEquals("wb42", followed[0].getString("uid"));
    }
}

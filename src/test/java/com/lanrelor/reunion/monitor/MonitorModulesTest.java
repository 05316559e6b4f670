/*
 * Starts the game before each test, after setting the ad options and media channel that the
 * analytics should carry, then checks what each module passes to its adapter. BuglyAdapter and
 * SentryAdapter record every call as a string in a calls list, so the tests compare slices or
 * tails of those lists. Push is checked through Robolectric's NotificationManager shadow.
 * Analytics is checked on the event uploads EvlatoBackend received and on MediaTapTapAdapter's
 * calls.
 */
package com.lanrelor.reunion.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.evlato.apiadapter.huawei.AdOptionsHelper;
import com.evlato.orion.core.proto.EventMsg;
import com.evlato.thirdparty.apiadapter.MediaAdapter;
import com.evlato.thirdparty.apiadapter.MediaTapTapAdapter;
import com.lanrelor.reunion.GaiaApm;
import com.lanrelor.reunion.GaiaBugly;
import com.lanrelor.reunion.GaiaPush;
import com.lanrelor.reunion.core.bean.GaiaNotification;
import com.lanrelor.reunion.core.constant.CrashType;
import com.lanrelor.reunion.thirdparty.GaiaApmLevel;
import com.lanrelor.reunion.thirdparty.apiadapter.apm.SentryAdapter;
import com.lanrelor.reunion.thirdparty.apiadapter.bugly.BuglyAdapter;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;
import com.mirarix.ydxz.sdk.SdkJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import standin.EvlatoBackend;

/** The crash report, APM, push and the analytics' channel, media and TapTap modules, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MonitorModulesTest {
    private GameHost host;

    @Before
    public void start() {
        // Static values set before startGame, so they are in place for the uploads made from the
        // start onward.
        AdOptionsHelper.adOptions = "{\"adPlatform\":\"channel\"}";
        MediaAdapter.channel = "media-channel";
        host = SdkJobsTest.startGame();
    }

    @Test
    public void crashReportStartsWithTheConfiguredIdAndGetsTheUserAndTheCrashes() {
        // Passes the whole call list as the assertion message, so a missing init shows what was
        // recorded instead.
        assertTrue(BuglyAdapter.calls.toString(), BuglyAdapter.calls.contains("init(com.lorretec.ddxy standin-bugly)"));
        // Only calls made after this index are compared, because start-up has already added its
        // own calls.
        int from = BuglyAdapter.calls.size();
        GaiaBugly.putBuglyUserData(host.activity, "k", "v");
        GaiaBugly.setBuglyUserId(7);
        GaiaBugly.setBuglyUserSceneTag(host.activity, 3);
        GaiaBugly.setBuglyThrowable(new IllegalStateException("x"));
        GaiaBugly.testCrashReport(CrashType.JAVA_CRASH);
        GaiaBugly.testCrashReport(CrashType.NATIVE_CRASH);
        // Each GaiaBugly call must reach the adapter exactly once and in order. The Java test
        // crash carries the message "test java crash" and the native one SIGSEGV.
        assertEquals(Arrays.asList("putUserData(k=v)", "setUserId(7)", "setUserSceneTag(3)",
                        "setThrowable(java.lang.IllegalStateException: x)",
                        "testJavaCrash(java.lang.RuntimeException: test java crash)", "testNativeCrash(SIGSEGV)"),
                BuglyAdapter.calls.subList(from, BuglyAdapter.calls.size()));
    }

    @Test
    public void apmStartsWithTheServersDsnAndKeepsTagsMessagesAndExceptions() {
        assertTrue(SentryAdapter.calls.toString(), SentryAdapter.calls.contains("init(http://standin@127.0.0.1:18089/1)"));
        // Setting a tag and removing it both return 1; removing a tag that is no longer there
        // returns 0.
        assertEquals(1, GaiaApm.setApmTag("scene", "battle"));
        assertEquals(1, GaiaApm.removeApmTag("scene"));
        assertEquals(0, GaiaApm.removeApmTag("scene"));
        GaiaApm.captureApmMessage("slow frame", GaiaApmLevel.WARNING);
        GaiaApm.captureApmException(new IllegalStateException("y"));
        // Only the end of the call list is checked, since init and earlier calls come first.
        assertTrue(SentryAdapter.calls.toString(), SentryAdapter.calls.toString().endsWith(
                "captureMessage(WARNING slow frame), captureException(java.lang.IllegalStateException: y)]"));
    }

    @Test
    public void pushHasAStableRegistrationIdAndPostsAndRemovesLocalNotifications() {
        String id = GaiaPush.getRegistrationId();
        assertFalse(id.isEmpty());
        // Two reads must return the same non-empty id.
        assertEquals(id, GaiaPush.getRegistrationId());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The status follows the manager's enabled flag: 1 when enabled and 0 when disabled.
        // Notifications are re-enabled so the posts below can show.
        assertEquals(1, GaiaPush.getNotificationStatus());
        shadowOf(manager).setNotificationsEnabled(false);
        assertEquals(0, GaiaPush.getNotificationStatus());
        shadowOf(manager).setNotificationsEnabled(true);

        // With a 60 000 ms delay, id 5 is still pending after an idle; with delay 0, id 6 is shown
        // at once.
        GaiaPush.addLocalNotification(notification(5, "体力已满", 60_000));
        GaiaPush.addLocalNotification(notification(6, "活动开始", 0));
        GameHost.idle();
        assertNull(shadowOf(manager).getNotification(5));
        Notification shown = shadowOf(manager).getNotification(6);
        assertEquals("活动开始", shown.extras.getString(Notification.EXTRA_TITLE));
        // Removing a shown notification takes effect without running the looper.
        GaiaPush.removeLocalNotification(6);
        assertNull(shadowOf(manager).getNotification(6));
        GaiaPush.removeAllLocalNotifications();
        // Advancing the clock a minute covers id 5's delay, so an empty manager shows the pending
        // notification was cancelled too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void analyticsEventsCarryTheChannelsAdOptionsAndMediaChannelAndTapTapGetsTheEvents() throws Exception {
        EventMsg.ProtoEventMsg appStart = upload("#appStart");
        // The #appStart upload carries the ad options and media channel set in start().
        assertEquals("{\"adPlatform\":\"channel\"}", appStart.getAd().getOptions());
        assertEquals("media-channel", appStart.getAd().getMediaAppChannel());
        assertTrue(MediaTapTapAdapter.calls.toString(), MediaTapTapAdapter.calls.contains("init(com.lorretec.ddxy)"));
        // A custom ad event sent through the game bridge must reach TapTap under its eventName,
        // with eventName added to its extraInfo.
        host.reply(host.send("sendGameEvent", "{\"event\":\"EVENT_CUSTOM_AD_ADDITION\",\"params\":{\"eventName\":\"adMark\","
                + "\"eventTime\":" + System.currentTimeMillis() + ",\"extraInfo\":{\"k\":\"v\"}}}"), 2000);
        assertTrue(MediaTapTapAdapter.calls.toString(), MediaTapTapAdapter.calls.contains("reportEvent(adMark {\"k\":\"v\",\"eventName\":\"adMark\"})"));
    }

    private static GaiaNotification notification(long id, String title, long delayMs) {
        GaiaNotification n = new GaiaNotification();
        n.setNotificationId(id);
        n.setTitle(title);
        n.setContent("快来看看");
        n.setDelayTime(delayMs);
        return n;
    }

    /** Waits (running the main looper) for the first upload of this event. */
    private static EventMsg.ProtoEventMsg upload(String eventName) throws Exception {
        // Up to 100 passes 50 ms apart, about 5 s, idling the looper each time before checking the
        // uploads.
        for (int i = 0; i < 100; i++) {
            GameHost.idle();
            for (EvlatoBackend.Upload upload : EvlatoBackend.uploads()) {
                // Returns the first upload whose name matches, so an earlier upload of the same
                // event would be the one returned.
                if (upload.eventName.equals(eventName)) return EventMsg.ProtoEventMsg.parseFrom(upload.body);
            }
            Thread.sleep(50);
        }
        // fail throws, so the return below is there only to satisfy the compiler.
        fail(eventName + " not uploaded");
        return null;
    }
}

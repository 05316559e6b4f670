package com.lanrelor.reunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.reunion.apiadapter.AdapterFactoryRegistry;
import com.lanrelor.reunion.apiadapter.AdapterHelper;
import com.lanrelor.reunion.core.constant.CrashType;
import com.lanrelor.reunion.core.constant.PlayerState;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.thirdparty.finger.FingerPrintImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.ReunionBackend;

/** ReunionSDK as the application and SDKBOKE call it: init, lifecycle, plugin bridge, getters. */
@RunWith(RobolectricTestRunner.class)
public class ReunionSDKTest {

    @Test
    public void applicationStageTakesTheChannelAndTheResourcePackage() throws Exception {
        TestChannel.startApplication();

        assertTrue(ReunionSDK.isApplicationInited());
        assertSame(TestChannel.FACTORY, ReunionSDK.getAdapterFactory());
        assertEquals("callFunction [null, INIT_ATTACH_BASE_CONTEXT]", TestChannel.calls.get(0));
        assertTrue(TestChannel.calls.contains("onApplicationInit [" + RuntimeEnvironment.getApplication() + "]"));
        assertNotEquals(0, RViewHelper.getLayoutIdByName("rn_exit_game_dialog"));
        assertNotNull(AdapterHelper.getGroMoreAdapter());
        assertNull(AdapterHelper.getAdAdapter());
    }

    @Test
    public void applicationStageWithoutAChannelStopsBeforeTheChannelWork() throws Exception {
        AdapterFactoryRegistry.register("gaia", null);
        TestChannel.startApplication("other");

        assertFalse(ReunionSDK.isApplicationInited());
        assertNull(ReunionSDK.getAdapterFactory());
        assertTrue(TestChannel.calls.isEmpty());
    }

    @Test
    public void activityStageInitFinishesThroughServerFingerprintAndChannel() throws Exception {
        ReunionSDK.checkFlag = 1;
        ReunionBackend.requests.clear();
        TestChannel.startSdk();

        assertTrue(ReunionSDK.isSdkInited());
        // server 11 answers "not a check package"; the activation (4) and "onCreate" (3) go out
        TestChannel.await(() -> ReunionSDK.checkFlag == 0 && sentTypes().containsAll(List.of(1, 11, 4, 3)));
        assertEquals(0, ReunionSDK.checkFlag);
        assertTrue(sentTypes().toString(), sentTypes().containsAll(List.of(1, 11, 4, 3)));
        assertFalse(ReunionSDK.isSdkInitProceed());
        assertTrue(TestChannel.calls.stream().anyMatch(c -> c.startsWith("onActivityInit")));
        // the device info handed to the channel carries the fingerprint SDK's id
        String fingerprintId = FingerPrintImpl.getInstance().getFingerPrintIdForCache();
        assertEquals(32, fingerprintId.length());
        assertTrue(TestChannel.calls.stream().anyMatch(c -> c.startsWith("onDeviceInfoCallback") && c.contains(fingerprintId)));
    }

    private static List<Integer> sentTypes() {
        List<Integer> types = new ArrayList<>();
        synchronized (ReunionBackend.requests) {
            for (JSONObject request : ReunionBackend.requests) {
                types.add(request.optInt("msgType"));
            }
        }
        return types;
    }

    @Test
    public void lifecycleIsForwardedToTheChannel() throws Exception {
        Activity activity = TestChannel.startSdk();
        TestChannel.calls.clear();
        Intent intent = new Intent("x");

        ReunionSDK.onCreate(activity);
        ReunionSDK.onStart(activity);
        ReunionSDK.onResume(activity);
        ReunionSDK.onPause(activity);
        ReunionSDK.onStop(activity, PlayerState.LOBBY, null);
        ReunionSDK.onRestart(activity, PlayerState.LOBBY, null);
        ReunionSDK.onNewIntent(intent);
        ReunionSDK.onActivityResult(activity, 1, 2, intent);
        ReunionSDK.onRequestPermissionsResult(5006, new String[]{"p"}, new int[]{0});
        ReunionSDK.onDestroy(activity);

        assertEquals(java.util.Arrays.asList("onCreate [" + activity + "]", "onStart [" + activity + "]",
                "onResume [" + activity + "]", "onPause [" + activity + "]", "onStop [" + activity + ", LOBBY, null]",
                "onRestart [" + activity + ", LOBBY, null]", "onNewIntent [" + intent + "]",
                "onActivityResult [" + activity + ", 1, 2, " + intent + "]", "onDestroy [" + activity + "]"), TestChannel.calls);
    }

    @Test
    public void roleEventsReachTheChannelOnlyWhenComplete() throws Exception {
        Activity activity = TestChannel.startSdk();
        TestChannel.calls.clear();

        ReunionSDK.reportEventCreateRole(activity, "s1", "server 1", 0, "1", "0", "r1", 0, 1000L, 0, null);
        assertTrue(TestChannel.calls.toString(), TestChannel.calls.stream().noneMatch(c -> c.startsWith("reportGameRoleInfo")));
        ReunionSDK.reportEventCreateRole(activity, "s1", "server 1", 0, "1", "0", "r1", 5, 1000L, 0, null);
        assertTrue(TestChannel.calls.toString(), TestChannel.calls.stream().anyMatch(c -> c.startsWith("reportGameRoleInfo") && c.contains("CREATE_ROLE")));
    }

    @Test
    public void pluginBridgeCallsAnnotatedMethodsByName() throws Exception {
        TestChannel.startApplication();
        String sdk = ReunionSDK.class.getName();

        assertEquals("10001", ReunionSDK.callFunctionWithResult(sdk, "getAppId"));
        assertEquals(1, ReunionSDK.callFunctionWithResult(sdk, "getChannelId", new Class[0]));
        assertEquals(Boolean.FALSE, ReunionSDK.callFunctionWithResult(sdk, "isLogin", new Class[0]));
        assertNull(ReunionSDK.callFunctionWithResult(sdk, "noSuchFunction"));
    }

    @Test
    public void infoGettersReadTheConfigAndTheDevice() throws Exception {
        TestChannel.startSdk();

        assertEquals("10001", ReunionSDK.getAppId());
        assertEquals(1, ReunionSDK.getChannelId());
        assertEquals(1, ReunionSDK.getApcId());
        assertEquals("0", ReunionSDK.getSubChannelId());
        assertEquals(1, ReunionSDK.getCpChannelId());
        assertEquals(1, ReunionSDK.getCompanyId());
        assertEquals("gaia", ReunionSDK.getChannelName());
        assertSame(RuntimeEnvironment.getApplication(), ReunionSDK.getAppContext());
        assertNotNull(ReunionSDK.getActivityContext());
        assertFalse(ReunionSDK.getDeviceId().isEmpty());
        assertFalse(ReunionSDK.isLogin());
    }
}

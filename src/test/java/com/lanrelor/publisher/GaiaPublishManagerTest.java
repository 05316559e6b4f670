/*
 * Runs GaiaPublishManager end to end under Robolectric against the local backend. setUp signs the
 * app package and builds an Activity. It then calls initApplication followed by init, and waits
 * until AppInfoHelper reports the server config loaded. Each test then reads that config, the
 * modules and adapters registered by init, or drives a pay or auth job. Pay tests open the pay
 * screen by hand through startPayActivity, wait for its dialog, and read listener callbacks from
 * the shared result slot.
 */
package com.lanrelor.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;

import com.evlato.sdk.core.SdkTestEnv;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.config.PublishConfig;
import com.lanrelor.publisher.core.constant.AddictLimitType;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.PublishPayListener;
import com.lanrelor.publisher.core.listener.PublishSelectPayListener;
import com.lanrelor.publisher.core.listener.PublishThirdAuthListener;
import com.lanrelor.publisher.funcmodule.AccountModule;
import com.lanrelor.publisher.funcmodule.PayModule;
import com.lanrelor.publisher.pay.dialog.QrPayDialog;
import com.lanrelor.publisher.pay.dialog.SelectPayDialog;
import com.lanrelor.publisher.pay.view.PublishPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;
import standin.PublisherBackend;

/**
 * The publisher's jobs, called as the reunion gaia adapters call GaiaPublishManager, against the
 * stand-in server (config assets: keyInfo and reunion_config.json, server 127.0.0.1:18089).
 */
@RunWith(RobolectricTestRunner.class)
public class GaiaPublishManagerTest {

    private Activity activity;
    /**
     * Holds the listener's last report. Null means no callback yet, which several tests assert.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Signs the package before any init, in the same way as SdkTestEnv.setUp.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GaiaPublishManager.getInstance().initApplication(app, app.getPackageName());
        // Initialises in the order the adapters call: first initApplication with the Application,
        // then init with the Activity, debug mode 0 and log mode 1. The wait after it fails the
        // test if the server config has not loaded within 10 s.
        GaiaPublishManager.getInstance().init(activity, new PublishConfig.builder().initDebugMode(0).initLogMode(1).build());
        SdkTestEnv.await(AppInfoHelper::isServerConfigLoaded);
    }

    @Test
    public void initLoadsServerConfig() {
        AppPckConfig config = AppInfoHelper.getAppPckConfig();
        // wxAppId comes only from the server's config; the versions are filled from the asset.
        assertEquals("wxstandin", config.getWxAppId());
        assertEquals("1.0.0", config.getReunionSdkVersion());
        assertTrue(GaiaPublishManager.getWxAdapter().ismInited());
    }

    @Test
    public void payPageFetchesSaleInfoAndPayTexts() {
        GaiaPublishManager.getInstance().setBaseInfo("{\"oaid\":\"oaid-1\"}");
        GaiaPublishManager.getInstance().openPayPage2(activity, "p1", "Gems", 600, new PublishSelectPayListener() {
            public void onConfirm(int infullType) {
                result[0] = "confirm " + infullType;
            }

            public void onCancel() {
                result[0] = "cancel";
            }

            public void onFailed(String msg) {
                result[0] = "failed " + msg;
            }

            public void onAddictLimit(AddictLimitType type) {
                result[0] = "limit";
            }
        });
        startPayActivity();
        // The wait ends once the newest dialog is a SelectPayDialog. By then the config holds the
        // pre-consult id, the tip and the pay texts keyed by pay type.
        SdkTestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof SelectPayDialog);
        AppPckConfig config = AppInfoHelper.getAppPckConfig();
        assertTrue(config.getPreConsultId().startsWith("pc"));
        assertEquals("立减0.60元", config.getOperationTip());
        assertEquals("支付宝支付", config.getPayActContentMap().get(PayType.ALI_PAY.getPayType()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the select dialog is showing, no listener call has been made.
        assertNull(result[0]);
    }

    @Test
    public void moduleRegistryLoadsAccountAndPayModules() {
        assertTrue(GaiaPublishManager.getAccountModule() instanceof AccountModule);
        // Account and pay must be the concrete module classes; for share and third auth, only
        // presence is checked.
        assertTrue(GaiaPublishManager.getPayModule() instanceof PayModule);
        assertNotNull(GaiaPublishManager.getShareModule());
        assertNotNull(GaiaPublishManager.getThirdAuthModule());
    }

    @Test
    public void adapterRegistryLoadsEveryNamedAdapter() {
        // The asset names no tapSdkVersion, so V3 is chosen and the V4 adapter is not loaded.
        assertNotNull(GaiaPublishManager.getAliPayAdapter());
        assertNotNull(GaiaPublishManager.getJdAdapter());
        assertNotNull(GaiaPublishManager.getCloudQuickPayAdapter());
        assertNotNull(GaiaPublishManager.getDouyinAdapter());
        assertNotNull(GaiaPublishManager.getQqAdapter());
        assertNotNull(GaiaPublishManager.getTapTapAdapter());
        assertNull(GaiaPublishManager.getTapTapV4Adapter());
        assertNotNull(GaiaPublishManager.getUnifyPayAdapter());
        assertNotNull(GaiaPublishManager.getWbAdapter());
        assertNotNull(GaiaPublishManager.getWxAdapter());
    }

    @Test
    public void thirdAuthHandsServerAuthToListener() {
        GaiaPublishManager.getInstance().thirdAuth2(activity, new PublishThirdAuthListener() {
            public void onSuccess(int thirdAuthType, String thirdOpenId, String thirdAuthCode) {
                result[0] = thirdAuthType + " " + thirdOpenId + " " + thirdAuthCode;
            }

            public void onFailed(String msg) {
                result[0] = "failed " + msg;
            }
        });
        SdkTestEnv.await(() -> result[0] != null);
        // The WeChat stand-in's code is "wxcode-<wxAppId>-<n>"; the server answers from it.
        assertTrue(result[0], result[0].matches("1 wxopenid-[0-9a-f]+ wxauth-wxcode-wxstandin-\\d+"));
    }

    @Test
    public void qrPayQueriesOrderUntilPaid() {
        OrderInfo order = new OrderInfo();
        order.setAppOrderNo("order-qr-1");
        order.setPlatformOrderNo("pf-qr-1");
        order.setInfullType(PayType.WX_QR_PAY.getInfullType());
        order.setInfullData("weixin://wxpay/bizpayurl?pr=standin");
        order.setAmount(600);
        GaiaPublishManager.getInstance().pay2(activity, order, new PublishPayListener() {
            public void onSuccess() {
                result[0] = "paid";
            }

            public void onCancel() {
                result[0] = "cancel";
            }

            public void onError(String msg) {
                result[0] = "error " + msg;
            }

            public void onDealing() {
                result[0] = "dealing";
            }
        });
        startPayActivity();
        SdkTestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof QrPayDialog);
        // The order stays unpaid, and is polled, until the server marks it paid.
        assertNull(result[0]);
        // Marking the order paid on the backend is the only change here, and the pending poll
        // turns it into onSuccess.
        PublisherBackend.markPaid("order-qr-1");
        SdkTestEnv.await(() -> result[0] != null);
        assertEquals("paid", result[0]);
    }

    private void startPayActivity() {
        // getNextStartedActivity returns the intent the SDK started from activity, which
        // Robolectric records without launching anything. Building PublishPayActivity from that
        // intent runs the pay page's create, start and resume.
        Robolectric.buildActivity(PublishPayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }
}

/*
 * Tests ReunionSDK's pay, product and purchase-record calls made directly from test code, on a
 * game that PayTest.start has started with a logged-in user. In each test, one Heard instance
 * receives every listener answer as a string. The test then pumps the host until enough answers
 * have arrived and compares the list in order. The server side lives in PayMessages: tests read
 * its orders map to see what an order was sent with, and mark an order paid so the waiting pay
 * flow reports success.
 */
package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.bean.ProductInfo;
import com.lanrelor.reunion.core.bean.ProductPurchaseRecord;
import com.lanrelor.reunion.core.constant.AddictLimitType;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.listener.QueryProductListener;
import com.lanrelor.reunion.core.listener.QueryPurchaseRecordListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.PayMessages;

/** ReunionSDK's pay calls beside sdkPay, as a game calls them (the server offers Alipay only). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PayApiTest {
    /**
     * Passed as both notify arguments of specifyPay; it points at the local address the test
     * server uses.
     */
    private static final String NOTIFY = "http://127.0.0.1:18089/notify";

    /** What the game's listeners heard, in order. */
    static class Heard implements ReunionPayListener, QueryProductListener, QueryPurchaseRecordListener {
        /**
         * One list for all three listener interfaces, so pay, product and record answers keep
         * their relative order; since one Heard is reused within a test, indexes count from that
         * test's first answer.
         */
        final List<String> all = new ArrayList<>();
        public void onSuccess() { all.add("success"); }
        public void onDealing() { all.add("dealing"); }
        public void onError(String msg) { all.add("error " + msg); }
        public void onCancel() { all.add("cancel"); }
        public void onAddictLimit(AddictLimitType type) { all.add("addict"); }
        /**
         * Stores the bean's toString, which productInfoFromServer parses as JSON, so the
         * assertions depend on that text being a JSON object.
         */
        public void onSuccess(ProductInfo info) { all.add(info.toString()); }
        public void onSuccess(ProductPurchaseRecord record) { all.add(record.toString()); }
        public void onNotFound() { all.add("not found"); }

        /** Lets the program run until n answers came. */
        List<String> await(GameHost host, int n) {
            // Bounded at 200 rounds of host.reply(0, 50); if fewer than n answers come, the short
            // list is returned and the caller's equality check fails.
            for (int i = 0; i < 200 && all.size() < n; i++) host.reply(0, 50);
            return all;
        }
    }

    /** Only an offered type counts as supported; specifyPay pays with it at once, or refuses another. */
    @Test
    public void specifyPayUsesOnlySupportedTypes() throws Exception {
        GameHost host = PayTest.start();
        assertTrue(ReunionSDK.checkIfSupportPayType(host.activity, PayType.ALI_PAY.getPayType()));
        assertFalse(ReunionSDK.checkIfSupportPayType(host.activity, PayType.WX.getPayType()));
        Heard heard = new Heard();
        // WX is not among the offered types, so this call is refused at once with the
        // unsupported-method error, which becomes the first entry heard.
        ReunionSDK.specifyPay(host.activity, heard, "cp-7", 600, "g6", "600元宝", "其他", "s", "b", null,
                NOTIFY, NOTIFY, null, 1, 77, PayType.WX);
        ReunionSDK.specifyPay(host.activity, heard, "cp-8", 600, "g6", "600元宝", "其他", "s", "b", null,
                NOTIFY, NOTIFY, null, 1, 77, PayType.ALI_PAY);
        // the Alipay app's glue leaves the order unpaid
        assertEquals("[error 当前支付方式不支持 !, cancel]", heard.await(host, 2).toString());
        // The ALI_PAY order did reach the server, recorded under key cp-8 with infull type 63.
        assertEquals(63, PayMessages.orders.get("cp-8").getInt("infullType"));
    }

    /** clientPay: the server numbers the order; once paid the server confirms it, and the purchase is on record. */
    @Test
    public void clientPayIsConfirmedByServerAndRecorded() throws Exception {
        GameHost host = PayTest.start();
        Heard heard = new Heard();
        // Asked before any payment, so its "not found" is the first answer, ahead of the pay's
        // success.
        ReunionSDK.getProductPurchaseRecord("g6", heard);
        ReunionSDK.clientPay(host.activity, heard, 6000, "g6", "600元宝", "其他", "s", "b", null);
        host.reply(0, 500);
        host.click("gpi_pay_btn_pay");
        host.reply(0, 1000);
        assertTrue(GameHost.texts(host.top()).contains("请使用支付宝扫描二维码完成支付"));
        // clientPay passes no game order id, so the test looks for the order the server numbered
        // with the "ao" prefix; get() throws if none was created.
        String orderNo = PayMessages.orders.keySet().stream().filter(no -> no.startsWith("ao")).findFirst().get();
        PayMessages.markPaid(orderNo);
        assertEquals("[not found, success]", heard.await(host, 2).toString());
        ReunionSDK.getProductPurchaseRecord("g6", heard);
        // Index 2 is the second record query's answer, after "not found" and "success"; its
        // appOrderNo must match the order just paid.
        assertEquals(orderNo, new JSONObject(heard.await(host, 3).get(2)).getString("appOrderNo"));
        assertEquals("ALI_PAY_QR_PAY", String.valueOf(ReunionSDK.getLatestSuccessPayType()));
    }

    /** getProductInfo gives the server's price and sale; an unknown product answers the server's refusal. */
    @Test
    public void productInfoFromServer() throws Exception {
        GameHost host = PayTest.start();
        Heard heard = new Heard();
        ReunionSDK.getProductInfo("g6", heard);
        // Waiting here fixes the list order: the g6 info is entry 0 and the g0 refusal is entry 1.
        heard.await(host, 1);
        ReunionSDK.getProductInfo("g0", heard);
        List<String> all = heard.await(host, 2);
        JSONObject info = new JSONObject(all.get(0));
        assertEquals("600元宝 6000 4800", info.getString("productName") + " " + info.getInt("productAmount") + " " + info.getInt("activityAmount"));
        // The server's refusal text and code are passed through unchanged in the error message.
        assertEquals("error 商品不存在[1001]", all.get(1));
    }
}

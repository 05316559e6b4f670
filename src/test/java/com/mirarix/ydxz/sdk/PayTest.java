package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

import standin.PayMessages;

/** The game's payment: sdkPay through ReunionSDK and the publisher's pay screens to the iResult reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PayTest {

    static final String PAY = "{\"payType\":1,\"productId\":\"p6\",\"orderId\":\"cp-1\",\"extra\":{\"notifyUrl\":\"http://127.0.0.1:18089/notify\"},"
            + "\"clientExtra\":{\"amount\":60,\"goodsId\":\"g6\",\"subject\":\"600元宝\",\"desc\":\"600 yuanbao\",\"userId\":77}}";

    /** The game started and past the privacy gate, with user open77 logged in as the login success path stores it. */
    static GameHost start() {
        GameHost host = SdkJobsTest.startGame();
        UserAuthHelper.save(new UserAuthInfo(77, "open77", "token77", "u77", "u77", "", 1, 1, 20, 1, 1, 1,
                new Date(), 1, null, 77, 1), 0);
        return host;
    }

    /** sdkPay shows the pay selection with the amount, the QR page for the order; giving up answers an error. */
    @Test
    public void payShowsSelectionAndQrAndGivingUpAnswersError() {
        GameHost host = start();
        JSONObject prepay = host.call("getPrepayParam", "{\"payType\":1,\"productId\":\"p6\",\"productName\":\"600元宝\"}");
        assertEquals("10001", prepay.getString("appId"));

        int id = host.send("sdkPay", PAY);
        assertNull(host.reply(id, 500));
        // The device's OAID gets the Alipay sale of the device (317).
        assertEquals("[600元宝, ¥60.00, 支付宝支付, 立减6.00元, 确认支付¥60.00]", GameHost.texts(host.top()).toString());
        host.click("gpi_pay_btn_pay");
        assertNull(host.reply(id, 1000));
        assertTrue(GameHost.texts(host.top()).contains("请使用支付宝扫描二维码完成支付"));
        assertEquals(0, PayMessages.orders.get("cp-1").optInt("orderStatus"));
        host.click("gpi_pq_iv_close");
        host.click("放弃");
        assertEquals("{\"strMsg\":\"\",\"iResult\":1}", result(host, id));
    }

    /** A second sdkPay while the first waits takes its place: only the second is answered. */
    @Test
    public void secondPayReplacesThePendingOne() {
        GameHost host = start();
        int first = host.send("sdkPay", PAY);
        assertNull(host.reply(first, 500));
        int second = host.send("sdkPay", PAY.replace("cp-1", "cp-2").replace(":60,", ":30,"));
        assertNull(host.reply(second, 500));
        assertTrue(GameHost.texts(host.top()).contains("确认支付¥30.00"));
        host.click("gpi_pay_btn_pay");
        assertNull(host.reply(second, 1000));
        assertEquals(3000, PayMessages.orders.get("cp-2").optInt("orderAmount"));
        host.click("gpi_pq_iv_close");
        host.click("放弃");
        assertEquals("{\"strMsg\":\"\",\"iResult\":1}", result(host, second));
        assertNull(host.reply(first, 500));
    }

    static String result(GameHost host, int id) {
        return JSONObject.parseObject(host.reply(id, 8000)).getString("params");
    }
}

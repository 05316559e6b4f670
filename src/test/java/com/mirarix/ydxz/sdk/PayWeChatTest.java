package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.PayMessages;

/** WeChat pay from the game's sdkPay, with the server offering Alipay and WeChat (WeChat recommended). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PayWeChatTest {

    @Before
    public void offerWeChat() {
        PayMessages.payTypePriority = 2 | (1 << 3) | (2 << 6);
    }

    /** The WeChat app is on the phone, as a person has it. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** With the WeChat app the order goes to WeChat (infull type 39), which leaves it unpaid: an error. */
    @Test
    public void weChatAppPayLeftUnpaidAnswersError() {
        installWeChat();
        GameHost host = PayTest.start();
        int id = host.send("sdkPay", PayTest.PAY);
        assertNull(host.reply(id, 500));
        assertEquals("[600元宝, ¥60.00, 支付宝支付, 立减6.00元, 微信支付, 微信支付, 确认支付¥60.00]", GameHost.texts(host.top()).toString());
        host.click("gpi_pay_btn_pay");
        assertEquals("{\"strMsg\":\"\",\"iResult\":1}", PayTest.result(host, id));
        assertEquals(39, PayMessages.orders.get("cp-1").optInt("infullType"));
    }

    /** Without the WeChat app, WeChat pay shows WeChat's QR code for the order instead. */
    @Test
    public void withoutWeChatAppWeChatPayShowsQrCode() {
        GameHost host = PayTest.start();
        int id = host.send("sdkPay", PayTest.PAY.replace("cp-1", "cp-2"));
        assertNull(host.reply(id, 500));
        host.click("gpi_pay_btn_pay");
        assertNull(host.reply(id, 1000));
        assertTrue(GameHost.texts(host.top()).toString(), GameHost.texts(host.top()).contains("请使用微信扫描二维码完成支付"));
        assertEquals(80012, PayMessages.orders.get("cp-2").optInt("infullType"));
    }
}

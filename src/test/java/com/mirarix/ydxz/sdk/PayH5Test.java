package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanrelor.publisher.pay.view.webview.BaseWebViewPort;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;
import standin.PayMessages;

/** H5 WeChat pay from the game's sdkPay, with the server offering Alipay and H5 WeChat (H5 recommended). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PayH5Test {

    @Before
    public void offerH5() {
        PayMessages.payTypePriority = 3 | (1 << 3) | (3 << 6);
    }

    /** Without the WeChat app the H5 pay refuses the order with its message. */
    @Test
    public void h5PayWithoutWeChatAppAnswersError() {
        GameHost host = PayTest.start();
        int id = host.send("sdkPay", PayTest.PAY);
        assertNull(host.reply(id, 500));
        host.click("gpi_pay_btn_pay");
        assertEquals("{\"strMsg\":\"未安装微信APP，请先安装微信\",\"iResult\":1}", PayTest.result(host, id));
    }

    /** With it the order's cashier page opens; back in the game the person is asked, and "not paid" answers an error. */
    @Test
    public void h5PayOpensCashierPageAndAsksOnReturn() {
        PayWeChatTest.installWeChat();
        GameHost host = PayTest.start();
        int id = host.send("sdkPay", PayTest.PAY.replace("cp-1", "cp-2"));
        assertNull(host.reply(id, 500));
        host.click("gpi_pay_btn_pay");
        assertNull(host.reply(id, 1000));
        Activity page = host.screens.get(host.screens.size() - 1);
        assertEquals(BaseWebViewPort.class, page.getClass());
        WebView web = (WebView) host.find("gpi_custom_wView");
        assertEquals(BackendServer.URL + "/cashier?order=cp-2", shadowOf(web).getLastLoadedUrl());
        host.controller.pause().stop();
        host.click("gpi_custom_btn_back");
        host.controller.restart().start().resume();
        host.click("未完成支付");
        assertEquals("{\"strMsg\":\"\",\"iResult\":1}", PayTest.result(host, id));
    }
}

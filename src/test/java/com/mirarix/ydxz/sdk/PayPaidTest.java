package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PayMessages;

/** Payment of an order the server records as paid (a class of its own: the SDK starts once per JVM). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PayPaidTest {

    /** The order is paid (test code marks it) while the QR page polls: the game hears success. */
    @Test
    public void paidOrderAnswersSuccess() {
        GameHost host = PayTest.start();
        int id = host.send("iap", PayTest.PAY);
        assertNull(host.reply(id, 500));
        host.click("gpi_pay_btn_pay");
        assertNull(host.reply(id, 1000));
        PayMessages.markPaid("cp-1");
        assertEquals("{\"iResult\":0}", PayTest.result(host, id));
    }
}

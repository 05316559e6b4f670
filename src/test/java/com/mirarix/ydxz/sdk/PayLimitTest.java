package com.mirarix.ydxz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PayMessages;

/** The pay limit for minors (a class of its own: the SDK starts once per JVM). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PayLimitTest {

    /** A minor's order above the limit is refused by the server (318) with the addiction notice; closing it answers an error. */
    @Test
    public void payLimitBlocksMinor() {
        PayMessages.ages.put("open77", 12);
        GameHost host = PayTest.start();
        int id = host.send("sdkPay", PayTest.PAY);
        assertNull(host.reply(id, 1000));
        assertTrue(GameHost.texts(host.top()).toString(), GameHost.texts(host.top()).contains("根据国家规定，您单次充值不能超过50元。"));
        assertTrue(PayMessages.orders.isEmpty());
        host.click("rn_ia_btn_confirm");
        assertEquals("{\"strMsg\":\"\",\"iResult\":1}", PayTest.result(host, id));
    }
}

package com.lanrelor.reunion.net;

import static org.junit.Assert.assertEquals;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.response.InitConfigResponse;
import com.lorretec.ddxy.GameHost;
import com.lorretec.ddxy.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/** J2: a request built by ReunionHttp in the started program, answered or refused by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ReunionHttpTest {

    @Test
    public void genericRequestIsAnsweredOrRefused() throws Exception {
        BackendServer.start();
        new GameHost().agree();

        // msgType 1 with its one param comes back as the response type registered for it
        Object ok = request(ReunionHttp.builder().msgType(1).setParam("apcId", AppInfoHelper.getAppInfo().getApcId()));
        assertEquals("1", ((InitConfigResponse) ok).getAgreementVersion());
        // a type the server doesn't know is refused with its ret and msg
        assertEquals("1002 unsupported msgType 9001", request(ReunionHttp.builder().msgType(9001).setParam("k", "v")));
    }

    /** The response on success, else "ret msg". */
    private static Object request(ReunionHttp.Builder builder) throws InterruptedException {
        Object[] result = new Object[1];
        builder.request(new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                result[0] = response;
            }

            @Override
            public void onFail(int errorType, String msg) {
                result[0] = errorType + " " + msg;
            }

            @Override
            public void onFinish() {
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            GameHost.idle();
            Thread.sleep(10);
        }
        return result[0];
    }
}

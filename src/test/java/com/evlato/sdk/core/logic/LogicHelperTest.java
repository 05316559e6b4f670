/*
 * Drives LogicHelper and SdkInfoHelper against the EvlatoBackend server. send wraps a FuncMsg in a
 * RequestMsg and hands it to LogicHelper.handle with an Outcome listener. It then runs the main
 * looper until onFinish and one result callback have arrived. The tests cover the server config
 * fetch and the request it sends, a refused message, HTTP and body failures, and the parsing of
 * two callback queries into their event lists. Each test starts from SdkTestEnv.setUp.
 */
package com.evlato.sdk.core.logic;

import com.lanrelor.reunion.logic.IResponse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.main.OrionAPI;
import com.evlato.sdk.core.SdkTestEnv;
import com.evlato.sdk.core.logic.bean.GameTransUserInfo;
import com.evlato.sdk.core.logic.bean.TransCallbackEvent;
import com.evlato.sdk.core.logic.core.FuncMsg;
import com.evlato.sdk.core.logic.func.GetDeviceConfigMsg;
import com.evlato.sdk.core.logic.func.QueryEventMediaCallbackMsg;
import com.evlato.sdk.core.logic.func.QueryEventTransCallbackMsg;
import com.evlato.sdk.core.logic.helper.SdkInfoHelper;
import com.evlato.sdk.core.logic.listener.RequestListener;
import com.evlato.sdk.core.logic.proto.RequestProto;
import com.evlato.sdk.core.logic.response.QueryEventMediaCallbackResponse;
import com.evlato.sdk.core.logic.response.QueryEventTransCallbackResponse;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;

import standin.BackendServer;
import standin.EvlatoBackend;

@RunWith(RobolectricTestRunner.class)
public class LogicHelperTest {
    private static final String PEM = "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----";

    /** What the library reported to its listener, in order. */
    static class Outcome implements RequestListener {
        /**
         * Calls are recorded as text so their order can be checked: a normal request ends as
         * "finish,success" or "finish,fail".
         */
        final StringBuilder calls = new StringBuilder();
        IResponse response;
        int code;
        String msg;

        @Override
        public void onSuccess(IResponse response) {
            this.response = response;
            calls.append("success");
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
            calls.append("fail");
        }

        @Override
        public void onFinish() {
            calls.append("finish,");
        }
    }

    @Before
    public void setUp() {
        SdkTestEnv.setUp();
    }

    private static Outcome send(FuncMsg funcMsg) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(funcMsg);
        Outcome outcome = new Outcome();
        LogicHelper.handle(requestMsg, outcome);
        // The pattern needs onFinish to come first and exactly one result after it. Any other
        // order or count never matches, and the wait fails after 10 s.
        SdkTestEnv.await(() -> outcome.calls.toString().matches("finish,(success|fail)"));
        return outcome;
    }

    @Test
    public void configFetchIsSignedAndAppliesTheServerCertificate() throws Exception {
        EvlatoBackend.setOaidCertificate(SdkTestEnv.APP_ID, PEM);
        // Clearing the certificate first means the assertion below can only pass if the fetch
        // applied the server's answer.
        OrionConfig.setOaidCertificateInfo(null);
        boolean[] finished = {false};
        SdkInfoHelper.initServerSdkConfig(() -> finished[0] = true);
        SdkTestEnv.await(() -> finished[0]);

        assertEquals(PEM, OrionConfig.getOaidCertificateInfo());
        List<RequestProto.ProtoClientMsg> requests = EvlatoBackend.requests();
        // The last recorded request is the fetch just made. It must have msgType 1, the app id,
        // the sub-channel "0" from SdkTestEnv's initPublishData call, and a base message.
        RequestProto.ProtoClientMsg sent = requests.get(requests.size() - 1);
        assertEquals(1, sent.getMsgType());
        assertEquals(SdkTestEnv.APP_ID, sent.getAppId());
        assertEquals("0", new JSONObject(sent.getFuncMsgString()).getString("subChannelId"));
        assertTrue(sent.hasBaseMsg());
    }

    @Test
    public void refusalHttpErrorAndNonJsonReplyReachOnFail() throws Exception {
        // The backend refuses this message type with UNKNOWN_MSG_TYPE and the text below, and both
        // reach onFail unchanged.
        Outcome refused = send(new GetDeviceConfigMsg(1, 1));
        assertEquals(EvlatoBackend.UNKNOWN_MSG_TYPE, refused.code);
        assertEquals("unknown msgType 9", refused.msg);

        // A second local server on a free port (port 0) that answers 200 with HTML, so the reply
        // body is not JSON.
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", exchange -> BackendServer.send(exchange, 200, "text/html", "<html>".getBytes()));
        notJson.start();
        try {
            // A path the backend does not serve and the HTML reply both end as "finish,fail" with
            // code 1001, so an HTTP error and an unparsable body share one failure code.
            for (String server : new String[]{BackendServer.URL + "/nowhere", "http://127.0.0.1:" + notJson.getAddress().getPort()}) {
                OrionConfig.setServerUrls(server);
                Outcome failed = send(new GetDeviceConfigMsg(1, 1));
                assertEquals("finish,fail", failed.calls.toString());
                assertEquals(1001, failed.code);
            }
        } finally {
            notJson.stop(0);
            // Restores the backend URL, because OrionConfig is shared with the tests that run
            // after this one.
            OrionConfig.setServerUrls(BackendServer.URL);
        }
    }

    @Test
    public void mediaCallbackQueryIsParsedIntoItsEvents() {
        EvlatoBackend.setMediaCallbackEvents(7, "#infullSuccess");

        QueryEventMediaCallbackResponse wanted = (QueryEventMediaCallbackResponse) send(
                new QueryEventMediaCallbackMsg(7, "act", 1, "#infullSuccess", 600, "single", 2, "AWARD")).response;
        assertTrue(wanted.isIfCallback());
        assertEquals(1, wanted.getMediaCallbackEventList().size());
        assertEquals("#infullSuccess", wanted.getMediaCallbackEventList().get(0).getEventName());
        assertEquals(600, wanted.getMediaCallbackEventList().get(0).getPurchaseAmount());

        // Only "#infullSuccess" was registered for media 7, so asking about "#login" gives
        // ifCallback false and an empty list.
        QueryEventMediaCallbackResponse unwanted = (QueryEventMediaCallbackResponse) send(
                new QueryEventMediaCallbackMsg(7, "act", 1, "#login", 0, "single", 2, "AWARD")).response;
        assertFalse(unwanted.isIfCallback());
        assertTrue(unwanted.getMediaCallbackEventList().isEmpty());
    }

    @Test
    public void transCallbackQueryIsParsedIntoItsEvents() throws Exception {
        EvlatoBackend.setMediaCallbackEvents(OrionAPI.getMediaId(), "#microgameAppLogin");
        long time = System.currentTimeMillis();
        EventData event = new EventData("#microgameAppLogin", new JSONObject(), "3.0.7", 0, time, time)
                .setLogInfo("log-1", 5L, 3);
        GameTransUserInfo user = new GameTransUserInfo("src-app", "open-1", "union-1", 42);

        QueryEventTransCallbackResponse response = (QueryEventTransCallbackResponse) send(
                new QueryEventTransCallbackMsg(user, event, new JSONObject().put("tt_open_id", "open-1"))).response;

        assertEquals(1, response.getMediaCallbackEventList().size());
        TransCallbackEvent back = response.getMediaCallbackEventList().get(0);
        assertEquals("#microgameAppLogin", back.getCallbackEventName());
        assertEquals("open-1", back.getCallbackEvent().getString("tt_open_id"));
        // The unique id joins the log id and the third setLogInfo argument with "_": "log-1" and 3
        // give "log-1_3".
        assertEquals("log-1_3", back.getEventUniqueId());
        assertEquals("903", back.getCallbackChannel());
    }
}

/*
 * Posts event messages to the report URL through HttpPoster and checks what BackendServer answers
 * and what ReunionBackend stores. post() wraps HttpPoster.post with appId and eventName as query
 * parameters and turns the callback's outcome into a string. The test sends one ProtoEventMsg
 * zlib-compressed, then uncompressed, then a broken body.
 */
package com.lanrelor.reunion.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.headers.NameValuePair;
import com.lanrelor.reunion.model.CpInfo;
import com.lanrelor.reunion.model.DeviceInfo;
import com.lanrelor.reunion.orion.compress.CompressFactory;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.evlato.orion.core.proto.EventMsg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.BackendServer;
import standin.ReunionBackend;

/**
 * J4 from the report handler on (the event queue needs ReunionSDK, next issue): an event message,
 * zlib-compressed, posted by HttpPoster with appId and eventName in the query, as ReportHandler does.
 */
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    @BeforeClass
    public static void startServer() {
        // The server is started once for the whole class, before any test runs.
        BackendServer.start();
    }

    private static String post(byte[] body, String eventName) {
        // A one-slot array lets the anonymous callback set the result. It is read as soon as
        // HttpPoster.post returns, so a callback that has not run yet leaves it null.
        String[] result = new String[1];
        List<NameValuePair> params = Arrays.asList(new NameValuePair("appId", "10001"), new NameValuePair("eventName", eventName));
        HttpPoster.post(SDKConfig.getReportUrl(BackendServer.URL), body, new HttpCallback2() {
            @Override
            public void onSuccess(String response) {
                result[0] = "ok " + response;
            }

            @Override
            public void onFailure(int code) {
                result[0] = "failed " + code;
            }
        }, params);
        return result[0];
    }

    @Test
    public void eventReachesTheServerAndBadBodiesFail() throws Exception {
        // The event fields are fixed values; logId is the one checked later to prove the server
        // decoded this message.
        byte[] event = EventMsg.ProtoEventMsg.newBuilder().setLogId("log-1").setLogSessionId(1).setLogRn(1)
                .setLogFlushTime(System.currentTimeMillis()).setOrionVer("").setDebug(0).setEventName("#pub login")
                .setEventTime(1700000000000L).setEvent("{\"pubEventSource\":\"gaia\"}")
                .setCp(new CpInfo().toProto()).setDevice(new DeviceInfo().toProto()).build().toByteArray();
        // Records the index of the next stored event, so the assertion reads the one this post
        // adds even if other events were stored first.
        int before = ReunionBackend.events.size();

        assertEquals("ok {\"ret\":1000,\"msg\":\"\",\"data\":{}}", post(CompressFactory.createCompressor(CompressAlgorithm.Zlib).compress(event), "#pub login"));
        assertEquals("log-1", ReunionBackend.events.get(before).getLogId());
        // the raw message (sent when compression failed) is accepted too; a broken one is not
        assertTrue(post(event, "#pub login").startsWith("ok"));
        // Three arbitrary bytes are neither zlib data nor a valid message, so the callback must
        // get onFailure with HTTP status 400.
        assertEquals("failed 400", post(new byte[]{9, 9, 9}, "#pub login"));
    }
}

/*
 * Builds request envelopes by hand, posts them through HttpRequest2 to the request URL given by
 * the loaded config, and parses replies into the response class MsgType registers. envelope()
 * signs a sorted map of header fields plus the message's sign params, wraps them with client info
 * in a RequestProto, and zlib-compresses the result. post() sends that body with a bodyzlib header
 * and polls the main looper until a callback fills the result. The tests cover success, a wrong
 * sign key, a deletion without and with login, an unreadable body, and switching to the backup URL
 * after a recorded failure.
 */
package com.lanrelor.reunion.http3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrelor.reunion.action.ConfigLoader;
import com.lanrelor.reunion.basemsg.proto.RequestProto;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.constant.MsgType;
import com.evlato.sdk.core.utils.SignUtil;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.message.ApcIdMessage;
import com.lanrelor.reunion.message.ApcIdSetMessage;
import com.lanrelor.reunion.message.PackageIdMessage;
import com.lanrelor.reunion.orion.compress.CompressFactory;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.lanrelor.reunion.request2.DeviceInfo;
import com.lanrelor.reunion.response.GrayCheckResponse;
import com.lanrelor.reunion.response.InitConfigResponse;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import standin.BackendServer;

/**
 * J1 up to RequestSender (which needs the core helpers of the next issue): the signed, zlib-compressed
 * protobuf envelope of a FuncMsg, posted by HttpRequest2 to the URL the config assets give, answered by
 * the stand-in and parsed into the response type MsgType registers.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessRequestTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** What RequestMessage.toProto/signRequest and RequestSender.post put on the wire. */
    private static byte[] envelope(FuncMsg funcMsg, String openId, String signKey) throws Exception {
        // The TreeMap keeps the signed fields in sorted key order, whatever order they are put in.
        Map<String, Object> signed = new TreeMap<>();
        signed.put("msgType", funcMsg.getMsgType());
        signed.put("appId", "10001");
        signed.put("channelId", 2);
        signed.put("secondaryChannelId", 0);
        signed.put("openId", openId);
        signed.put("openToken", openId);
        signed.put("appVersion", "1.0.0");
        signed.put("reunionSdkVersion", "1.0.0");
        signed.put("channelSdkVersion", "1.0.0");
        signed.put("timestamp", 1700000000000L);
        signed.put("pckName", "com.lorretec.ddxy");
        signed.put("pckSignature", "AA:BB");
        // The message's own sign params go into the same map, so the sign covers them together
        // with the header fields.
        signed.putAll(funcMsg.getSignParams());
        DeviceInfo device = new DeviceInfo();
        device.setAndroidId("android-1");
        // The proto repeats the header values; secondaryChannelId is the string "0" here but the
        // int 0 in the signed map.
        RequestProto proto = RequestProto.newBuilder().setBaseMsg(device.buildClientInfo()).setMsgType(funcMsg.getMsgType()).setAppId("10001")
                .setChannelId(2).setSecondaryChannelId("0").setOpenId(openId).setOpenToken(openId)
                .setAppVersion("1.0.0").setReunionSdkVersion("1.0.0").setChannelSdkVersion("1.0.0")
                .setTimestamp(1700000000000L).setPckName("com.lorretec.ddxy").setPckSignature("AA:BB")
                .setFuncMsg(funcMsg.toJSONString()).setSign(SignUtil.generateSign(signed, signKey)).build();
        // The whole serialized proto is compressed, matching the bodyzlib header that post()
        // sends.
        return CompressFactory.createCompressor(CompressAlgorithm.Zlib).compress(proto.toByteArray());
    }

    /** Posts like RequestSender.post; returns the parsed response, or the failure as "code:message". */
    private static Object post(String server, int msgType, byte[] body) throws Exception {
        // Holds the parsed response, the exception thrown while building it, or "code:message";
        // null means no callback has run yet.
        Object[] result = new Object[1];
        new HttpRequest2.Builder(HttpMethod2.POST, SDKConfig.getRequestUrl(server))
                .setBodyBytes(body)
                .setHeaders(Collections.singletonMap("X-Reunion-Content-Encoding", "bodyzlib"))
                .setCallback(new ResponseCallback.JsonResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        try {
                            // A reflective newInstance on the registered class. Any exception is
                            // stored as the result, so the caller's cast fails instead of the poll
                            // timing out.
                            IResponse response = MsgType.getResponseType(msgType).newInstance();
                            response.jsonToObject(json);
                            result[0] = response;
                        } catch (Exception e) {
                            result[0] = e;
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        result[0] = code + ":" + message;
                    }
                }).execute();
        // Polls up to 500 times at 10 ms intervals, about 5 s in all, idling the main looper on
        // each pass. Returns null if no callback arrives.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idle();
        }
        return result[0];
    }

    private static String server() {
        // Loads the asset config and applies it through initServerConfig, so getActiveServerUrl
        // reflects that config.
        SDKConfig.initServerConfig(ConfigLoader.loadConfig(RuntimeEnvironment.getApplication()));
        return SDKConfig.getActiveServerUrl();
    }

    @Test
    public void initConfigAndGrayCheckSucceed() throws Exception {
        String server = server();
        // Message type 1 with an ApcIdMessage parses as InitConfigResponse. The openId is empty,
        // as for a user who is not logged in.
        InitConfigResponse init = (InitConfigResponse) post(server, 1, envelope(new ApcIdMessage(1), "", SDKConfig.clientSignKey));
        assertEquals(1000, init.getRet());
        assertEquals("1", init.getAgreementVersion());
        // Message type 11 with a PackageIdMessage parses as GrayCheckResponse.
        GrayCheckResponse gray = (GrayCheckResponse) post(server, 11, envelope(new PackageIdMessage("1"), "", SDKConfig.clientSignKey));
        assertEquals(1000, gray.getRet());
        assertEquals(0, gray.getIfGray());
    }

    @Test
    public void refusalsAndHttpErrorsReachTheCallback() throws Exception {
        String server = server();
        // a wrong sign and a deletion (306) without login are refused with ret != 1000
        assertEquals(1003, ((IResponse) post(server, 1, envelope(new ApcIdMessage(1), "", "other-key"))).getRet());
        ApcIdSetMessage delete = new ApcIdSetMessage();
        delete.setApcId(1);
        // The same deletion is refused with 2009 when openId is empty and accepted with 1000 once
        // an openId is given.
        assertEquals(2009, ((IResponse) post(server, 306, envelope(delete, "", SDKConfig.clientSignKey))).getRet());
        assertEquals(1000, ((IResponse) post(server, 306, envelope(delete, "open-1", SDKConfig.clientSignKey))).getRet());
        // a body the server can't read is an HTTP error: onFailure with the status
        assertTrue(((String) post(server, 1, new byte[]{1, 2, 3})).startsWith("400:"));
    }

    @Test
    public void failingServerSwitchesToTheBackupUrl() throws Exception {
        String prod = server();
        // A single recorded failure of the production URL is enough to make the backup URL active.
        SDKConfig.recordServerFailure(prod);
        String backup = SDKConfig.getActiveServerUrl();
        assertEquals("http://127.0.0.1:18089/back", backup);
        assertEquals(1000, ((IResponse) post(backup, 1, envelope(new ApcIdMessage(1), "", SDKConfig.clientSignKey))).getRet());
        // Resetting the failure count for the production URL makes it active again and restores
        // the static SDKConfig state.
        SDKConfig.resetServerFailCount(prod);
        assertEquals(prod, SDKConfig.getActiveServerUrl());
    }
}

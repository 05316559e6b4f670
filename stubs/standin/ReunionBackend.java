// Stand-in for the reunion part of the game's back end, which can't be had: the business API
// (zlib-compressed protobuf envelope com.lanrelor.reunion.basemsg.proto.RequestProto carrying a
// JSON funcMsg, signed with keyInfo's clientSignKey) for message types 1, 3, 4, 11 and 306, and
// the event upload /pub/papi/v1/report (zlib-compressed ProtoEventMsg). The same paths answer
// under "/back" (the config assets' backup URL). Replies are {"ret":1000,"msg":"","data":{..}};
// a bad sign, a missing login, an unknown type or a part's refusal gets another ret; a body that can't
// be decoded gets HTTP 400. Received events and deletions are kept in memory.
package standin;

import com.lanrelor.reunion.basemsg.proto.RequestProto;
import com.evlato.orion.core.proto.EventMsg;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ReunionBackend {
    /** clientSignKey of src/main/assets-src/keyInfo.json. */
    static final String SIGN_KEY = "standin-client-sign-key";
    /** requestPath of src/main/assets-src/keyInfo.json. */
    static final String REQUEST_PATH = "/papi/v1/request";
    static final String REPORT_PATH = "/pub/papi/v1/report";

    /** funcMsg keys each type signs (the rest of the funcMsg travels unsigned). */
    private static final Map<Integer, String[]> SIGNED_KEYS = new HashMap<>();
    /** Types refused without a logged-in openId/openToken. */
    private static final List<Integer> LOGIN_TYPES = List.of(5, 268, 275, 294, 299, 306, 318);

    /** Business messages (envelope as JSON) and uploaded events, in arrival order. */
    public static final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
    public static final List<EventMsg.ProtoEventMsg> events = Collections.synchronizedList(new ArrayList<>());

    static {
        SIGNED_KEYS.put(1, new String[]{"apcId"});
        SIGNED_KEYS.put(3, new String[]{"eventName", "eventTime", "extraInfo"});
        SIGNED_KEYS.put(4, new String[]{});
        SIGNED_KEYS.put(11, new String[]{"packageId"});
        SIGNED_KEYS.put(306, new String[]{"apcId"});
        PayMessages.signedKeys(SIGNED_KEYS);
        MoreMessages.signedKeys(SIGNED_KEYS);
        EventMessages.signedKeys(SIGNED_KEYS);
        AccountMessages.signedKeys(SIGNED_KEYS);
    }

    private ReunionBackend() {
    }

    public static void install(HttpServer server) {
        for (String prefix : new String[]{"", "/back"}) {
            server.createContext(prefix + REQUEST_PATH, ReunionBackend::handleRequest);
            server.createContext(prefix + REPORT_PATH, ReunionBackend::handleReport);
        }
    }

    private static void handleRequest(HttpExchange exchange) throws IOException {
        RequestProto request;
        JSONObject funcMsg;
        try {
            byte[] body = BackendServer.readBody(exchange);
            if ("bodyzlib".equals(exchange.getRequestHeaders().getFirst("X-Reunion-Content-Encoding"))) {
                body = inflate(body);
            }
            request = RequestProto.parseFrom(body);
            funcMsg = new JSONObject(request.getFuncMsg());
        } catch (Exception e) {
            BackendServer.send(exchange, 400, "text/plain", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            JSONObject reply = answer(request, funcMsg);
            BackendServer.send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            BackendServer.send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject answer(RequestProto request, JSONObject funcMsg) throws JSONException {
        int type = request.getMsgType();
        String[] signedKeys = SIGNED_KEYS.get(type);
        if (signedKeys == null) {
            return reply(1002, "unsupported msgType " + type, null);
        }
        if (!sign(request, funcMsg, signedKeys).equalsIgnoreCase(request.getSign())) {
            return reply(1003, "sign error", null);
        }
        if (LOGIN_TYPES.contains(type) && (request.getOpenId().isEmpty() || request.getOpenToken().isEmpty())) {
            return reply(2009, "login expired", null);
        }
        requests.add(new JSONObject().put("msgType", type).put("appId", request.getAppId())
                .put("openId", request.getOpenId()).put("funcMsg", funcMsg));
        JSONObject events = EventMessages.answer(type, funcMsg, request.getOpenId()); if (events != null) return reply(1000, "", events);
        JSONObject pay;
        try {
            pay = PayMessages.answer(type, funcMsg, request.getOpenId());
        } catch (BackendServer.Refusal refusal) {
            return reply(refusal.ret, refusal.getMessage(), null);
        }
        if (pay != null) return reply(1000, "", pay);
        JSONObject more = MoreMessages.answer(type, funcMsg); if (more != null) return reply(1000, "", more);
        JSONObject account = AccountMessages.reunionAnswer(type, request.getOpenId()); if (account != null) return reply(1000, "", account);
        JSONObject data = new JSONObject();
        switch (type) {
            case 1:
                String base = BackendServer.URL;
                data.put("agreementVersion", "1")
                        .put("userAgreementUrl", base + "/privacy/agreement.html")
                        .put("privacyAgreementUrl", base + "/privacy/policy.html")
                        .put("accountDeleteUrl", base + "/privacy/delete.html")
                        .put("shareSdkUrl", base + "/privacy/share-sdk.html")
                        .put("childProtectUrl", base + "/privacy/child.html")
                        .put("personalInfoUrl", base + "/privacy/personal-info.html")
                        .put("adConfigs", new JSONArray().put(new JSONObject().put("funcId", "default").put("adId", "900000001")))
                        .put("sceneType", 1)
                        .put("fingerprint", new JSONObject().put("apiKey", "standin"))
                        .put("pushControl", new JSONObject().put("uroraPushFlag", 0))
                        .put("apmConfig", new JSONObject().put("monitorSwitch", 1).put("dsn", "http://standin@127.0.0.1:18089/1"));
                break;
            case 306:
                data.put("operateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                break;
            default:
                break;
        }
        return reply(1000, "", data);
    }

    /** md5(values of the envelope's signed fields and the type's funcMsg keys, sorted by key, + key). */
    private static String sign(RequestProto r, JSONObject funcMsg, String[] signedKeys) throws JSONException {
        Map<String, Object> map = new TreeMap<>();
        map.put("msgType", r.getMsgType());
        map.put("appId", r.getAppId());
        map.put("channelId", r.getChannelId());
        map.put("secondaryChannelId", r.getSecondaryChannelId());
        map.put("openId", r.getOpenId());
        map.put("openToken", r.getOpenToken());
        map.put("appVersion", r.getAppVersion());
        map.put("reunionSdkVersion", r.getReunionSdkVersion());
        map.put("channelSdkVersion", r.getChannelSdkVersion());
        map.put("timestamp", r.getTimestamp());
        map.put("pckName", r.getPckName());
        map.put("pckSignature", r.getPckSignature());
        for (String key : signedKeys) {
            if (funcMsg.has(key)) map.put(key, funcMsg.get(key));
        }
        StringBuilder text = new StringBuilder();
        for (Object value : map.values()) text.append(value);
        text.append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handleReport(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        EventMsg.ProtoEventMsg event;
        try {
            byte[] body = BackendServer.readBody(exchange);
            try {
                body = inflate(body);
            } catch (DataFormatException notCompressed) {
                // the client posts the raw message when its compression failed
            }
            event = EventMsg.ProtoEventMsg.parseFrom(body);
        } catch (Exception e) {
            BackendServer.send(exchange, 400, "text/plain", ("bad event: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!event.getEventName().equals(query.get("eventName"))) {
            BackendServer.send(exchange, 400, "text/plain", "eventName differs from the query".getBytes(StandardCharsets.UTF_8));
            return;
        }
        events.add(event);
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", "{\"ret\":1000,\"msg\":\"\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject reply(int ret, String msg, JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject().put("ret", ret).put("msg", msg);
        if (data != null) reply.put("data", data);
        return reply;
    }

    static byte[] inflate(byte[] body) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new DataFormatException("truncated zlib body");
            out.write(buf, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }
}

// Stand-in for the analytics back end that com.evlato.sdk talks to, which can't be had: the
// handle-msg server of LogicHelper (zlib + RequestProto.ProtoClientMsg carrying a JSON funcMsg,
// MD5-signed with the client sign key) answering in {ret,msg,data} form, and the event upload that
// network/http/HttpUtil posts (zlib bytes, appId and eventName in the query). It keeps in memory
// what the back end is configured with (MSA certificates per app, the events each media wants
// called back: from the start the app's certificate and the pay event for its media) and what the
// clients sent.
package standin;

import com.evlato.sdk.core.logic.proto.RequestProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decodes each handle request (inflated only when X-Reunion-Content-Encoding is bodyzlib), parses
 * it and records it before the sign is checked, so even requests refused with 2001 appear in
 * requests(). Only message types 1, 314 and 316 get data; any other type gets 2002. Event uploads
 * must be POSTs with appId and eventName in the query, and their body is always inflated.
 * Undecodable input gets HTTP 400 rather than a {ret,msg} reply. requests() and uploads() return
 * copies of what has been recorded so far.
 */
public final class EvlatoBackend {
    /** requestPath and api of assets/sdk.config.json. */
    public static final String HANDLE_PATH = "/orion/handle";
    public static final String EVENT_PATH = "/orion/event";
    /** The clientSignKey of assets/sdk.config.json. */
    public static final String SIGN_KEY = "standin-orion-sign-key";

    public static final int SUCCESS = 1000;
    public static final int SIGN_ERROR = 2001;
    public static final int UNKNOWN_MSG_TYPE = 2002;

    /** The app's appId (reunion_config.json) and its MSA certificate, made for its package with
     *  `openssl req -x509 -newkey ec -pkeyopt ec_paramgen_curve:prime256v1 -nodes -subj /CN=com.lorretec.ddxy -days 36500`. */
    static final String APP_ID = "10001";
    static final String APP_CERTIFICATE = "" +
            "-----BEGIN CERTIFICATE-----\n" +
            "MIIBkDCCATWgAwIBAgIUdQYwWHOksyvUbUl2cab5X/Q+aLYwCgYIKoZIzj0EAwIw\n" +
            "HDEaMBgGA1UEAwwRY29tLmxvcnJldGVjLmRkeHkwIBcNMjYxMjE3MDk0NDExWhgP\n" +
            "MjEyNjExMjMwOTQ0MTFaMBwxGjAYBgNVBAMMEWNvbS5sb3JyZXRlYy5kZHh5MFkw\n" +
            "EwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEOG9xAgn14X6o4eG1VCvFtVGcnpK1tKgm\n" +
            "u6PCBCFJGZ5M+Q9/bPRc3KgKi3Ura274HrCM2i3ducnGlFbEFSQINaNTMFEwHQYD\n" +
            "VR0OBBYEFPV3gKfbBhQXSRIX+QOcahf0mWSvMB8GA1UdIwQYMBaAFPV3gKfbBhQX\n" +
            "SRIX+QOcahf0mWSvMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIh\n" +
            "ALSTFTpA2FrKt/2NJEQhHzLI29W0FRZ+p1ya3qejXQICAiEAvv1wXCLenjwGsrcB\n" +
            "ZL6nTdBEUYGnw5lJgA+msfOrZfg=\n" +
            "-----END CERTIFICATE-----\n";

    private static final Map<String, String> oaidCertificates = new ConcurrentHashMap<>(Map.of(APP_ID, APP_CERTIFICATE));
    /** The media of ad_config.json (1) wants the pay event called back. */
    private static final Map<Integer, Set<String>> mediaCallbackEvents = new ConcurrentHashMap<>(
            Map.of(1, Set.of("#infullSuccess")));
    private static final List<RequestProto.ProtoClientMsg> requests = new CopyOnWriteArrayList<>();
    private static final List<Upload> uploads = new CopyOnWriteArrayList<>();

    /** One uploaded event: the query values and the inflated body. */
    public static final class Upload {
        public final String appId;
        public final String eventName;
        public final byte[] body;

        Upload(String appId, String eventName, byte[] body) {
            this.appId = appId;
            this.eventName = eventName;
            this.body = body;
        }
    }

    private EvlatoBackend() {
    }

    static void install(HttpServer server) {
        server.createContext(HANDLE_PATH, EvlatoBackend::handleMsg);
        server.createContext(EVENT_PATH, EvlatoBackend::uploadEvent);
    }

    /** The MSA certificate (PEM) the server hands to this app in its config. */
    public static void setOaidCertificate(String appId, String pem) {
        oaidCertificates.put(appId, pem);
    }

    /** The event names the media wants to be called back with (message types 314 and 316). */
    public static void setMediaCallbackEvents(int mediaId, String... eventNames) {
        mediaCallbackEvents.put(mediaId, new HashSet<>(Arrays.asList(eventNames)));
    }

    public static List<RequestProto.ProtoClientMsg> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    public static List<Upload> uploads() {
        return Collections.unmodifiableList(new ArrayList<>(uploads));
    }

    private static void handleMsg(HttpExchange exchange) throws IOException {
        RequestProto.ProtoClientMsg msg;
        JSONObject funcMsg;
        try {
            byte[] body = BackendServer.readBody(exchange);
            if ("bodyzlib".equals(exchange.getRequestHeaders().getFirst("X-Reunion-Content-Encoding"))) {
                body = inflate(body);
            }
            msg = RequestProto.ProtoClientMsg.parseFrom(body);
            funcMsg = new JSONObject(msg.getFuncMsgString());
        } catch (IOException | DataFormatException | JSONException e) {
            BackendServer.send(exchange, 400, "text/plain", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        requests.add(msg);
        try {
            if (!sign(msg, funcMsg).equals(msg.getSign())) {
                reply(exchange, SIGN_ERROR, "sign error", null);
                return;
            }
            switch (msg.getMsgType()) {
                case 1:
                    reply(exchange, SUCCESS, "", new JSONObject().put("oaidCertificateInfo",
                            oaidCertificates.getOrDefault(msg.getAppId(), "")));
                    break;
                case 314:
                    reply(exchange, SUCCESS, "", queryMediaCallback(funcMsg));
                    break;
                case 316:
                    reply(exchange, SUCCESS, "", queryTransCallback(funcMsg));
                    break;
                default:
                    reply(exchange, UNKNOWN_MSG_TYPE, "unknown msgType " + msg.getMsgType(), null);
            }
        } catch (JSONException e) {
            BackendServer.send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The client's sign: the values in key order, then the sign key, MD5 as lower-case hex. */
    private static String sign(RequestProto.ProtoClientMsg msg, JSONObject funcMsg) {
        Map<String, Object> map = new TreeMap<>();
        map.put("msgType", msg.getMsgType());
        map.put("appId", msg.getAppId());
        map.put("appVersion", msg.getAppVersion());
        map.put("adSdkVersion", msg.getAdSdkVersion());
        map.put("channelId", msg.getChannelId());
        map.put("pckName", msg.getPckName());
        map.put("sandboxFlag", msg.getSandboxFlag());
        map.put("timestamp", msg.getTimestamp());
        for (Iterator<String> keys = funcMsg.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, funcMsg.opt(key));
        }
        StringBuilder text = new StringBuilder();
        for (Object value : map.values()) {
            if (value != null && value != JSONObject.NULL) {
                text.append(value);
            }
        }
        text.append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean wanted(int mediaId, String eventName) {
        Set<String> names = mediaCallbackEvents.get(mediaId);
        return names != null && names.contains(eventName);
    }

    /** 314: call back the queried event, with its amount, when the media wants it. */
    private static JSONObject queryMediaCallback(JSONObject funcMsg) throws JSONException {
        String eventName = funcMsg.optString("eventName");
        boolean callback = wanted(funcMsg.optInt("mediaId"), eventName);
        JSONArray list = new JSONArray();
        if (callback) {
            list.put(new JSONObject().put("eventName", eventName).put("purchaseAmount", funcMsg.optInt("purchaseAmount")));
        }
        return new JSONObject().put("ifCallback", callback).put("callbackEventList", list);
    }

    /** 316: hand the reported trans event back for the media when the package's media wants it. */
    private static JSONObject queryTransCallback(JSONObject funcMsg) throws JSONException {
        String eventName = funcMsg.optString("eventName");
        JSONArray list = new JSONArray();
        if (wanted(funcMsg.optInt("packageMediaId"), eventName)) {
            JSONObject event;
            try {
                event = new JSONObject(funcMsg.optString("event", "{}"));
            } catch (JSONException e) {
                event = new JSONObject();
            }
            list.put(new JSONObject()
                    .put("callbackEventName", eventName)
                    .put("callbackEvent", event)
                    .put("callbackEventId", UUID.randomUUID().toString())
                    .put("eventUniqueId", funcMsg.optString("eventLogId") + "_" + funcMsg.optInt("eventLogRn"))
                    .put("callbackChannel", String.valueOf(funcMsg.optInt("transSourceChannelId"))));
        }
        return new JSONObject().put("callbackEvents", list);
    }

    private static void uploadEvent(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (!"POST".equals(exchange.getRequestMethod()) || query.get("appId") == null || query.get("eventName") == null) {
            BackendServer.send(exchange, 400, "text/plain", "POST with appId and eventName expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body;
        try {
            body = inflate(BackendServer.readBody(exchange));
        } catch (DataFormatException e) {
            BackendServer.send(exchange, 400, "text/plain", "body is not zlib data".getBytes(StandardCharsets.UTF_8));
            return;
        }
        uploads.add(new Upload(query.get("appId"), query.get("eventName"), body));
        try {
            reply(exchange, SUCCESS, "", new JSONObject());
        } catch (JSONException e) {
            BackendServer.send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] inflate(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated zlib data");
                }
                out.write(buf, 0, n);
            }
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int ret, String msg, JSONObject data) throws IOException, JSONException {
        JSONObject json = new JSONObject().put("ret", ret).put("msg", msg);
        if (data != null) {
            json.put("data", data);
        }
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}

// Stand-in for the parts of the game's back end the remaining SDK jobs use, which can't be had:
// reunion message 305 (the package's newest download address, for the store update) and the JSON
// endpoints of the cloud save, the user's props and the gift codes (clientKeyInfo's paths, signed
// with its signKey: md5 of the values in key order, then the key), the newest package's bytes at
// that address, and publisher messages 295/296 (is a TapTap account free, bind it). The state the
// server keeps for these jobs lives here: the saves and props per openId, the gift codes not yet
// used and the TapTap accounts bound to game accounts.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MoreMessages {
    /** The newest package's download address that 305 answers; blank when the package has none. */
    public static volatile String newestPckAddress = BackendServer.URL + "/download/newest.apk";

    static final String SIGN_KEY = "standin-client-sign-key";
    /** Cloud saves by openId, then showName: {showName, gameProgress, descInfo, files: {name: text}}. */
    public static final Map<String, Map<String, JSONObject>> saves = new ConcurrentHashMap<>();
    /** Props by openId: propId to count. */
    public static final Map<String, Map<String, Integer>> props = new ConcurrentHashMap<>();
    /** Gift codes not yet used: code to {propId: count}. */
    public static final Map<String, Map<String, Integer>> giftCodes = new ConcurrentHashMap<>();

    /** TapTap accounts bound to a game account: the Tap auth data as the client sends it, to the openId. */
    public static final Map<String, String> tapBindings = new ConcurrentHashMap<>();
    /** The newest package served at /download/newest.apk: a zip, as an APK is. */
    public static final byte[] NEWEST_APK = newestApk();

    private MoreMessages() {
    }

    private static byte[] newestApk() {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[64 * 1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static void install(HttpServer server) {
        for (String prefix : new String[]{"", "/back"}) {
            server.createContext(prefix + "/papi/v1/cloud/", MoreMessages::handleClient);
            server.createContext(prefix + "/papi/v1/props/get", MoreMessages::handleClient);
            server.createContext(prefix + "/papi/v1/code/exchange", MoreMessages::handleClient);
        }
        server.createContext("/download/newest.apk", exchange -> BackendServer.send(exchange, 200,
                "application/vnd.android.package-archive", NEWEST_APK));
    }

    private static void handleClient(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/back", "");
            byte[] body = BackendServer.readBody(exchange);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> files = new LinkedHashMap<>();
            JSONObject req = new JSONObject(type != null && type.startsWith("multipart/form-data")
                    ? multipart(body, type.substring(type.indexOf("boundary=") + 9), files)
                    : new String(body, StandardCharsets.UTF_8));
            reply.put("ret", 1000).put("msg", "").put("data", clientAnswer(path, req, files));
        } catch (BackendServer.Refusal refusal) {
            reply = new JSONObject(Map.of("ret", refusal.ret, "msg", refusal.getMessage()));
        } catch (JSONException | RuntimeException e) {
            BackendServer.send(exchange, 400, "text/plain", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object clientAnswer(String path, JSONObject req, Map<String, String> files) throws JSONException {
        Map<String, Object> signed = new TreeMap<>();
        for (Iterator<String> keys = req.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!"sign".equals(key) && !"sandboxFlag".equals(key)) signed.put(key, req.get(key));
        }
        StringBuilder text = new StringBuilder();
        for (Object value : signed.values()) text.append(value);
        if (!OrionBackend.md5(text + SIGN_KEY).equalsIgnoreCase(req.optString("sign"))) {
            throw new BackendServer.Refusal(1003, "sign error");
        }
        String openId = req.getString("openId");
        Map<String, JSONObject> mine = saves.computeIfAbsent(openId, k -> new ConcurrentHashMap<>());
        switch (path) {
            case "/papi/v1/cloud/get":
                JSONArray list = new JSONArray();
                for (JSONObject save : mine.values()) {
                    if (req.optString("showName").isEmpty() || req.optString("showName").equals(save.getString("showName"))) {
                        list.put(save);
                    }
                }
                return list;
            case "/papi/v1/cloud/save":
                JSONObject save = new JSONObject().put("showName", req.getString("showName"))
                        .put("gameProgress", req.optInt("gameProgress")).put("descInfo", req.optString("descInfo"))
                        .put("files", new JSONObject(files));
                mine.put(req.getString("showName"), save);
                return JSONObject.NULL;
            case "/papi/v1/cloud/delete":
                if (mine.remove(req.getString("showName")) == null) throw new BackendServer.Refusal(4004, "no such save");
                return JSONObject.NULL;
            case "/papi/v1/props/get":
                return new JSONObject(props.getOrDefault(openId, Map.of()));
            case "/papi/v1/code/exchange":
                Map<String, Integer> gift = giftCodes.remove(req.getString("codeValue"));
                if (gift == null) throw new BackendServer.Refusal(4005, "invalid or used code");
                Map<String, Integer> own = props.computeIfAbsent(openId, k -> new ConcurrentHashMap<>());
                gift.forEach((propId, count) -> own.merge(propId, count, Integer::sum));
                return new JSONObject(gift);
            default:
                throw new BackendServer.Refusal(1002, "unknown path " + path);
        }
    }

    /** The form fields of a multipart body as JSON text of the field "cloudInfo"; file parts go to files. */
    private static String multipart(byte[] body, String boundary, Map<String, String> files) {
        String cloudInfo = "{}";
        for (String part : new String(body, StandardCharsets.UTF_8).split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String header = part.substring(0, head);
            String value = part.substring(head + 4, part.length() - 2);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(header);
            if (file.find()) {
                files.put(file.group(1), value);
            } else if (header.contains("name=\"cloudInfo\"")) {
                cloudInfo = value;
            }
        }
        return cloudInfo;
    }

    /** The data of the reply to a publisher message of this file, or null for another type. */
    static JSONObject publisherAnswer(int msgType, JSONObject funcMsg) throws JSONException {
        switch (msgType) {
            case 295:
                String owner = tapBindings.get(funcMsg.getString("tapUserId"));
                return new JSONObject().put("bindTapFlag", owner == null || owner.equals(funcMsg.getString("$openId")) ? 0 : 1);
            case 296:
                tapBindings.put(funcMsg.getString("tapUserId"), funcMsg.getString("$openId"));
                return new JSONObject();
            default:
                return null;
        }
    }

    /** The funcMsg keys the reunion types of this file sign. */
    static void signedKeys(Map<Integer, String[]> signedKeys) {
        signedKeys.put(305, new String[]{"apcId"});
    }

    /** The data of the reply to a reunion message of this file, or null for another type. */
    static JSONObject answer(int msgType, JSONObject funcMsg) throws JSONException {
        switch (msgType) {
            case 305:
                return new JSONObject().put("apcId", funcMsg.optInt("apcId")).put("subChannelId", "")
                        .put("newestPckAddress", newestPckAddress);
            default:
                return null;
        }
    }
}

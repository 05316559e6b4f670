// Stand-in for the analytics back end's own parts that com.evlato.orion talks to, which can't be had:
// the server-time endpoint (JSON, MD5-signed with the client's sign key) and the media-callback web
// socket. The socket lives on the analytics domain itself (the client turns http://host:port into
// ws://host:port/connect), so the domain the config asset names is a front on ORION_PORT that hands
// each connection on by its first request: a web-socket upgrade to Java-WebSocket's server on
// WS_PORT, anything else to the HTTP server of BackendServer. The socket server holds the callbacks
// the back end keeps for the media, answers a pull (msgType 1) with those not yet reported, and keeps
// the client's acks (2 result, 4 stored) and heartbeats (3).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class OrionBackend {
    /** The analytics domain of assets/sdk.config.json: http://127.0.0.1:ORION_PORT. */
    public static final int ORION_PORT = 18090;
    /** Java-WebSocket's server, reached through the front as ws://127.0.0.1:ORION_PORT/connect. */
    public static final int WS_PORT = 18091;
    public static final String SERVER_TIME_PATH = "/api/data/common/serverTime";
    /** The keys the client signs with (ServerTimeManager, MyWebSocketClient). */
    public static final String TIME_SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String SOCKET_SECRET_KEY = "YOUR_SECRET_KEY";

    public static final int SUCCESS = 1000;
    public static final int SIGN_ERROR = 2001;

    /** The handshake headers the client signs. */
    private static final List<String> SIGNED_HEADERS = Arrays.asList("timestamp", "deviceId", "oaid", "mac",
            "androidId", "clientId", "version", "appId", "packageName", "sdkVersion", "channelId", "subChannelId",
            "adSdkVersion", "platformType", "gameType");

    private static volatile long clockShift;
    private static final AtomicInteger nextDataId = new AtomicInteger(1);
    /** dataId -> callback event, in the form the pull answers with; removed once reported as SUCCESS. */
    private static final Map<Integer, JSONObject> held = new ConcurrentHashMap<>();
    private static final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> handshakes = new CopyOnWriteArrayList<>();
    private static final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    private OrionBackend() {
    }

    static void install(HttpServer server) {
        server.createContext(SERVER_TIME_PATH, OrionBackend::serverTime);
        SocketServer socketServer = new SocketServer();
        socketServer.setReuseAddr(true);
        socketServer.setDaemon(true);
        socketServer.start();
        startFront();
    }

    /** Moves the server's clock by this many milliseconds against the real one. */
    public static void setClockShift(long millis) {
        clockShift = millis;
    }

    /** Holds a callback for the media until a client reports it done; returns its dataId. */
    public static int holdCallback(int mediaId, String callbackEventName, String callbackContext, String channel) {
        int dataId = nextDataId.getAndIncrement();
        try {
            held.put(dataId, new JSONObject()
                    .put("dataId", dataId)
                    .put("callbackEventId", UUID.randomUUID().toString())
                    .put("mediaId", mediaId)
                    .put("callbackEventName", callbackEventName)
                    .put("callbackContext", callbackContext)
                    .put("callbackChannel", channel));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return dataId;
    }

    /** The callbacks still held (not yet reported SUCCESS). */
    public static List<Integer> heldDataIds() {
        List<Integer> ids = new ArrayList<>(held.keySet());
        Collections.sort(ids);
        return ids;
    }

    /** Every message the clients sent over the socket, in arrival order. */
    public static List<JSONObject> received() {
        return new ArrayList<>(received);
    }

    /** The signed headers of every accepted socket handshake. */
    public static List<Map<String, String>> handshakes() {
        return new ArrayList<>(handshakes);
    }

    /** Closes every open socket from the server side. */
    public static void dropSockets() {
        for (WebSocket socket : sockets) {
            socket.close(CloseFrame.GOING_AWAY, "server going away");
        }
    }

    private static long now() {
        return Instant.now().toEpochMilli() + clockShift;
    }

    private static void serverTime(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(new String(BackendServer.readBody(exchange), StandardCharsets.UTF_8));
            String appId = request.optString("appId");
            String sign = md5(appId + request.optLong("timestamp") + TIME_SIGN_KEY);
            JSONObject reply = new JSONObject();
            if (!sign.equalsIgnoreCase(request.optString("sign"))) {
                reply.put("ret", SIGN_ERROR).put("msg", "sign error");
            } else {
                reply.put("ret", SUCCESS).put("msg", "").put("data", new JSONObject().put("serverTime", now()));
            }
            BackendServer.send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            BackendServer.send(exchange, 400, "text/plain", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client's handshake sign: sorted keys as k=v joined by '&' (blank values left out), then the secret. */
    private static String socketSign(Map<String, String> headers) {
        List<String> keys = new ArrayList<>(headers.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String value = headers.get(keys.get(i));
            if (value == null || value.trim().isEmpty()) continue;
            if (i > 0) text.append("&");
            text.append(keys.get(i)).append("=").append(value);
        }
        text.append("&secretKey=").append(SOCKET_SECRET_KEY);
        return hex("SHA-256", text.toString());
    }

    private static final class SocketServer extends WebSocketServer {
        SocketServer() {
            super(new InetSocketAddress("127.0.0.1", WS_PORT));
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                ClientHandshake request) throws InvalidDataException {
            Map<String, String> headers = new TreeMap<>();
            for (String name : SIGNED_HEADERS) {
                headers.put(name, request.getFieldValue(name));
            }
            if (!socketSign(headers).equalsIgnoreCase(request.getFieldValue("sign"))) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "sign error");
            }
            handshakes.add(headers);
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            sockets.add(conn);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            sockets.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JSONObject msg;
            try {
                msg = new JSONObject(message);
            } catch (JSONException e) {
                conn.send("{\"code\":400,\"message\":\"not json\",\"msgType\":0}");
                return;
            }
            received.add(msg);
            int msgType = msg.optInt("msgType");
            if (msgType == 1) {
                conn.send(pull());
            } else if (msgType == 2 && "SUCCESS".equals(msg.optString("eventReportResult"))) {
                held.remove(msg.optInt("dataId"));
            }
        }

        /** Answers a pull with every held callback. */
        private String pull() {
            JSONArray data = new JSONArray();
            JSONArray dataIds = new JSONArray();
            for (int dataId : heldDataIds()) {
                JSONObject event = held.get(dataId);
                if (event != null) {
                    data.put(event);
                    dataIds.put(dataId);
                }
            }
            try {
                return new JSONObject().put("code", 0).put("message", "").put("msgType", 1)
                        .put("requestId", UUID.randomUUID().toString()).put("data", data)
                        .put("responseExtra", new JSONObject().put("dataIds", dataIds)).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.err.println("stand-in socket: " + ex);
        }

        @Override
        public void onStart() {
        }
    }

    /** The analytics domain: hands each connection on by its request head. */
    private static void startFront() {
        ServerSocket front;
        try {
            front = new ServerSocket(ORION_PORT, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: port " + ORION_PORT + " is taken", e);
        }
        daemon(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    daemon(() -> handOn(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void handOn(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            int port = text.contains("\nupgrade: websocket") ? WS_PORT : BackendServer.PORT;
            Socket target = new Socket("127.0.0.1", port);
            target.getOutputStream().write(head.toByteArray());
            daemon(() -> pipe(target, client));
            pipe(client, target);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side went away
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-orion");
        t.setDaemon(true);
        t.start();
    }
}

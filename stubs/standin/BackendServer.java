// Stand-in for the game's back end (the publisher's business API, the event upload and the other
// servers the SDK layers call), which can't be had: one HTTP server on 127.0.0.1:PORT, the port the
// config assets name. Each part of the back end is a handler installed in start(); it decodes the
// requests as the client encodes them and keeps in memory what they create.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int PORT = 18089;
    public static final String URL = "http://127.0.0.1:" + PORT;
    private static HttpServer server;

    private BackendServer() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: port " + PORT + " is taken", e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        // Each part of the back end installs its handlers here.
        EvlatoBackend.install(server);
        ReunionBackend.install(server);
        PublisherBackend.install(server);
        OrionBackend.install(server);
        MoreMessages.install(server);
        server.start();
    }

    /** Thrown by a handler to refuse a request: the reply carries ret (not 1000) and msg. */
    public static class Refusal extends RuntimeException {
        public final int ret;

        public Refusal(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    public static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

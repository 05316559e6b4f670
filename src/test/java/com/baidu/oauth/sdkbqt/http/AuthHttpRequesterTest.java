/*
 * Tests AuthHttpRequester against a local HttpServer under Robolectric. It covers the get, post
 * and sendRequest calls with their callback order, and the -206 and -203 failures raised with no
 * context or no network before any request is sent. It also covers one retry of a failed POST but
 * none for a GET 304, and the codes reportError picks. Each Rec lists its callbacks as strings, so
 * whole sequences are compared at once.
 */
package com.baidu.oauth.sdkbqt.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.baidu.oauth.sdkbqt.auth.BdOauthSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuthHttpRequesterTest {
    private HttpServer server;
    private String url;
    /**
     * Filled on the server's handler thread and read by the test thread, hence synchronized.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    /** Records the callbacks as strings, in order. */
    static class Rec extends RequestCallback {
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        public void onStart() { events.add("start"); }
        public void onSuccess(int status, String body, HashMap<String, String> headers) { events.add(status + " " + body); }
        /**
         * Keeps only the code, so assertions compare error codes and not messages.
         */
        public void onFailure(Throwable t, int errCode, String msg) { events.add("fail " + errCode); }
        public void onFinish() { events.add("finish"); }
    }

    @Before
    public void setUp() throws IOException {
        // /ok echoes the method, the cookie and the form parameters; any other path answers with its number as status.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            hits.add(path);
            String form = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
                    : new String(BackendServer.readBody(ex), StandardCharsets.UTF_8);
            // "/500" answers 500 and "/304" answers 304; a path that is neither "/ok" nor a number
            // makes parseInt throw inside the handler.
            int status = "/ok".equals(path) ? 200 : Integer.parseInt(path.substring(1));
            String body = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Cookie") + " " + form;
            // A 304 reply goes out with an empty body.
            BackendServer.send(ex, status, "text/plain", status == 304 ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Requests need an initialized context; without one they fail with -206, as the second
        // test shows.
        BdOauthSdk.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without a grace delay.
        server.stop(0);
    }

    /** Idles the main looper until the callback has seen "finish" n times. */
    private static void await(Rec rec, int n) throws InterruptedException {
        // Each pass runs the tasks queued on the main looper and then sleeps, for at most 1000
        // passes of 10 ms, about 10 s. A timeout returns quietly and leaves the failure to the
        // assertions that follow.
        for (int i = 0; i < 1000 && Collections.frequency(rec.events, "finish") < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getPostAndSendRequestReachTheServerAndHandTheBodyBack() throws Exception {
        RequestParams params = new RequestParams();
        // The space is form-encoded, so the server sees q=a+b.
        params.put("q", "a b");
        List<HttpCookie> cookies = Collections.singletonList(new HttpCookie("sid", "7"));
        Rec get = new Rec(), post = new Rec(), send = new Rec();
        AuthHttpRequester requester = new AuthHttpRequester();
        // The cookie arrives as the header "sid=7"; GET carries the parameters in the query and
        // POST in the body, and both echoes read the same.
        requester.get(url + "/ok", params, cookies, "ua", get);
        requester.post(url + "/ok", params, cookies, "ua", post);
        // With no cookies passed the Cookie header is absent, so the echo shows null, and the
        // method used is GET.
        requester.sendRequest(url + "/ok", null, params, null, null, 0, send);
        await(get, 1);
        await(post, 1);
        await(send, 1);
        assertEquals(List.of("start", "200 GET sid=7 q=a+b", "finish"), get.events);
        assertEquals(List.of("start", "200 POST sid=7 q=a+b", "finish"), post.events);
        assertEquals(List.of("start", "200 GET null q=a+b", "finish"), send.events);
    }

    @Test
    public void noContextGives206AndOfflineGives203WithoutARequest() {
        BdOauthSdk.init(null);
        Rec noContext = new Rec();
        new AuthHttpRequester().get(url + "/ok", noContext);
        // Asserted without awaiting: both of these failures are reported synchronously on the
        // calling thread.
        assertEquals(List.of("start", "fail -206", "finish"), noContext.events);

        BdOauthSdk.init(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Rec offline = new Rec();
        new AuthHttpRequester().post(url + "/ok", null, offline);
        assertEquals(List.of("start", "fail -203", "finish"), offline.events);
        // Neither call reached the server.
        assertTrue(hits.isEmpty());
    }

    @Test
    public void aFailedRequestIsRetriedOnceButAGet304IsNot() throws Exception {
        Rec post = new Rec();
        new AuthHttpRequester().post(url + "/500", null, post);
        await(post, 2);
        List<String> events = new ArrayList<>(post.events);
        Collections.sort(events); // the first try's finish and the retry's replies come from two threads
        // Two attempts give two start and finish pairs, but only one -201 failure reaches the
        // callback.
        assertEquals(List.of("fail -201", "finish", "finish", "start", "start"), events);
        assertEquals(List.of("/500", "/500"), hits);

        hits.clear();
        Rec get = new Rec();
        new AuthHttpRequester().get(url + "/304", get);
        await(get, 1);
        // A 304 is a failure with code -201 and is not retried, as the single hit shows.
        assertEquals(List.of("start", "fail -201", "finish"), get.events);
        assertEquals(List.of("/304"), hits);
    }

    @Test
    public void sslPeerErrorIs203AndAnyOtherError201() {
        Rec rec = new Rec();
        AuthHttpRequester requester = new AuthHttpRequester();
        // reportError is called directly, so the callbacks arrive at once without a server.
        requester.reportError(rec, new SSLPeerUnverifiedException("peer"), "peer");
        requester.reportError(rec, new IOException("io"), "io");
        assertEquals(List.of("fail -203", "fail -201"), rec.events);
    }
}

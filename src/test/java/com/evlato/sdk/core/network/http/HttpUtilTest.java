/*
 * Checks the Zlib compressor and HttpUtil.post against the local backend. post turns the callback
 * into "ok:<body>" or "fail:<code>" and reads it as soon as HttpUtil.post returns. These
 * assertions therefore need the callback to have run before post returns.
 */
package com.evlato.sdk.core.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evlato.sdk.core.compress.CompressFactory;
import com.evlato.sdk.core.compress.ICompress;
import com.evlato.sdk.core.network.http.params.HttpParam;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.BackendServer;
import standin.EvlatoBackend;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    /** The callback's result as text: "ok:<body>" or "fail:<code>". */
    private static String post(String url, byte[] body, List<HttpParam> params) {
        String[] result = {null};
        HttpUtil.post(url, body, new HttpResponseCallback() {
            @Override
            public void onSuccess(String response) {
                result[0] = "ok:" + response;
            }

            @Override
            public void onFailure(int errCode) {
                result[0] = "fail:" + errCode;
            }
        }, params);
        return result[0];
    }

    @Test
    public void zlibRoundTrip() throws IOException {
        ICompress zlib = CompressFactory.createCompressor(CompressAlgorithm.Zlib);
        byte[] data = "event payload event payload event payload".getBytes();
        byte[] packed = zlib.compress(data);
        // 0x78 is the first byte of a zlib stream using deflate with a 32 KB window, so the output
        // carries the zlib header rather than being raw deflate.
        assertEquals(0x78, packed[0] & 0xFF);
        assertArrayEquals(data, zlib.decompress(packed));
    }

    @Test
    public void eventUploadSucceedsOnlyOn200() throws IOException {
        BackendServer.start();
        String url = BackendServer.URL + EvlatoBackend.EVENT_PATH;
        // The body is sent zlib-compressed, yet upload.body equals the uncompressed bytes, so the
        // backend records what it unpacked.
        byte[] event = {10, 3, 'a', 'b', 'c'};
        byte[] body = CompressFactory.createCompressor(CompressAlgorithm.Zlib).compress(event);

        String ok = post(url, body, Arrays.asList(new HttpParam("appId", "app-1"), new HttpParam("eventName", "#login")));
        assertEquals("ok:{\"ret\":1000,\"msg\":\"\",\"data\":{}}", ok);
        EvlatoBackend.Upload upload = EvlatoBackend.uploads().get(EvlatoBackend.uploads().size() - 1);
        assertEquals("#login", upload.eventName);
        assertArrayEquals(event, upload.body);

        // Without the eventName parameter the backend answers 400, which arrives as that code.
        // Port 1 refuses the connection, so there is no HTTP status and the callback gets -1.
        assertEquals("fail:400", post(url, body, Collections.singletonList(new HttpParam("appId", "app-1"))));
        assertEquals("fail:-1", post("http://127.0.0.1:1/orion/event", body, null));
    }
}

/*
 * Estimates server time by pairing a base time with the SystemClock.elapsedRealtime reading taken
 * when that base was set. Construction seeds the base with the local wall clock.
 * fetchServerTimeAsync starts one background thread, which POSTs a signed JSON body to the
 * configured URL plus SERVER_TIME_PATH for up to three attempts. A positive serverTime rebases the
 * clock; if every attempt fails, the clock is rebased to local time instead. Because
 * elapsedRealtime is monotonic, later changes to the device clock do not shift the times
 * getRealEventTime computes.
 */
package com.evlato.orion.sdk.main;

import android.os.SystemClock;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.global.AppConfigData;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.Md5Util;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

public class ServerTimeManager {
    /**
     * Applied separately to connecting and to each read of the response.
     */
    private static final int TIMEOUT_MS = 3000;
    private static final String SERVER_TIME_PATH = "/api/data/common/serverTime";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final int MAX_RETRY_COUNT = 3;
    private static volatile ServerTimeManager instance;
    /**
     * Always written as a pair with baseElapsedRealtime inside synchronized updateBaseTime, and
     * read together in synchronized getRealEventTime, so a caller never sees one value from an old
     * base and one from a new base.
     */
    private volatile long baseServerTime;
    private volatile long baseElapsedRealtime;
    /**
     * Set under the instance lock by fetchServerTimeAsync and cleared when its thread ends, so at
     * most one fetch runs at a time.
     */
    private volatile boolean fetching;

    private ServerTimeManager() {
        updateBaseTime(System.currentTimeMillis(), false);
    }

    /**
     * The same millisecond value goes into both timestamp and sign, so the receiver can recompute
     * the signature. Sign is the MD5 of appId, then the decimal timestamp, then SIGN_KEY, all
     * concatenated. For example, appId "a1" and now 42 give the input "a142" followed by SIGN_KEY.
     */
    private String buildRequestBody() throws Exception {
        String appId = AppConfigData.getAppId();
        long now = System.currentTimeMillis();
        String sign = Md5Util.encrypt(appId + now + SIGN_KEY);
        JSONObject root = new JSONObject();
        root.put("appId", appId);
        root.put("timestamp", now);
        root.put("sign", sign);
        return root.toString();
    }

    /**
     * Runs on the background thread. Attempts follow each other with no delay, and a null, zero or
     * negative result counts as a failure. After three failures the base is reset to local time,
     * replacing any earlier server-based base.
     */
    private void fetchServerTime() {
        for (int i = 0; i < MAX_RETRY_COUNT; i++) {
            Long serverTime = requestServerTime();
            if (serverTime != null && serverTime > 0) {
                updateBaseTime(serverTime, true);
                LogHelper.debug(String.format(Locale.getDefault(), "fetch server time success: %d", serverTime));
                return;
            }
        }
        updateBaseTime(System.currentTimeMillis(), false);
        LogHelper.error("fetch server time failed, use local client time.");
    }

    public static ServerTimeManager getInstance() {
        if (instance == null) {
            synchronized (ServerTimeManager.class) {
                if (instance == null) {
                    instance = new ServerTimeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Lines are joined without separators, which drops newlines but keeps a JSON body parseable. A
     * null stream yields "", which makes the later JSON parse fail.
     */
    private String readString(InputStream inputStream) throws Exception {
        if (inputStream == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Returns null for an empty base URL, a status other than 200, a ret other than 1000, a
     * missing data object, or any exception. Returns 0 when data has no serverTime, and
     * fetchServerTime rejects 0.
     */
    private Long requestServerTime() {
        HttpURLConnection connection = null;
        try {
            String baseUrl = OrionConfig.getHandleMsgServerUrl();
            if (StringHelper.isRealEmpty(baseUrl)) {
                return null;
            }
            URL url = new URL(baseUrl + SERVER_TIME_PATH);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");

            String requestBody = buildRequestBody();
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(requestBody);
            writer.flush();
            writer.close();
            outputStream.close();

            int responseCode = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream for codes of 400 and above, so those
            // bodies are read from the error stream, only so they can be logged.
            InputStream responseStream = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            String responseText = readString(responseStream);
            // Any non-200 status, including other 2xx or 3xx codes, fails this attempt.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                LogHelper.error(String.format(Locale.getDefault(), "fetch server time failed, code: %d, response: %s",
                        responseCode, responseText));
                return null;
            }
            JSONObject responseJson = new JSONObject(responseText);
            int ret = responseJson.optInt("ret");
            // optInt returns 0 when ret is absent or not numeric, so such a response fails here
            // too.
            if (ret != 1000) {
                LogHelper.error(String.format(Locale.getDefault(), "fetch server time ret error, response: %s", responseText));
                return null;
            }
            JSONObject data = responseJson.optJSONObject("data");
            if (data == null) {
                return null;
            }
            return data.optLong("serverTime", 0L);
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
            return null;
        } finally {
            // Runs on every exit path, including the early returns and exceptions.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Synchronized so the base time and its elapsedRealtime stamp change together.
     */
    private synchronized void updateBaseTime(long serverTime, boolean synced) {
        baseServerTime = serverTime;
        baseElapsedRealtime = SystemClock.elapsedRealtime();
    }

    /**
     * The check and the set happen under the lock, so concurrent callers cannot both start a
     * thread. A call made while a fetch is running returns immediately without waiting. The flag
     * is cleared in finally, so a later call can fetch again even if fetchServerTime throws.
     */
    public void fetchServerTimeAsync() {
        synchronized (this) {
            if (fetching) {
                return;
            }
            fetching = true;
        }
        Thread fetchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchServerTime();
                } finally {
                    fetching = false;
                }
            }
        }, "orion-server-time");
        fetchThread.start();
    }

    /**
     * For example, if the base is 5000 and was set at elapsedRealtime 100, then at elapsedRealtime
     * 350 this returns 5000 + 250 = 5250.
     */
    public synchronized long getRealEventTime() {
        long elapsed = SystemClock.elapsedRealtime() - baseElapsedRealtime;
        return baseServerTime + elapsed;
    }
}

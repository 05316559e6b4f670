/*
 * Streams an HTTP GET response into a file from a ThreadPool task and relays progress, success or
 * failure to a listener by posting each callback to the main looper's Handler. Only a 200 reply is
 * written, and the connection is disconnected on every exit path.
 */
package com.lanrelor.reunion.utils;

import android.os.Handler;
import android.os.Looper;

import com.lanrelor.reunion.core.listener.ReunionProcessListener;
import com.lanrelor.reunion.http3.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {
    /**
     * Shared by all downloads and created at class load, so it is bound to the main looper
     * whichever thread calls downloadFile.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Downloads url to destPath (GET) on the shared pool; progress in percent, success and failure
     * reach the listener on the main thread.
     */
    public static void downloadFile(String url, String destPath, ReunionProcessListener listener) {
        ThreadPool.execute2(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(60000);
                int code = connection.getResponseCode();
                // Any other status, including 206 or 304, is reported as a failure and nothing is
                // written.
                if (code != HttpURLConnection.HTTP_OK) {
                    String msg = "download failed, http code : " + code;
                    MAIN.post(() -> listener.onFailed(msg));
                    return;
                }
                long total = connection.getContentLengthLong();
                File dest = new File(destPath);
                File parent = dest.getParentFile();
                if (parent != null && !parent.exists()) {
                    // The result of mkdirs is not checked; if the directory is still missing,
                    // opening the FileOutputStream throws and the download ends in onFailed.
                    parent.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // With total 20000 bytes, the first 8192-byte read gives 8192 * 100 /
                        // 20000 = 40; an unknown length (-1) keeps every value at 0.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the value changes and never posts 100, so completion is
                        // signalled by onSuccess alone.
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            MAIN.post(() -> listener.onProcess(percent));
                        }
                    }
                }
                // Runs after try-with-resources has closed both streams, so the file is complete
                // when onSuccess arrives.
                MAIN.post(listener::onSuccess);
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
                // String.valueOf turns a null exception message into "null".
                String msg = String.valueOf(e.getMessage());
                MAIN.post(() -> listener.onFailed(msg));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}

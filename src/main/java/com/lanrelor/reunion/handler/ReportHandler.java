/*
 * Posts one event at a time to the report server on this handler's looper: a what-1 message
 * carries an EventData, which reportEvent serializes, zlib-compresses and posts with appId and
 * eventName as URL parameters. A success deletes the event's saved file and marks the server ok. A
 * failure raises the event's fail count, rewrites its file and queues it in EventCache for the
 * periodic upload, until the count passes five.
 */
package com.lanrelor.reunion.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.s.EventCache;
import com.lanrelor.reunion.headers.NameValuePair;
import com.lanrelor.reunion.http.HttpCallback2;
import com.lanrelor.reunion.http.HttpPoster;
import com.lanrelor.reunion.orion.compress.CompressFactory;
import com.lanrelor.reunion.orion.compress.ICompress;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.lanrelor.reunion.orion.events.EventData;
import com.lanrelor.reunion.storage.FileStore;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 处理发送数据消息.
 */
public class ReportHandler extends Handler {
    private final static ICompress compressor = CompressFactory.createCompressor(CompressAlgorithm.Zlib);

    public ReportHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            if (msg.obj == null) {
                ReunionLog.error("eventData is empty,processing completed.");
                return;
            }

            // Any what-1 message with a non-null obj must hold an EventData; this cast sits
            // outside the try below.
            EventData eventData = (EventData) msg.obj;

            try {
                // Errors while reading config or starting the report are logged and swallowed, so
                // the looper keeps processing later messages.
                ReportHandler.reportEvent(SDKConfig.getServerUrl(), AppInfoHelper.getAppInfo().getAppId(), eventData);
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            }

        } else {
            ReunionLog.error("message type is not support.");
        }
    }

    /**
     * saveEventFile and deleteEventFile must build the same "<logId>.oedat" name, so that a later
     * success or an abandoned retry removes the copy written on failure.
     */
    private static void deleteEventFile(EventData eventData) {
        FileStore.deleteFile(String.format(Locale.getDefault(), "%s.oedat", eventData.getLogId()));
    }


    private static void saveEventFile(EventData eventData) {
        FileStore.writeFile(String.format(Locale.getDefault(), "%s.oedat", eventData.getLogId()), eventData.generateEventMsg(), ReunionSDK.getActivityContext());
    }

    private static void reportEvent(String url, String appId, EventData eventData) {
        final EventData event = eventData;
        final String eventName = eventData.getEventName();

        List<NameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new NameValuePair("appId", appId));
        urlParams.add(new NameValuePair("eventName", eventName));

        ReunionLog.debug(String.format(Locale.getDefault(), "[report event: %s, retryCount: %d, eventInfo: %s]", eventName, eventData.getFailTimes(), eventData.toJsonObject()));

        // The flush time is stamped before serializing so the posted bytes carry it; each retry of
        // an event gets a fresh stamp.
        eventData.setLogFlushTime();
        byte[] b = eventData.generateEventMsg();
        try {
            // If compression throws, b still holds the uncompressed message, and that is what gets
            // posted.
            b = compressor.compress(b);
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
        }
        HttpPoster.post(SDKConfig.getReportUrl(url), b, new HttpCallback2() {
            @Override
            public void onSuccess(String response) {
                ReportHandler.deleteEventFile(event);
                SDKConfig.markServerOk(url);
                ReunionLog.debug(String.format(Locale.getDefault(), "[report event: %s succeed, server response: %s]", eventName, response));
            }

            @Override
            public void onFailure(int statusCode) {
                ReunionLog.error(String.format(Locale.getDefault(), "[report event: %s failed, server response code: %d]", eventName, statusCode));
                // Only status -1 notifies SDKConfig.onRequestFailed; other failure codes go
                // straight to the retry path.
                if (statusCode == -1) {
                    SDKConfig.onRequestFailed();
                }
                // The count is checked before it is raised: an event that fails with failTimes 5
                // is requeued with 6, and its next failure deletes its file and drops it.
                if (event.getFailTimes() > 5) {
                    ReportHandler.deleteEventFile(event);
                    ReunionLog.error("the cache file count is too much,processing completed.");
                    return;
                }
                event.setFailTimes(event.getFailTimes() + 1);
                event.setWeakNetworkType();
                // The fail count and the weak-network marker are set first, so the rewritten file
                // holds them too.
                ReportHandler.saveEventFile(event);
                EventCache eventCache = EventCache.getInstance();
                eventCache.addEvent(event);
            }
        }, urlParams);
    }
}

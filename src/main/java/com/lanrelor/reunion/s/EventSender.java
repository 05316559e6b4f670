/*
 * Runs two background HandlerThreads. One has a ReportHandler that takes send requests (what = 1,
 * with the EventData in obj). The other has a PeriodicUploadHandler that gets one delayed what = 2
 * message after 20 seconds. It also restores events saved on disk: loadCachedEvents decodes each
 * ".oedat" file under filesDir/gaia with parseEventData and queues it in EventCache. init must run
 * before sendEvent, since the handlers are null until then.
 */
package com.lanrelor.reunion.s;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.handler.PeriodicUploadHandler;
import com.lanrelor.reunion.handler.ReportHandler;
import com.lanrelor.reunion.model.AdInfo;
import com.lanrelor.reunion.model.CpInfo;
import com.lanrelor.reunion.model.DeviceInfo;
import com.lanrelor.reunion.model.PublishInfo;
import com.lanrelor.reunion.orion.events.EventData;
import com.evlato.orion.core.proto.EventMsg;
import com.lanrelor.reunion.storage.FileStore;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.File;

import org.json.JSONObject;

/**
 * 负责发送单条事件。
 * 负责读取本地保存的文件，并把事件添加到上报缓存队列。
 */
public class EventSender {
    /**
     * Set only in init; a second init call starts new threads and replaces these references.
     */
    private static HandlerThread sendThread;
    private static ReportHandler sendHandler;

    private static HandlerThread fileThread;
    private static PeriodicUploadHandler fileHandler;

    /**
     * Rebuilds an EventData from protobuf bytes, restoring the name, JSON payload, version, debug
     * flag, time, log ids, fail count and the ad, cp, publish and device blocks. It returns null
     * for null input or for any decode or JSON error.
     */
    public static EventData parseEventData(byte[] data) {
        if (data == null) {
            return null;
        }

        try {
            EventMsg.ProtoEventMsg eventMsg = EventMsg.ProtoEventMsg.parseFrom(data);
            if (eventMsg != null) {
                JSONObject event = null;
                String eventStr = eventMsg.getEvent();
                // A blank event string leaves the payload null instead of making the JSONObject
                // constructor throw.
                if (!StringHelper.isRealEmpty(eventStr)) {
                    event = new JSONObject(eventStr);
                }

                String eventName = eventMsg.getEventName();
                String orionVer = eventMsg.getOrionVer();
                int debug = eventMsg.getDebug();
                long eventTime = eventMsg.getEventTime();
                // The single stored time is wrapped in a one-element array because the constructor
                // takes a long array.
                EventData eventData =
                        new EventData(eventName, event, orionVer, debug, new long[]{eventTime}).setLogInfo(
                                eventMsg.getLogId(),
                                eventMsg.getLogSessionId(),
                                eventMsg.getLogRn()
                        );
                // The stored fail count is carried into the rebuilt event rather than reset to
                // zero.
                eventData.setFailTimes(eventMsg.getFailTimes());

                eventData.setEventAdData(AdInfo.fromProto(eventMsg.getAd()));
                eventData.setEventCpData(CpInfo.fromProto(eventMsg.getCp()));
                eventData.setEventPublishData(PublishInfo.fromProto(eventMsg.getPublish()));
                eventData.setEventDeviceData(DeviceInfo.fromProto(eventMsg.getDevice()));

                return eventData;
            }
        } catch (Exception e) {
            // After a failure the caller gets null and skips that file; the file itself is left on
            // disk.
            ReunionLog.printStackTrace(e);
        }

        return null;
    }

    /**
     * Each thread must be started before getLooper is called, since an unstarted HandlerThread has
     * no looper yet.
     */
    public static void init() {
        sendThread = new HandlerThread("OrionEventSendHandlerThread");
        sendThread.start();
        sendHandler = new ReportHandler(sendThread.getLooper());

        fileThread = new HandlerThread("ReadFileHandlerThread");
        fileThread.start();
        fileHandler = new PeriodicUploadHandler(fileThread.getLooper());

        // 20秒后通知文件线程开始处理。
        fileHandler.sendEmptyMessageDelayed(2, 20000);

        // Runs on the caller's thread, so every saved file is read before init returns.
        loadCachedEvents();
    }

    /**
     * Message.obtain reuses a pooled message, and the event object itself travels to the send
     * thread through obj.
     */
    public static void sendEvent(EventData eventData) {
        // 发送消息通知发送指定事件
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = eventData;
        sendHandler.sendMessage(msg);
    }

    /**
     * Loads persisted events into EventCache. With more than 1000 valid files, the cap drops the
     * earliest loaded events and deletes their files.
     */
    public static void loadCachedEvents() {
        final String fileExtension = ".oedat";

        Context context = ReunionSDK.getAppContext();
        File dir = context.getFilesDir();
        File dirGaia = new File(dir, "gaia");
        // A missing directory, for example before any event was saved, just ends the load.
        if (!dirGaia.isDirectory()) {
            ReunionLog.debug("filesDir is null or not a directory");
            return;
        }

        File[] childFiles = dirGaia.listFiles((filesDir, name) -> name.endsWith(fileExtension));
        // listFiles returns null on an I/O error as well as for a non-directory.
        if (childFiles == null) {
            ReunionLog.debug("childFiles is null");
            return;
        }

        for (File file : childFiles) {
            byte[] data = FileStore.readFile(file);
            EventData eventData = parseEventData(data);
            if (eventData != null) {
                EventCache.getInstance().addEvent(eventData);
            }
        }
    }
}

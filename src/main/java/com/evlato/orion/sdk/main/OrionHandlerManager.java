/*
 * Starts two background HandlerThreads, one for a handler that sends events and one for a handler
 * that reads files, then reloads saved ".oedat" event files into the shared OrionMsgQueue
 * singleton. init must run before sendOrionEventData, because that method posts to the handler
 * that init creates. init also needs OrionData's context to be available. Files in the root of the
 * files directory are scanned first and those in the "orion" subfolder second, so the root ones
 * queue first. Each file is read as bytes and rebuilt with OrionData.copyEventData, and it is
 * skipped when that returns null.
 */
package com.evlato.orion.sdk.main;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import com.evlato.orion.sdk.core.handler.OrionEventSendHandler;
import com.evlato.orion.sdk.core.handler.OrionReadFileHandler;
import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.sdk.core.cache.ContextFileCache;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.File;

public class OrionHandlerManager {
    private static final String eventSendHandlerThreadName   = "OrionEventSendHandlerThread";
    private static HandlerThread eventSendHandlerThread;

    private static final String readFileHandlerThreadName    = "ReadFileHandlerThread";
    private static HandlerThread readFileHandlerThread;

    //发送埋点数据的Handler
    private static OrionEventSendHandler orionEventSendHandler;

    //读取本地文件的Handler
    private static OrionReadFileHandler orionReadFileHandler;

    /**
     * Each handler is built only after its thread starts, because getLooper blocks until that
     * thread has prepared its looper. The read-file handler is then given message 2 with a 20 000
     * ms delay.
     */
    public static void init() {
        eventSendHandlerThread = new HandlerThread(eventSendHandlerThreadName);
        eventSendHandlerThread.start();
        orionEventSendHandler = new OrionEventSendHandler(eventSendHandlerThread.getLooper());

        readFileHandlerThread = new HandlerThread(readFileHandlerThreadName);
        readFileHandlerThread.start();
        orionReadFileHandler = new OrionReadFileHandler(readFileHandlerThread.getLooper());
        // 20秒后发送消息 2 给读取文件的Handler
        orionReadFileHandler.sendEmptyMessageDelayed(2,20*1000L);

        //扫描filesDir根目录下未发送的数据
        scanAndAddEventsOld();

        //扫描orion目录下未发送的数据
        scanAndAddEvents();

    }

    public static void scanAndAddEvents() {
        Context context = OrionData.getContext();
        File filesDir = context.getFilesDir();
        File orionDir = new File(filesDir, "orion");
        // isDirectory is false both when the folder is absent and when the path is a plain file,
        // so either case ends the scan and queues nothing.
        if (!orionDir.isDirectory()) {
            LogHelper.debug("filesDir is null or not a directory");
            return;
        }
        // 过滤出所有 .oedat 文件
        File[] childFiles = orionDir.listFiles((dir, name) -> name.endsWith(".oedat"));
        // listFiles returns null on an I/O error, and an empty array when no name ends in
        // ".oedat". Both cases end the scan.
        if (childFiles == null || childFiles.length == 0) {
            LogHelper.debug("childFiles is null");
            return;
        }
        // listFiles gives no ordering guarantee, so events from one folder may be queued in any
        // order.
        for (File file : childFiles) {
            byte[] bytes = ContextFileCache.readBytes(file, context);
            EventData data = OrionData.copyEventData(bytes);
            if (data == null) {
                continue;
            }
            // If the queue already holds 1000 events, addEvent drops the oldest one and deletes
            // its file before adding this one.
            OrionMsgQueue.getInstance().addEvent(data);
        }
    }

    private static void scanAndAddEventsOld() {
        File filesDir = OrionData.getContext().getFilesDir();
        // Same pass as scanAndAddEvents, but over the root of the files directory. It also guards
        // against getFilesDir returning null.
        if (filesDir == null || !filesDir.isDirectory()) {
            LogHelper.debug("scanAndAddEventsOld filesDir is null or not a directory");
            return;
        }
        // 过滤出所有 .oedat 文件
        File[] childFiles = filesDir.listFiles((dir, name) -> name.endsWith(".oedat"));
        if (childFiles == null || childFiles.length == 0) {
            LogHelper.debug("scanAndAddEventsOld childFiles is null");
            return;
        }
        for (File file : childFiles) {
            byte[] bytes = ContextFileCache.readBytes(file, OrionData.getContext());
            EventData data = OrionData.copyEventData(bytes);
            if (data == null) {
                continue;
            }
            OrionMsgQueue.getInstance().addEvent(data);
        }
    }

    /**
     * Wraps the event as what=1 with the event as obj and posts it to the send thread.
     * orionEventSendHandler stays null until init runs.
     */
    public static void sendOrionEventData(EventData data) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = data;
        orionEventSendHandler.sendMessage(msg);
    }

}

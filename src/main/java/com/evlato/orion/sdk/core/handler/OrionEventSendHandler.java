/*
 * Uploads analytics events on a Handler's looper thread and keeps each event's on-disk copy in
 * line with the result. A message with what 1 carries an EventData, which is sent to the current
 * server URL as a Zlib-compressed POST with appId and eventName params. On success the event's
 * cached ".oedat" file is deleted and that server's failure count is reset. On failure the event
 * is either dropped with its file, or its retry count is raised, its file rewritten and the event
 * put back on OrionMsgQueue. OrionReadFileHandler's one-minute drain then hands it back for
 * sending.
 */
package com.evlato.orion.sdk.core.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.data.global.AppConfigData;
import com.evlato.orion.sdk.main.OrionData;
import com.evlato.orion.sdk.main.OrionMsgQueue;
import com.evlato.sdk.core.cache.ContextFileCache;
import com.evlato.sdk.core.compress.CompressFactory;
import com.evlato.sdk.core.compress.ICompress;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.evlato.sdk.core.network.http.HttpResponseCallback;
import com.evlato.sdk.core.network.http.HttpUtil;
import com.evlato.sdk.core.network.http.params.HttpParam;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrionEventSendHandler extends Handler {
    /**
     * Static, so one Zlib compressor is shared by every instance of this handler.
     */
    private final static ICompress compress = CompressFactory.createCompressor(CompressAlgorithm.Zlib);

    /**
     * 构造函数通过looper初始化handler对象
     *
     * @param looper 处理事件工作线程
     */
    public OrionEventSendHandler(Looper looper) {
        super(looper);
    }

    private static void deleteFileToCache(EventData eventData) {
        // The name must match the pattern in updateEventDataToFiles, or the delete will miss the
        // file that was saved.
        String fileName = String.format(Locale.getDefault(), "%s.oedat", eventData.getLogId());
        ContextFileCache.delete(fileName);
    }

    private static void httpPost(String url, String appId, EventData eventData) {
        String eventName = eventData.getEventName();
        List<HttpParam> params = new ArrayList<HttpParam>();
        params.add(new HttpParam("appId", appId));
        params.add(new HttpParam("eventName", eventName));
        LogHelper.debug(String.format(Locale.getDefault(), "[report event: %s, retryCount: %d, eventInfo: %s]", eventName, eventData.getFailTimes(), eventData.toJsonObject()));
        // Set before generateEventMsg on every attempt, retries included, so each upload builds
        // its body afresh.
        eventData.setLogFlushTime();
        byte[] data = eventData.generateEventMsg();
        //压缩日志消息
        try {
            data = compress.compress(data);
        } catch (IOException e) {
            // If compression throws, the uncompressed bytes from generateEventMsg are posted
            // instead.
            LogHelper.printStackTrace(e);
        }
        HttpUtil.post(OrionConfig.formatRequestUrl(url), data, new HttpResponseCallback() {
            @Override
            public void onSuccess(String res) {
                // 删除持久化文件
                OrionEventSendHandler.deleteFileToCache(eventData);
                // 重置server失败计数器
                OrionConfig.resetMainServerFailedNum(url);
                LogHelper.debug(String.format(Locale.getDefault(), "[report event: %s succeed, server response: %s]", eventName, res));
            }

            @Override
            public void onFailure(int code) {
                LogHelper.error(String.format(Locale.getDefault(), "[report event: %s failed, server response code: %d]", eventName, code));
                // Only code -1 counts against the main server; any other failing code still
                // retries the event but leaves that count alone.
                if (code == -1) {
                    // 增加主服务器失败计数
                    OrionConfig.incrMainServerFailedNum();
                }
                // 事件上传失败，失败计数超过指定值直接删除
                if (eventData.getFailTimes() > 5) {
                    // 删除持久化文件
                    deleteFileToCache(eventData);
                    // Events are retried while failTimes is 5 or less. For example, failTimes 5
                    // fails, becomes 6 and is re-queued; its next failure sees 6 > 5 and the event
                    // is dropped.
                    LogHelper.error("the cache file count is too much,processing completed.");
                } else {
                    //重新加入队列等待发送
                    eventData.setFailTimes(eventData.getFailTimes() + 1);
                    //更新持久化日志
                    eventData.setWeakNetworkType();
                    // The file is rewritten after failTimes and the weak-network flag change, so a
                    // copy reloaded later carries the updated retry state.
                    updateEventDataToFiles(eventData);
                    // Re-queued rather than resent at once; it goes out again on the next queue
                    // drain.
                    OrionMsgQueue.getInstance().addEvent(eventData);
                }
            }
        }, params);
    }

    // 组装持久化文件名并写入持久化文件
    private static void updateEventDataToFiles(EventData eventData) {
        // Overwrites any earlier copy of the same logId, since the name depends only on that id.
        String fileName = String.format(Locale.getDefault(), "%s.oedat", eventData.getLogId());
        ContextFileCache.save(fileName, eventData.generateEventMsg(), OrionData.getContext());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1 is handled; a null obj is logged and ignored.
        if (msg.what == 1) {
            if (msg.obj == null) {
                LogHelper.error("eventData is empty,processing completed.");
                return;
            }
            EventData eventData = (EventData) msg.obj;
            // Catches errors from building or posting the request so they don't escape
            // handleMessage on the looper thread.
            try {
                // 发送事件
                httpPost(OrionConfig.getServerUrl(), AppConfigData.getAppId(), eventData);
            } catch (Exception e) {
                LogHelper.printStackTrace(e);
            }
        } else {
            LogHelper.error("message type is not support.");
        }
    }
}

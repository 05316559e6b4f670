/*
 * A process-wide, bounded FIFO of EventData built on a ConcurrentLinkedQueue and created lazily
 * with double-checked locking. addEvent appends at the tail. When 1000 items are already held, it
 * first removes the head and deletes that event's cache file, named "<logId>.oedat", so the oldest
 * event leaves both memory and storage. The other methods peek, poll, count or clear the queue in
 * memory only and never touch files.
 */
package com.evlato.orion.sdk.main;

import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.sdk.core.cache.ContextFileCache;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Orion消息队列管理类
 * 用于管理EventData对象的队列
 */
public class OrionMsgQueue {
    //最多缓存的埋点数据条数，超过时删除队首数据
    private static final int MAX_QUEUE_SIZE = 1000;
    //埋点数据的容器
    private final ConcurrentLinkedQueue<EventData> eventQueue;
    // 单例实例
    private static volatile OrionMsgQueue instance;

    private OrionMsgQueue() {
        eventQueue = new ConcurrentLinkedQueue<>();
    }

    /**
     * 获取单例实例
     * @return OrionMsgQueue实例
     */
    public static OrionMsgQueue getInstance() {
        if (instance == null) {
            synchronized (OrionMsgQueue.class) {
                if (instance == null) {
                    instance = new OrionMsgQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Orion消息数据
     * 队尾
     *
     * @param data 要添加的请求数据对象
     */
    public void addEvent(EventData data) {
        // size() walks the whole ConcurrentLinkedQueue, so it costs time proportional to the
        // length. For example, with 1000 queued, one add polls the head and offers the new event,
        // leaving 1000.
        if (eventQueue.size() >= MAX_QUEUE_SIZE) {
            // 队列已满，删除队首数据
            EventData headData = eventQueue.poll();
            if (headData != null) {
                String keyName = String.format(Locale.getDefault(), "%s.oedat", headData.getLogId());
                ContextFileCache.delete(keyName);
                LogHelper.debug("queue size >=1000,queue head data:" + keyName + " will deleted.");
            }
        }
        // 添加到队尾
        eventQueue.offer(data);
    }

    /**
     * 清空队列
     */
    public void clearQueue() {
        // Only memory is emptied. The ".oedat" files stay on disk and are queued again by the next
        // OrionHandlerManager scan.
        eventQueue.clear();
    }

    /**
     * 获取队列大小
     * @return 队列中的消息数量
     */
    public int getQueueSize() {
        return eventQueue.size();
    }

    /**
     * 检查队列是否为空
     * @return true-队列为空，false-队列不为空
     */
    public boolean isQueueEmpty() {
        return eventQueue.isEmpty();
    }

    /**
     * 获取队首数据但不移除
     * 队首
     *
     * @return 队首的请求数据对象，如果队列为空则返回null
     */
    public EventData peekEvent() {
        return eventQueue.peek();
    }

    /**
     * 获取并移除队首的Orion埋点数据
     * 队首
     * @return 队首的请求数据对象，如果队列为空则返回null
     */
    public EventData pollEvent() {
        // Removes the head from memory only and does not delete its ".oedat" file.
        return eventQueue.poll();
    }
}

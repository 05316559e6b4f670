/*
 * Keeps events waiting to be uploaded in one process-wide FIFO queue, reached through a lazily
 * created singleton. Producers add events with addEvent, and consumers drain them with isEmpty and
 * pollEvent. The backing queue is a concurrent linked queue, so these calls can come from
 * different threads. The queue is capped at 1000 entries.
 */
package com.lanrelor.reunion.s;

import com.lanrelor.reunion.orion.events.EventData;
import com.lanrelor.reunion.storage.FileStore;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventCache {
    private final ConcurrentLinkedQueue<EventData> queue = new ConcurrentLinkedQueue<>() ;
    /**
     * Must stay volatile for the double-checked locking below, so other threads never see a partly
     * built cache.
     */
    private static volatile EventCache instance;

    private EventCache() {
    }

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two caches.
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    public void addEvent(EventData eventData) {

        // If the queue already holds 1000 events, the oldest one is dropped and its file deleted, so
        // it is not reloaded on the next start.
        if (queue.size() >= 1000 || !queue.offer(eventData)) {
            EventData oldData = queue.poll();
            if (oldData != null) {
                // delete file from appStore
                String fileName = String.format(Locale.getDefault(), "%s.oedat", oldData.getLogId());
                FileStore.deleteFile(fileName);
                ReunionLog.debug("queue size >=1000,queue head data:" + fileName + " will deleted.");
            }
            queue.offer(eventData);
        }
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public EventData pollEvent() {
        return queue.poll();
    }

}

/*
 * Drains EventCache on this handler's looper once a minute: each what-2 message sends all queued
 * events through EventSender and schedules the next what-2 message 60,000 ms later, so a single
 * initial message starts the cycle.
 */
package com.lanrelor.reunion.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.reunion.s.EventCache;
import com.lanrelor.reunion.s.EventSender;
import com.lanrelor.reunion.utils.ReunionLog;

public class PeriodicUploadHandler extends Handler {
    public PeriodicUploadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other message codes are ignored and do not reschedule the cycle.
        if(msg.what == 2) {
            // 上传缓存事件
            ReunionLog.debug("pub 1 min task");
            while (!EventCache.getInstance().isEmpty()) {
                EventSender.sendEvent(EventCache.getInstance().pollEvent());
            }
            // 传完之后等待下一次调用
            this.sendEmptyMessageDelayed(2, 1*60*1000);
        }
    }
}

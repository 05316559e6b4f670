/*
 * Runs a self-rescheduling one-minute task on its looper. On a message with what 2, it empties
 * OrionMsgQueue, passing each polled event to OrionHandlerManager for sending, then posts what 2
 * again after 60000 ms. The cycle only starts once some caller sends the first what 2 message.
 */
package com.evlato.orion.sdk.core.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.main.OrionHandlerManager;
import com.evlato.orion.sdk.main.OrionMsgQueue;
import com.evlato.sdk.core.utils.LogHelper;

public class OrionReadFileHandler extends Handler {

    public OrionReadFileHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2: { // 一分钟任务
                LogHelper.debug("1 min task");
                //将队列中数据发送出去
                while (!OrionMsgQueue.getInstance().isQueueEmpty()) {
                    // Polls until isQueueEmpty reports true, so events added while the loop runs
                    // are also drained in this pass.
                    EventData eventData = OrionMsgQueue.getInstance().pollEvent();
                    OrionHandlerManager.sendOrionEventData(eventData);
                }
                //1分钟后循环调用
                sendEmptyMessageDelayed(2, 60000L);
            }
        }
    }
}

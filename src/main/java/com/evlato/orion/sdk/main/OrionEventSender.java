/*
 * Entry point for sending a caller's event. It builds the JSON attributes, stamps the event
 * through OrionData.generateEventData, and writes it to a file. It then queues the event when
 * offline or hands it to OrionHandlerManager when online.
 */
package com.evlato.orion.sdk.main;

import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.cache.ContextFileCache;
import com.lanrelor.publisher.utils.NetUtil;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 调用方发送事件管理类
 * 对事件创建进行管控分发
 */
public class OrionEventSender {

    public static EventData asyncSendEventMsg(String eventName, long eventTime, ICustomEventData icd, JSONObject extraJSONObject) {
        final JSONObject jsonEventAttr = icd.toJsonObject(extraJSONObject);
        final EventData eventData = OrionData.generateEventData(eventName, jsonEventAttr, eventTime);

        //先落盘，再发数据
        saveEventDataToFiles(eventData);

        // Offline events wait in OrionMsgQueue, and the file saved above holds a copy in either
        // branch.
        if (!NetUtil.isNetworkConnected(OrionData.getContext())) {
            OrionMsgQueue.getInstance().addEvent(eventData);

            LogHelper.error("network is not connected," + eventData.getLogId() + ".oedat event will be report by cache.");
        } else {
            OrionHandlerManager.sendOrionEventData(eventData);
        }

        return eventData;
    }

    private static void saveEventDataToFiles(EventData eventData) {
        // Named "<logId>.oedat" in the context's file cache, the same name the offline log message
        // reports.
        ContextFileCache.save(String.format(Locale.getDefault(), "%s.oedat", eventData.getLogId()), eventData.generateEventMsg(), OrionData.getContext());
    }
}

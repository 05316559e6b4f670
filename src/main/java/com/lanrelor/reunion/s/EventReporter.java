/*
 * Records one event: it builds an EventData from the name, the processed JSON and the time, and
 * writes it to a "<logId>.oedat" file. It then sends the event at once through EventSender when
 * Wi-Fi or cellular is up, and otherwise parks it in EventCache. Either way the file already
 * exists when the event is handed on.
 */
package com.lanrelor.reunion.s;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.helper.NetworkHelper2;
import com.lanrelor.reunion.json.JsonProcessor;
import com.lanrelor.reunion.orion.OrionData;
import com.lanrelor.reunion.orion.events.EventData;
import com.lanrelor.reunion.storage.FileStore;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Locale;

import org.json.JSONObject;

public class EventReporter {

    private static void writeEventFile(EventData eventData) {
        // The same name pattern is rebuilt in EventCache to delete the file when the queue
        // overflows, so both must change together.
        String fileName = String.format(Locale.getDefault(), "%s.oedat", eventData.getLogId());
        byte[] eventMsgData = eventData.generateEventMsg();
        FileStore.writeFile(fileName, eventMsgData, ReunionSDK.getAppContext());
    }

    public static void reportEvent(String eventName, long eventTime, JsonProcessor jsonProcessor, JSONObject value) {
        // The caller's processor transforms the raw JSON before it is packed into the event.
        EventData eventData = OrionData.generateEventData(eventName, jsonProcessor.process(value), eventTime);
        //无论网络是否连接写入应用存储区
        writeEventFile(eventData);
        if (!NetworkHelper2.isWifiOrCellular(ReunionSDK.getAppContext())) {
            //如果网络不可用则加入缓存
            EventCache.getInstance().addEvent(eventData);
            ReunionLog.error("network is not connected," + eventData.getLogId() + ".oedat event will be report by cache.");
        } else {
            EventSender.sendEvent(eventData);
        }
    }
}

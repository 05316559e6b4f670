/*
 * Represents one analytics event: its name and time, log identity (id, session id, sequence
 * number, flush time), retry count, check flag, and the cp, publish, ad and device info attached
 * by OrionData. The constructors snapshot the custom JSON payload by copying it, and the setters
 * fill in the rest. The event is then serialised either to protobuf bytes with generateEventMsg or
 * to JSON with toJsonObject. Both serialisers read the custom payload inside synchronized(this)
 * and skip any info object that is still null.
 */
package com.lanrelor.reunion.orion.events;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.device.DeviceHelper;
import com.lanrelor.reunion.digest.HashHelper;
import com.lanrelor.reunion.orion.OrionData;
import com.evlato.orion.core.proto.EventMsg;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.model.AdInfo;
import com.lanrelor.reunion.model.CpInfo;
import com.lanrelor.reunion.model.DeviceInfo;
import com.lanrelor.reunion.model.PublishInfo;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EventData {
   private AdInfo eventAdData;
   private CpInfo eventCpData;
   private DeviceInfo eventDeviceData;
   private PublishInfo eventPublishData;
   private int failTimes = 0;
   private int ifCheck = 0;
   private long logFlushTime;
   private String logId;
   private int logRn;
   private long logSessionId;
   private String eventName;
   private long eventTime;
   private String orionVer;
   private int debug;
   private JSONObject customEventJsonData;

   public EventData(String eventName, JSONObject jsonData, String orionVer, int debug, long... times) {
      this.eventName = eventName;
      // The time varargs are optional: with a null or empty array the current time is used,
      // otherwise only the first element counts.
      this.eventTime = times != null && times.length > 0?times[0]:System.currentTimeMillis();
      this.orionVer = orionVer;
      this.debug = debug;
      if (jsonData != null) {
         // Copying keeps later changes to the caller's object and its nested JSONObjects out of
         // this event.
         this.customEventJsonData = this.deepCopyJsonObject(jsonData);
      }

   }

   public EventData(String eventName, JSONObject jsonData, long... times) {
      this(eventName, jsonData, OrionData.getOrionVer(), AppInfoHelper.getAppInfo().getIsDebug(), times);
   }

   /**
    * Recursively copies nested JSONObjects; other values, including JSONArray instances, go into
    * the copy as the same reference. A JSONException stops the loop, and the keys copied so far
    * are returned.
    */
   private JSONObject deepCopyJsonObject(JSONObject jsonData) {
      if (jsonData == null) {
         return null;
      } else {
         JSONObject deepCopy = new JSONObject();

         try {
            Iterator keys = jsonData.keys();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               Object value = jsonData.get(key);
               if (value instanceof JSONObject) {
                  value = this.deepCopyJsonObject((JSONObject)value);
               }

               deepCopy.put(key, value);
            }
         } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
         }

         return deepCopy;
      }
   }

   /**
    * The id hashes the device fingerprint, the current time and a random UUID. If anything throws,
    * the unhashed time followed by the UUID is used instead, so the id's format differs between
    * the two paths.
    */
   private static String generateLogId() {
      try {
         return HashHelper.hash(DeviceHelper.getFingerprint() + System.currentTimeMillis() + UUID.randomUUID().toString());
      } catch (Exception e) {
         return String.valueOf(System.currentTimeMillis()) + UUID.randomUUID().toString();
      }
   }

   /**
    * Scalar fields are always set, while the four info objects are converted with their own
    * toProto and left out when null.
    */
   public byte[] generateEventMsg() {
      EventMsg.ProtoEventMsg.Builder builder = EventMsg.ProtoEventMsg.newBuilder();
      builder.setFailTimes(this.failTimes);
      builder.setLogId(this.logId);
      builder.setLogSessionId(this.logSessionId);
      builder.setLogRn(this.logRn);
      builder.setLogFlushTime(this.logFlushTime);
      builder.setOrionVer(this.orionVer);
      builder.setDebug(this.debug);
      builder.setEventName(this.eventName);
      builder.setEventTime(this.eventTime);
      builder.setIfCheck(this.ifCheck);
      synchronized(this) {
         if (this.customEventJsonData != null) {
            builder.setEvent(this.customEventJsonData.toString());
         }
      }

      if (this.eventCpData != null) {
         builder.setCp(this.eventCpData.toProto());
      }

      if (this.eventPublishData != null) {
         builder.setPublish(this.eventPublishData.toProto());
      }

      if (this.eventAdData != null) {
         builder.setAd(this.eventAdData.toProto());
      }

      if (this.eventDeviceData != null) {
         builder.setDevice(this.eventDeviceData.toProto());
      }

      return builder.build().toByteArray();
   }

   public JSONObject getCustomEventJsonData() {
      return this.customEventJsonData;
   }

   public String getEventName() {
      return this.eventName;
   }

   public long getEventTime() {
      return this.eventTime;
   }

   public int getFailTimes() {
      return this.failTimes;
   }

   public String getLogId() {
      return this.logId;
   }

   public int getLogRn() {
      return this.logRn;
   }

   public long getLogSessionId() {
      return this.logSessionId;
   }

   public EventData setEventAdData(AdInfo eventAdData) {
      this.eventAdData = eventAdData;
      return this;
   }

   public EventData setEventCpData(CpInfo eventCpData) {
      this.eventCpData = eventCpData;
      return this;
   }

   public EventData setEventDeviceData(DeviceInfo eventDeviceData) {
      this.eventDeviceData = eventDeviceData;
      return this;
   }

   public EventData setEventPublishData(PublishInfo eventPublishData) {
      this.eventPublishData = eventPublishData;
      return this;
   }

   public EventData setFailTimes(int failTimes) {
      this.failTimes = failTimes;
      return this;
   }

   public void setIfCheck(int ifCheck) {
      this.ifCheck = ifCheck;
   }

   /**
    * Stamps the current time on each call; until it is called, logFlushTime stays 0 in both
    * serialised forms.
    */
   public EventData setLogFlushTime() {
      this.logFlushTime = System.currentTimeMillis();
      return this;
   }

   /**
    * Generates a fresh log id on each call, so calling it twice gives the event a new id.
    */
   public EventData setLogInfo(long sessionId, int rn) {
      this.setLogInfo(generateLogId(), sessionId, rn);
      return this;
   }

   public EventData setLogInfo(String logId, long sessionId, int rn) {
      this.logId = logId;
      this.logSessionId = sessionId;
      this.logRn = rn;
      return this;
   }

   public void setWeakNetworkType() {
      // Only a non-negative network type is replaced by -2; negative values are kept. The
      // DeviceInfo may be shared with other events, so they see the change too.
      if (this.eventDeviceData != null && this.eventDeviceData.getNetworkType() >= 0) {
         this.eventDeviceData.setNetworkType(-2);
      }

   }

   /**
    * A JSONException is printed, and the partly filled object is returned.
    */
   public JSONObject toJsonObject() {
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("failTimes", this.failTimes);
         jsonObject.put("ifCheck", this.ifCheck);
         jsonObject.put("logId", this.logId);
         jsonObject.put("logSessionId", this.logSessionId);
         jsonObject.put("logRn", this.logRn);
         jsonObject.put("logFlushTime", this.logFlushTime);
         jsonObject.put("orionVer", this.orionVer);
         jsonObject.put("debug", this.debug);
         jsonObject.put("eventName", this.eventName);
         jsonObject.put("eventTime", this.eventTime);
         if (this.eventAdData != null) {
            jsonObject.put("ad", this.eventAdData.toJson());
         }

         if (this.eventCpData != null) {
            jsonObject.put("cp", this.eventCpData.toJson());
         }

         if (this.eventPublishData != null) {
            jsonObject.put("publish", this.eventPublishData.toJson());
         }

         if (this.eventDeviceData != null) {
            jsonObject.put("device", this.eventDeviceData.toJson());
         }

         // The custom payload is put by reference, not copied, so the returned object shares it
         // with this event.
         synchronized(this) {
            if (this.customEventJsonData != null) {
               jsonObject.put("event", this.customEventJsonData);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return jsonObject;
   }
}

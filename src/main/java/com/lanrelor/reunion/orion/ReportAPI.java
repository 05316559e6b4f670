/*
 * Public entry points for reporting custom events and setting user identity. Each one catches its
 * own errors and logs them instead of throwing to the caller.
 */
package com.lanrelor.reunion.orion;

import com.lanrelor.reunion.json.JsonDefaultProcessor;
import com.lanrelor.reunion.s.EventReporter;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportAPI extends EventReporter {

   /**
    * Creates an empty object when none is passed, then tags it with a fixed pubEventSource value.
    * The caller's object is modified in place.
    */
   private static JSONObject addPubEventSource(JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }
      try {
         json.put("pubEventSource", "gaia");
      } catch (JSONException e) {
         ReunionLog.printStackTrace(e);
      }

      return json;
   }

   private static void checkEventTime(long time, String eventName) {
      if (!isValidTimestamp(time)) {
         throw new RuntimeException(String.format("time : %d is invalid, eventName : %s", new Object[]{Long.valueOf(time), eventName}));
      }
   }

   /**
    * Accepts only positive values with exactly 13 decimal digits, that is, millisecond timestamps:
    * 1234567890123 passes, while a 10-digit seconds value such as 1234567890 fails.
    */
   private static boolean isValidTimestamp(long time) {
      return time < 1L?false:String.valueOf(time).length() == 13;
   }

   /**
    * The time is checked before the name, so a bad time is the error reported even when the name
    * is also empty. Either failure is caught below and only logged, so nothing is reported.
    */
   public static void reportCustomEvent(String eventName, long time, JSONObject data) {
      try {
         checkEventTime(time, eventName);
         if (StringHelper.isRealEmpty(eventName)) {
            throw new RuntimeException("custom eventName isEmpty.");
         }

         data = addPubEventSource(data);
         reportEvent(eventName, time, new JsonDefaultProcessor(), data);
      } catch (Exception e) {
         ReunionLog.error(String.format("report custom event param error, %s, eventName : %s", new Object[]{e.getMessage(), eventName}));
      }

   }

   /**
    * This and the two setters below wrap OrionData so that calling them before init logs an error
    * rather than throwing.
    */
   public static void setCpUserId(int userId) {
      try {
         OrionData.setCpUserId(userId);
      } catch (RuntimeException e) {
         ReunionLog.error(String.format("setCpUserId param error, %s", new Object[]{e.getMessage()}));
      }

   }

   public static void setPublishPlatformUserInfo(String userId, int platformType) {
      try {
         OrionData.setPublishUserInfo(platformType, userId);
      } catch (RuntimeException e) {
         ReunionLog.error(String.format("set publish platform userInfo param error, %s", new Object[]{e.getMessage()}));
      }

   }

   public static void setRoleInfo(String userId, String serverId) {
      try {
         OrionData.setRoleInfo(userId, serverId);
      } catch (RuntimeException e) {
         ReunionLog.error(String.format("setCpUserId param error, %s", new Object[]{e.getMessage()}));
      }

   }
}

/*
 * Wraps one SharedPreferences file with per-app key scoping and encrypted strings. Every key is
 * prefixed with the cached app id, channel id and package name. Numbers and booleans are stored
 * under that key as they are. Strings, and other objects via toString, go under the MD5 of the key
 * as JSON holding a flag and a DesCipher-encrypted value. getString also reads entries left under
 * the plain key or unencrypted and rewrites them in hashed, encrypted form. init must run first;
 * until then reads return defaults and writes are dropped.
 */
package com.lanrelor.reunion.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsStore {
   private static String prefsName = "GaiaReunionSDK";
   private static SharedPreferences prefs;

   public static int getInt(String key, int defaultValue) {
      String buildKey = buildKey(key);
      return isReady() ? prefs.getInt(buildKey, defaultValue) : defaultValue;
   }

   /**
    * Values that are not JSON, or whose encFlag is 0 or missing, come back unchanged. getString
    * relies on that equality to detect plaintext entries.
    */
   private static String decrypt(String value) {
      String result = value;

      try {
         JSONObject jo = new JSONObject(value);
         int encFlag = jo.optInt("encFlag");
         if (0 == encFlag) {
            return value;
         }

         String encVal = jo.optString("encVal");
         // if decryption fails, the raw encVal is returned
         result = encVal;
         result = DesCipher.decrypt(encVal);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   public static String getString(String key, String defaultValue) {
      if (!isReady()) {
         return defaultValue;
      } else {
         String buildKey = buildKey(key);
         String hashKey = buildKey;
         // Looks under the plain built key first, then under its MD5. For example, appId "a",
         // channel 3, package "p" and key "k" give the plain key "a3pk".
         if (!prefs.contains(buildKey)) {
            hashKey = hashKey(buildKey);
            if (!prefs.contains(hashKey)) {
               return defaultValue;
            }
         }

         String value = prefs.getString(hashKey, defaultValue);
         // A blank stored value is returned without decrypting or migrating.
         if (CommonUtil.isBlank(value)) {
            return value;
         } else {
            String result = decrypt(value);
            if (!CommonUtil.isBlank(result)) {
               // entries stored under the plain key or unencrypted are migrated
               boolean doHash = buildKey.equals(hashKey);
               boolean doEnc = value.equals(result);
               // saveEncrypted hashes the key only when the entry was under the plain key, and
               // encrypts only when the stored value was plaintext.
               if (doHash || doEnc) {
                  saveEncrypted(doHash, doEnc, hashKey, result);
               }
            }

            return result;
         }
      }
   }

   public static void init(Context context) {
      try {
         // Only the first non-null context opens the file; mode 0 is MODE_PRIVATE.
         if (null != context && null == prefs) {
            prefs = context.getSharedPreferences(prefsName, 0);
         }
      } catch (Exception e) {
         ReunionLog.printStackTrace(e);
      }

   }

   public static void put(String key, Object value) {
      if (!TextUtils.isEmpty(key) && null != value) {
         key = buildKey(key);
         if (isReady()) {
            SharedPreferences.Editor edit = prefs.edit();
            boolean commit = false;
            // Integer, Boolean, Float and Long go under the unhashed built key without encryption,
            // which is where getInt reads them. apply still runs for other types, on an empty
            // edit.
            if (value instanceof Integer) {
               commit = true;
               edit.putInt(key, (Integer)value);
            }

            if (value instanceof Boolean) {
               commit = true;
               edit.putBoolean(key, (Boolean)value);
            }

            if (value instanceof Float) {
               commit = true;
               edit.putFloat(key, (Float)value);
            }

            if (value instanceof Long) {
               commit = true;
               edit.putLong(key, (Long)value);
            }

            edit.apply();
            if (commit) {
               return;
            }

            // Any other type, including Double, is stored as its string form through the hashed,
            // encrypted path.
            String result = value.toString();
            if (value instanceof String) {
               result = (String)value;
            }

            saveEncrypted(true, true, key, result);
         }

      }
   }

   private static void saveEncrypted(boolean doHash, boolean doEnc, String key, String value) {
      String hashKey = key;
      if (doHash) {
         hashKey = hashKey(key);
      }

      if (doEnc) {
         JSONObject jo = new JSONObject();

         try {
            jo.put("encFlag", 1);
            jo.put("encVal", DesCipher.encrypt(value));
            value = jo.toString();
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      putRaw(hashKey, value);
      if (doHash) {
         // Removing the plain entry after writing the hashed one stops getString from finding the
         // old copy first.
         prefs.edit().remove(key).apply();
      }

   }

   private static boolean isReady() {
      return null != prefs;
   }

   private static String hashKey(String key) {
      return Md5Helper.md5(key);
   }

   private static void putRaw(String key, String value) {
      if (!TextUtils.isEmpty(key) && !CommonUtil.isBlank(value) && isReady()) {
         SharedPreferences.Editor edit = prefs.edit();
         edit.putString(key, value);
         edit.apply();
      }
   }

   private static String buildKey(String subKey) {
      AppInfo appInfo = AppInfoHelper.getAppInfo();
      if (null == appInfo) {
         ReunionLog.error("pckConfig is null !");
         // Without cached app info the sub key is used unprefixed, so such entries are not scoped
         // to the app.
         return subKey;
      } else {
         return String.format("%s%d%s%s", appInfo.getAppId(), appInfo.getChannelId(), appInfo.getPackageName(), subKey);
      }
   }

   public static String getStringOrEmpty(String key) {
      return getString(key, "");
   }

   /**
    * Both forms are removed: the plain built key used by numeric puts and unmigrated strings, and
    * its MD5 used by encrypted strings.
    */
   public static void remove2(String key) {
      if (isReady()) {
         key = buildKey(key);
         prefs.edit().remove(key).apply();
         key = hashKey(key);
         prefs.edit().remove(key).apply();
      }
   }
}

/*
 * Loads the SDK's JSON configuration from assets. The plain file named by SDKConfig is tried
 * first, and the encrypted file only when the plain one is blank or unreadable. readConfig returns
 * an empty string rather than throwing on a blank asset or an IO error.
 */
package com.lanrelor.reunion.action;

import android.content.Context;

import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.helper.AssetReader;
import com.lanrelor.reunion.storage2.StorageManager;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
   public static String readConfig(Context context, String configFileName, boolean encryptFlag) {
      String jws = "";

      try {
         jws = AssetReader.readAsset(context, configFileName);
         if (CommonUtil.isBlank(jws)) {
            return "";
         }

         if (encryptFlag) {
            // The key is read from the dec_key asset into the StorageManager singleton before
            // decrypting, so each encrypted read reloads it.
            InputStream is = context.getAssets().open("dec_key");
            StorageManager.getInstance().loadFromStream(is);
            jws = StorageManager.getInstance().getString(jws, "utf-8");
         }
      } catch (IOException e) {
         ReunionLog.printStackTrace(e);
         jws = "";
      }

      return jws;
   }

   public static JSONObject loadConfig(Context context) {
      // Runs first so SDKConfig's file names are set before they are read.
      SDKConfig.initConfig(context);

      try {
         String jws = readConfig(context, SDKConfig.configFileName, false);
         if (CommonUtil.isBlank(jws)) {
            jws = readConfig(context, SDKConfig.encryptConfigFileName, true);
         }

         // If both files yield an empty string, parsing "" throws JSONException and the method
         // returns null, so callers must handle null.
         JSONObject result = new JSONObject(jws);
         return result;
      } catch (JSONException e) {
         ReunionLog.printStackTrace(e);
         return null;
      }
   }
}

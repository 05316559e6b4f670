/*
 * Reads text files from the app's assets and parses them into JSON objects. getFileContent joins
 * the file's lines without line breaks, logs an error, and returns whatever was read when opening
 * or reading fails. getJSONConfig builds on it and returns null for content
 * StringHelper.isRealEmpty reports empty or for invalid JSON, so callers only need a null check.
 */
package com.evlato.sdk.core.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class AssertsHelper {

    /**
     * 读取assets下文件的内容
     */
    public static String getFileContent(Context context, String filePath) {
        StringBuilder builder = new StringBuilder();

        try {
            AssetManager mManager = context.getAssets();
            try (BufferedReader mReader = new BufferedReader(new InputStreamReader(mManager.open(filePath)))) {
                String jsonLine;
                while ((jsonLine = mReader.readLine()) != null) {
                    builder.append(jsonLine);
                }
            }
        } catch (IOException exception) {
            // Lines read before the failure stay in the builder, so a file that breaks partway can
            // come back partial instead of empty.
            LogHelper.error(String.format("read file fail, check file:%s is exist.", filePath));
        }

        return builder.toString();
    }

    /**
     * 读取assets下的json配置
     */
    public static JSONObject getJSONConfig(Context context, String resName) {
        try {
            String localConfig = AssertsHelper.getFileContent(context, resName);
            if (StringHelper.isRealEmpty(localConfig)) {
                return null;
            }

            return new JSONObject(localConfig);
        } catch (JSONException exception) {
            LogHelper.printStackTrace(exception);
        }

        return null;
    }
}

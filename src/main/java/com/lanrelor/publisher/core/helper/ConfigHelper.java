/*
 * Loads the app config JSON from the assets: the plain file named in SDKConfig first, then the
 * encrypted file, decrypted with a key read from the "dec_key" asset.
 */
package com.lanrelor.publisher.core.helper;

import android.content.Context;

import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.reunion.crypto2.Decryptor;
import com.evlato.sdk.core.utils.AssertsHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置加载与处理
 */
public class ConfigHelper {

    public static JSONObject loadConfigJson(Context appCtx) {
        SDKConfig.init(appCtx);

        try {
            String configInfo = getConfigContent(appCtx, SDKConfig.configFileName, false);
            if (CommonUtil.isBlank(configInfo)) {
                configInfo = getConfigContent(appCtx, SDKConfig.encryptedConfigFileName, true);
            }

            // If both files are blank, configInfo is the empty string, which makes the JSONObject
            // constructor throw, so the method returns null.
            return new JSONObject(configInfo);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
            return null;
        }
    }

    public static String getConfigContent(Context appCtx, String fileName, boolean isDecrypt) {
        String jsonString = "";
        try {
            jsonString = AssertsHelper.getFileContent(appCtx, fileName);
            // A blank file returns "", which tells loadConfigJson to try the encrypted file.
            if (CommonUtil.isBlank(jsonString)) {
                return "";
            }

            if (isDecrypt) {
                // The Decryptor singleton is handed a fresh key stream on each call before
                // decrypting.
                InputStream inputStream = appCtx.getAssets().open("dec_key");
                Decryptor.getInstance().setInputStream(inputStream);
                jsonString = Decryptor.getInstance().decrypt(jsonString, "utf-8");
            }
        } catch (IOException e) {
            PublishLog.printStackTrace(e);
        }

        return jsonString;
    }
}

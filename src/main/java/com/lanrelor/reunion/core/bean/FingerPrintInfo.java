/*
 * Resolves an API key from an optional JSON object, falling back to the configured app key when no
 * object is given.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;

import org.json.JSONObject;

public class FingerPrintInfo implements Serializable {
    private String apiKey;

    /**
     * 判断数据 是否为空，不为空 则进行解析
     *
     * @param fingerPrintData
     * @return
     */
    public static String parseFingerInfo(JSONObject fingerPrintData) {
        if (fingerPrintData == null) {
            ReunionLog.i("fingerprint.apiKey is null,use config default value");
            return AppInfoHelper.getAppInfo().getApiKey();
        } else {
            FingerPrintInfo info = new FingerPrintInfo();
            // A non-null object with no apiKey entry yields an empty string from optString, not
            // the configured default, so only a null object triggers the fallback.
            info.setApiKey(fingerPrintData.optString("apiKey"));
            return info.getApiKey();
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}

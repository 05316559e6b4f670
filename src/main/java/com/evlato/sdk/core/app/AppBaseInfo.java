/*
 * Holds an app's version, media id and sub-channel id, and converts them to and from JSON text, a
 * JSONObject and an encrypted Base64 string. Parsing runs from a string to a JSONObject, then
 * through toAppInfo(JSONObject) into setAppInfo. Blank or malformed text falls back to an empty
 * object, so callers always get an instance. Serialization runs the other way: toJsonObject
 * replaces null strings with "", toJsonString renders that object, and toEncryptedString passes
 * the text to DesEncryptHelper.
 */
package com.evlato.sdk.core.app;

import com.evlato.sdk.core.encrypt.DesEncryptHelper;
import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App信息.
 */
public class AppBaseInfo implements Serializable {
    private String appVer; // app版本号
    private int mediaId; // 渠道号
    private String subChannelId; // 子渠道号

    /**
     * json转对象
     *
     * @param jsonString json字符串
     * @return json对应的AppBaseInfo实例：{mediaId, appVer, subChannelId}
     */
    public static AppBaseInfo toAppInfo(String jsonString) {
        JSONObject result;
        // Blank input and unparsable JSON both become an empty JSONObject, so this overload never
        // returns null. For example, "{bad" logs the exception and yields mediaId 0, appVer "" and
        // subChannelId "".
        if (StringHelper.isRealEmpty(jsonString)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(jsonString);
            } catch (JSONException exception) {
                LogHelper.printStackTrace(exception);
                result = new JSONObject();
            }
        }

        return toAppInfo(result);
    }

    /**
     * json转对象
     *
     * @param jsonObject Json格式的app信息：{mediaId, appVer, subChannelId}
     * @return json对应的AppBaseInfo实例
     */
    public static AppBaseInfo toAppInfo(JSONObject jsonObject) {
        AppBaseInfo result = new AppBaseInfo();

        // A null JSONObject skips setAppInfo and leaves the Java defaults: mediaId 0 and both
        // strings null. The empty-object path differs, because optString supplies "" there.
        if (jsonObject != null) {
            result.setAppInfo(jsonObject.optInt("mediaId", 0),
                    jsonObject.optString("appVer", ""),
                    jsonObject.optString("subChannelId", ""));
        }

        return result;
    }

    public String getAppVer() {
        return appVer;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    /**
     * Returns this so a fresh instance can be filled and returned in one chained expression, as
     * toAppInfo does.
     */
    public AppBaseInfo setAppInfo(int mediaId, String appVer, String subChannelId) {
        this.mediaId = mediaId;
        this.appVer = appVer;
        this.subChannelId = subChannelId;

        return this;
    }

    public String toEncryptedString() {
        // The cast assumes the helper hands back a String when Base64String is the requested
        // result type.
        return (String) DesEncryptHelper.encrypt(
                this.toJsonString(),
                ToEncryptDataType.String,
                "orion",
                EncryptResultDataType.Base64String);
    }

    public JSONObject toJsonObject() {
        JSONObject result = new JSONObject();

        try {
            result.put("mediaId", mediaId);
            // Null fields are written as "" so the JSON always carries all three keys, and a round
            // trip through toAppInfo gives "" rather than null.
            result.put("appVer", appVer == null ? "" : appVer);
            result.put("subChannelId", subChannelId == null ? "" : subChannelId);
        } catch (JSONException exception) {
            LogHelper.printStackTrace(exception);
        }

        return result;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }
}

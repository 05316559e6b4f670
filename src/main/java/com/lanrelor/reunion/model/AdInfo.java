/*
 * Holds ad attribution values (media id, SDK version, options, click id, media channel) and writes
 * them out as a protobuf ProtoAd or as a JSONObject; every field starts as 0 or an empty string.
 */
package com.lanrelor.reunion.model;

import com.lanrelor.reunion.orion.proto.Ad;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo {
    private int mediaId = 0;    // 广告投放媒体id
    private String sdkVer = ""; // 媒体sdk版本
    private String adOptions = ""; // 广告参数
    private String clickId = ""; // 广告点击id
    private String mediaAppChannel = ""; // 广告媒体自定义渠道id


    public static AdInfo fromProto(Ad.ProtoAd ad) {
        AdInfo adInfo = new AdInfo();

        return adInfo;
    }

    public Ad.ProtoAd toProto() {
        Ad.ProtoAd.Builder builder = Ad.ProtoAd.newBuilder();
        // Only sdkVer goes through nullToEmpty; the other strings go straight to protobuf setters,
        // which reject null, and nothing in this class changes them from their empty defaults.
        builder.setSdkVer(StringHelper.nullToEmpty(this.sdkVer));
        // Integer fields
        builder.setMediaId(this.mediaId);
        // No ad id is modeled here, so every ProtoAd carries 0.
        builder.setAdId(0);
        // Other fields
        builder.setOptions(this.adOptions);
        builder.setClickId(this.clickId);
        builder.setMediaAppChannel(this.mediaAppChannel);
        return builder.build();
    }

    public JSONObject toJson() {
        JSONObject adJson = new JSONObject();
        try {
            adJson.put("mediaId", mediaId);
            adJson.put("sdkVer", sdkVer);
            adJson.put("adOptions", adOptions);
            adJson.put("clickId", clickId);
            adJson.put("mediaAppChannel", mediaAppChannel);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            // A put failure yields an empty object, never a partly filled one.
            return new JSONObject();
        }
        return adJson;
    }
}

/*
 * Mirrors the ad attribution fields of Ad.ProtoAd. copy reads a proto into a new instance,
 * generateAdProto builds a proto back from the fields, and toJsonObject emits the same five values
 * as JSON. Both output paths read the same fields, so one setAdSdkInfo call changes both.
 */
package com.evlato.orion.sdk.data.events.preset;

import com.lanrelor.reunion.orion.proto.Ad;
import com.evlato.orion.sdk.data.events.IPresetEventData;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventAdData extends IPresetEventData {
    private String adOptions;    // 广告参数
    private String clickId;      // 点击ID
    private String mediaAppChannel; // 应用归因媒体来源
    private int mediaId;         // 归因平台
    private String sdkVer;       // 归因SDK版本

    public static EventAdData copy(Ad.ProtoAd adProto) {
        EventAdData data = new EventAdData();
        // A null proto yields an instance with mediaId 0 and null strings instead of an exception.
        if (adProto != null) {
            data.setAdSdkInfo(adProto.getMediaId(), adProto.getSdkVer(), adProto.getOptions(), adProto.getClickId(), adProto.getMediaAppChannel());
        }
        return data;
    }

    public Ad.ProtoAd generateAdProto() {
        Ad.ProtoAd.Builder builder = Ad.ProtoAd.newBuilder();
        // Strings pass through StringHelper.nullToEmpty because generated protobuf string setters
        // throw on null.
        builder.setSdkVer(StringHelper.nullToEmpty(this.sdkVer));
        builder.setMediaId(this.mediaId);
        // The class stores no ad id, so every generated proto carries 0 here.
        builder.setAdId(0);
        builder.setOptions(StringHelper.nullToEmpty(this.adOptions));
        builder.setClickId(StringHelper.nullToEmpty(this.clickId));
        builder.setMediaAppChannel(StringHelper.nullToEmpty(this.mediaAppChannel));
        return builder.build();
    }

    /**
     * All five fields are replaced together; copy passes the proto's options value in as
     * adOptions.
     */
    public void setAdSdkInfo(int mediaId, String sdkVer, String adOptions, String clickId, String mediaAppChannel) {
        this.mediaId = mediaId;
        this.sdkVer = sdkVer;
        this.adOptions = adOptions;
        this.clickId = clickId;
        this.mediaAppChannel = mediaAppChannel;
    }

    public JSONObject toJsonObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("mediaId", this.mediaId);
            jObj.put("sdkVer", this.sdkVer);
            jObj.put("adOptions", this.adOptions);
            jObj.put("clickId", this.clickId);
            // Unlike the proto path, null strings are not replaced: org.json's put removes the
            // key, so a null clickId leaves no clickId entry.
            jObj.put("mediaAppChannel", this.mediaAppChannel);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}

/*
 * Holds publishing data: channel and sub-channel ids, SDK and reunion SDK versions, auth and
 * platform user ids, and a package id. It is filled from a Publish.ProtoPublish through two
 * grouped setters and written out as a ProtoPublish or as a JSONObject.
 */
package com.lanrelor.reunion.model;

import com.lanrelor.reunion.orion.proto.Publish;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishInfo {
    /**
     * No field has an initializer, so strings start as null and ints as 0.
     */
    private int channelId;  // sdk标准渠道号
    private String subChannelId;  // 二级渠道号
    private String sdkVer;  // sdk版本号
    private String reunionSdkVer;  // reunion版本号
    private String authUserId;  // auth用户id
    private int platformUserId;  // 平台用户id

    public static PublishInfo fromProto(Publish.ProtoPublish publish) {
        PublishInfo publishInfo = new PublishInfo();
        // A null proto leaves every default in place, so toProto sends empty strings and zeros,
        // while toJson leaves out every string key.
        if (publish != null) {
            // The arguments must follow setChannelInfo's order: channel id, sub-channel id, SDK
            // version, reunion SDK version, package id; four are Strings, so a swap still
            // compiles.
            publishInfo.setChannelInfo(publish.getChannelId(), publish.getSubChannelId(),
                    publish.getSdkVer(), publish.getReunionSdkVer(), publish.getPackageId());
            publishInfo.setUserIds(publish.getPlatformUserId(), publish.getAuthUserId());
        }
        return publishInfo;
    }

    public Publish.ProtoPublish toProto() {
        Publish.ProtoPublish.Builder builder = Publish.ProtoPublish.newBuilder();
        // Integer fields
        builder.setChannelId(this.channelId);
        // Other fields
        builder.setSubChannelId(StringHelper.nullToEmpty(this.subChannelId));
        // The strings pass through nullToEmpty because protobuf setters reject null.
        builder.setSdkVer(StringHelper.nullToEmpty(this.sdkVer));
        builder.setReunionSdkVer(StringHelper.nullToEmpty(this.reunionSdkVer));
        builder.setAuthUserId(StringHelper.nullToEmpty(this.authUserId));
        builder.setPlatformUserId(this.platformUserId);
        builder.setPackageId(StringHelper.nullToEmpty(this.packageId));
        return builder.build();
    }

    /**
     * Unlike the other models' setters, this one returns void and cannot be chained; the platform
     * id comes first as an int, then the auth id as a String.
     */
    public void setUserIds(int pid, String aid) {
        platformUserId = pid;
        authUserId = aid;
    }

    public void setChannelInfo(int id, String subId, String sdkVer,
                               String reunionSdkVer, String packageId) {
        this.channelId = id;
        this.subChannelId = subId;
        this.sdkVer = sdkVer;
        this.reunionSdkVer = reunionSdkVer;
        this.packageId = packageId;
    }

    public JSONObject toJson() {
        JSONObject publishJson = new JSONObject();
        try {
            publishJson.put("channelId", channelId);
            publishJson.put("subChannelId", subChannelId);
            publishJson.put("sdkVer", sdkVer);
            publishJson.put("reunionSdkVer", reunionSdkVer);
            publishJson.put("authUserId", authUserId);
            publishJson.put("platformUserId", platformUserId);
            publishJson.put("packageId", packageId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return new JSONObject();
        }
        return publishJson;
    }

    /**
     * Set only through setChannelInfo, and written to both the proto and the JSON.
     */
    private String packageId; // 包id
}

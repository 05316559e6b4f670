/*
 * Holds the publishing side of a preset event and moves it between Publish.ProtoPublish, these
 * fields and JSON: channel and sub-channel, two SDK version strings, package id, and the platform
 * and auth user ids. copy fills an instance through the two grouped setters, and
 * generatePublishProto and toJsonObject each read all seven fields.
 */
package com.evlato.orion.sdk.data.events.preset;

import com.lanrelor.reunion.orion.proto.Publish;
import com.evlato.orion.sdk.data.events.IPresetEventData;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPublishData extends IPresetEventData {
    private String authUserId;      //公司内部用户账号
    private int channelId;          //渠道id
    private String packageId;       //包id
    private int platformUserId;     //公司内部用户id
    private String reunionSdkVer;   //接入sdk版本
    private String sdkVer;          //OrionSdk版本
    private String subChannelId;    //子渠道id

    public static EventPublishData copy(Publish.ProtoPublish publishProto) {
        EventPublishData data = new EventPublishData();
        // A null proto returns an instance with 0 ids and null strings.
        if (publishProto != null) {
            // The arguments are positional and four are strings, so this order must match
            // setPublishSdkInfo's parameters: sub-channel, SDK version, reunion SDK version,
            // package id.
            data.setPublishSdkInfo(publishProto.getChannelId(), publishProto.getSubChannelId(),
                    publishProto.getSdkVer(), publishProto.getReunionSdkVer(), publishProto.getPackageId());
            data.setPublishUserInfo(publishProto.getPlatformUserId(), publishProto.getAuthUserId());
        }
        return data;
    }

    public Publish.ProtoPublish generatePublishProto() {
        Publish.ProtoPublish.Builder builder = Publish.ProtoPublish.newBuilder();
        // Strings go through StringHelper.nullToEmpty, since generated protobuf string setters
        // throw on null; channelId and platformUserId are ints and need no guard.
        builder.setChannelId(this.channelId);
        builder.setSubChannelId(StringHelper.nullToEmpty(this.subChannelId));
        builder.setSdkVer(StringHelper.nullToEmpty(this.sdkVer));
        builder.setReunionSdkVer(StringHelper.nullToEmpty(this.reunionSdkVer));
        builder.setAuthUserId(StringHelper.nullToEmpty(this.authUserId));
        builder.setPlatformUserId(this.platformUserId);
        builder.setPackageId(StringHelper.nullToEmpty(this.packageId));
        return builder.build();
    }

    public void setPublishSdkInfo(int channelId, String subChannelId, String sdkVer, String reunionSdkVer,
                                  String packageId) {
        this.channelId = channelId;
        this.subChannelId = subChannelId;
        this.sdkVer = sdkVer;
        this.reunionSdkVer = reunionSdkVer;
        this.packageId = packageId;
    }

    /**
     * Sets both user ids together: the platform id as an int, the auth id as a string.
     */
    public void setPublishUserInfo(int platformUserId, String authUserId) {
        this.platformUserId = platformUserId;
        this.authUserId = authUserId;
    }

    /**
     * Unlike the proto path, null strings are not replaced; org.json's put removes the key, so an
     * unset authUserId is absent from the JSON.
     */
    public JSONObject toJsonObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("channelId", this.channelId);
            jObj.put("subChannelId", this.subChannelId);
            jObj.put("sdkVer", this.sdkVer);
            jObj.put("reunionSdkVer", this.reunionSdkVer);
            jObj.put("authUserId", this.authUserId);
            jObj.put("platformUserId", this.platformUserId);
            jObj.put("packageId", this.packageId);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}

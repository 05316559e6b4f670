package com.evlato.orion.sdk.data.events.preset;

import com.lanrelor.reunion.orion.proto.Cp;
import com.evlato.orion.sdk.data.events.IPresetEventData;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCpData extends IPresetEventData {
    private String appId;
    private String appVer;
    private int cpChannelId;
    private int cpUserId;
    private String packageName;
    private String roleId;
    private String signature;

    /**
     * With a null proto every field keeps its default: strings null, ids 0.
     */
    public static EventCpData copy(Cp.ProtoCp cpProto) {
        EventCpData data = new EventCpData();
        if (cpProto != null) {
            data.setAppInfo(cpProto.getAppId(), cpProto.getAppVer(), cpProto.getCpChannelId());
            data.setPackageInfo(cpProto.getPackageName(), cpProto.getSignature());
            data.setCpUserId(cpProto.getCpUserId());
            data.setRoleId(cpProto.getRoleId());
        }
        return data;
    }

    /**
     * Null strings become empty because protobuf builders refuse null. Int ids pass through
     * unchanged, so 0 is sent for any never set.
     */
    public Cp.ProtoCp generateCpProto() {
        Cp.ProtoCp.Builder builder = Cp.ProtoCp.newBuilder();
        builder.setCpUserId(this.cpUserId);
        builder.setAppId(StringHelper.nullToEmpty(this.appId));
        builder.setAppVer(StringHelper.nullToEmpty(this.appVer));
        builder.setCpChannelId(this.cpChannelId);
        builder.setPackageName(StringHelper.nullToEmpty(this.packageName));
        builder.setSignature(StringHelper.nullToEmpty(this.signature));
        builder.setRoleId(StringHelper.nullToEmpty(this.roleId));
        return builder.build();
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public int getCpChannelId() {
        return this.cpChannelId;
    }

    public int getCpUserId() {
        return this.cpUserId;
    }

    public String getRoleId() {
        return this.roleId;
    }

    /**
     * appId and appVer are both Strings; swapping them still compiles.
     */
    public EventCpData setAppInfo(String appId, String appVer, int cpChannelId) {
        this.appId = appId;
        this.appVer = appVer;
        this.cpChannelId = cpChannelId;
        return this;
    }

    public EventCpData setCpUserId(int cpUserId) {
        this.cpUserId = cpUserId;
        return this;
    }

    /**
     * packageName comes first, signature second; both are Strings, so the compiler cannot catch a
     * swap.
     */
    public EventCpData setPackageInfo(String packageName, String signature) {
        this.packageName = packageName;
        this.signature = signature;
        return this;
    }

    public EventCpData setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    /**
     * signature is carried only in the proto; the JSON has packageName but no signature key. Null
     * strings are omitted from the JSON.
     */
    public JSONObject toJsonObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("appId", this.appId);
            jObj.put("appVer", this.appVer);
            jObj.put("cpChannelId", this.cpChannelId);
            jObj.put("packageName", this.packageName);
            jObj.put("cpUserId", this.cpUserId);
            jObj.put("roleId", this.roleId);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}

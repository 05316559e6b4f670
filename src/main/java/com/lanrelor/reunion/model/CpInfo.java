/*
 * Holds app identity, channel, package name and signature, user id and role id. It is filled from
 * a Cp.ProtoCp or through setters that return this for chaining, and written back out as a ProtoCp
 * or as a JSONObject.
 */
package com.lanrelor.reunion.model;

import com.evlato.orion.core.proto.Cp;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CpInfo {
    /**
     * The strings start empty, but the setters accept null, so any of them may later be null.
     */
    private String appId = "";    // 应用id
    private String appVer = "";    // 应用版本号
    private int cpChannelId = 0;    // 渠道id
    private String packageName = "";    // 安装包包名
    private String signature = "";    // 签名
    private int cpUserId = 0;   // cp用户id
    private String roleId = "";     // 角色id

    public static CpInfo fromProto(Cp.ProtoCp cp) {
        CpInfo cpInfo = new CpInfo();

        // A null proto yields an instance with the defaults: empty strings and 0.
        if (cp != null) {
            cpInfo.setAppInfo(cp.getAppId(), cp.getAppVer(), cp.getCpChannelId());
            cpInfo.setPackageInfo(cp.getPackageName(), cp.getSignature());
            cpInfo.setCpUserId(cp.getCpUserId());
            cpInfo.setRoleId(cp.getRoleId());
        }

        return cpInfo;
    }

    public Cp.ProtoCp toProto() {
        // Every string passes through nullToEmpty because protobuf setters reject null; for
        // example, after setRoleId(null) the proto gets roleId "".
        Cp.ProtoCp.Builder builder = Cp.ProtoCp.newBuilder();
        // Integer fields
        builder.setCpUserId(this.cpUserId);
        // Other fields
        builder.setAppId(StringHelper.nullToEmpty(this.appId));
        builder.setAppVer(StringHelper.nullToEmpty(this.appVer));
        builder.setCpChannelId(this.cpChannelId);
        builder.setPackageName(StringHelper.nullToEmpty(this.packageName));
        builder.setSignature(StringHelper.nullToEmpty(this.signature));
        builder.setRoleId(StringHelper.nullToEmpty(this.roleId));
        return builder.build();
    }

    public CpInfo setCpUserId(int userId) {
        cpUserId = userId;
        return this;
    }

    public CpInfo setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    /**
     * Package name and signature are set together; neither has a setter of its own.
     */
    public CpInfo setPackageInfo(String packageName, String sign) {
        this.packageName = packageName;
        this.signature = sign;
        return this;
    }

    public CpInfo setAppInfo(String appId, String appVer, int channelId) {
        this.appId = appId;
        this.appVer = appVer;
        this.cpChannelId = channelId;
        return this;
    }

    public JSONObject toJson() {
        JSONObject cpJson = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a field set to null through a
            // setter is absent from the JSON rather than present as null.
            cpJson.put("appId", appId);
            cpJson.put("appVer", appVer);
            cpJson.put("cpChannelId", cpChannelId);
            cpJson.put("packageName", packageName);
            cpJson.put("signature", signature);
            cpJson.put("cpUserId", cpUserId);
            cpJson.put("roleId", roleId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return new JSONObject();
        }

        return cpJson;
    }

}

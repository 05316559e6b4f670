/*
 * Stores a role's id and name, taken unchecked from the constructor, and writes them to JSON as
 * roleId and roleName.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis create role event data
 */
@SuppressWarnings("unused")
public class CreateRoleEventData extends ICustomEventData {
    private String roleId;
    private String roleName;

    public CreateRoleEventData(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            // A null roleId or roleName makes org.json drop that key rather than write a null.
            json.put("roleId", roleId);//角色id
            json.put("roleName", roleName);//角色名称
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            // Any JSON failure returns an empty object, though a caller-supplied object may
            // already hold the keys put before the error.
            json = new JSONObject();
        }
        return json;
    }
}

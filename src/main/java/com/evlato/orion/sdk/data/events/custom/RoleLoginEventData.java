/*
 * Carries a role's id and name and writes them under roleId and roleName into a JSON object,
 * reusing the first argument when it already has entries.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleLoginEventData extends ICustomEventData {
    private String roleId;
    private String roleName;

    /**
     * Nothing is validated; org.json's put with a null value removes the key, so a null roleName
     * leaves no roleName entry.
     */
    public RoleLoginEventData(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... inJsonObjs) {
        JSONObject jObj = null;
        if (inJsonObjs != null && inJsonObjs.length > 0) {
            jObj = inJsonObjs[0];
        }
        if (jObj == null || jObj.length() == 0) {
            jObj = new JSONObject();
        }
        try {
            jObj.put("roleId", this.roleId);
            jObj.put("roleName", this.roleName);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}

/*
 * Carries a role's id and name for a role logout and adds them as roleId and roleName to the first
 * argument when it has entries, or to a new JSON object.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleLogoutEventData extends ICustomEventData {
    private String roleId;
    private String roleName;

    public RoleLogoutEventData(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... inJsonObjs) {
        JSONObject jObj = null;
        if (inJsonObjs != null && inJsonObjs.length > 0) {
            jObj = inJsonObjs[0];
        }
        // The emptiness test means an empty object passed in is not the one returned, so the
        // return value is the object to use.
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

/*
 * Icon descriptor built from JSON with the keys iconName, name and description. parse returns null
 * for empty input, malformed JSON or any blank field, so a non-null result from parse is always
 * valid.
 */
package com.lanrelor.reunion.icon;

import android.text.TextUtils;

import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AppIconInfo {

    private String iconName;
    private String name;
    private String description;



    public static AppIconInfo parse(String infoStr) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(infoStr)) return null;
        AppIconInfo appIconInfo = new AppIconInfo();
        try {
            JSONObject jsonObject = new JSONObject(infoStr);
            // optString gives "" for a missing key, so a missing field fails isValid and parse
            // returns null.
            appIconInfo.setIconName(jsonObject.optString("iconName"));
            appIconInfo.setName(jsonObject.optString("name"));
            appIconInfo.setDescription(jsonObject.optString("description"));
            if (!appIconInfo.isValid()){
                return null;
            }
            return appIconInfo;
        } catch (JSONException e) {
            // Malformed JSON is logged and gives null rather than throwing.
            ReunionLog.printStackTrace(e);
            return null;
        }
    }

    /**
     * The setters do not validate, so objects changed after parsing have to be checked here again.
     */
    public boolean isValid(){
        return CommonUtil.isNoneBlank(iconName, name, description);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

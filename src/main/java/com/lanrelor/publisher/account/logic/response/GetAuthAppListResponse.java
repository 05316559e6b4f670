/*
 * Turns the data array of a response into a list of AppAuthInfo entries, one per array element,
 * reading appId, appName and lastLoginDate from each. toJsonObject writes only the base class's
 * fields, not the list.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.publisher.account.core.bean.AppAuthInfo;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取账号授权应用列表的响应
 */
@SuppressWarnings("unused")
public class GetAuthAppListResponse extends IResponse {
    private List<AppAuthInfo> appAuthList;

    public GetAuthAppListResponse() {
        super();
    }

    public GetAuthAppListResponse(List<AppAuthInfo> appAuthList) {
        super();
        this.appAuthList = appAuthList;
    }

    public List<AppAuthInfo> getAppAuthList() {
        return appAuthList;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // The list is replaced before parsing, so a response without data still leaves an
            // empty list rather than null or the result of an earlier parse.
            appAuthList = new ArrayList<>();

            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null || jsonArray.length() == 0) {
                PublishLog.error("getAuthAppListResponse parse fail, data is null!");
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                // Missing keys become empty strings. For example, {"appId":"a1","appName":"Demo"}
                // gives an entry whose lastLoginDate is "".
                AppAuthInfo appAuthInfo = new AppAuthInfo(obj.optString("appId"), obj.optString("appName"), obj.optString("lastLoginDate"));
                appAuthList.add(appAuthInfo);
            }

        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setAppAuthList(List<AppAuthInfo> appAuthList) {
        this.appAuthList = appAuthList;
    }

    @Override
    public JSONObject toJsonObject() {
        return super.toJsonObject();
    }
}

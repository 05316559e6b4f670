/*
 * Holds the quick-auth reply: an auth code and three integer status values taken from the reply's
 * nested data object. Parsing runs the superclass first, then reads data. Serialising adds the
 * same four values on top of the superclass object. The setters and the full constructor allow
 * building a reply by hand.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickAuthResponse extends IResponse {

    private String authCode;

    private int unreadNum;

    private int userStatus;
    private int bindTapFlag;

    public QuickAuthResponse() {
        super();
    }

    public QuickAuthResponse(String authCode, int unreadNum, int userStatus, int bindTapFlag) {
        super();
        this.authCode = authCode;
        this.unreadNum = unreadNum;
        this.userStatus = userStatus;
        this.bindTapFlag = bindTapFlag;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getBindTapFlag() {
        return bindTapFlag;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public int getUserStatus() {
        return userStatus;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // Throws when data is absent or not an object; the catch then keeps every field as it
            // was before the call.
            JSONObject dataObject = jsonObject.getJSONObject("data");

            // A missing authCode yields the library's default string, not null. The three counters
            // below fall back to 0, so an absent key cannot be told apart from a real zero.
            this.authCode = dataObject.optString("authCode");
            this.unreadNum = dataObject.optInt("unreadNum");
            this.userStatus = dataObject.optInt("userStatus");
            this.bindTapFlag = dataObject.optInt("bindTapFlag");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBindTapFlag(int bindTapFlag) {
        this.bindTapFlag = bindTapFlag;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // Written at the top level rather than under data; a null authCode drops its key.
            jsonObject.put("authCode", this.authCode);
            jsonObject.put("unreadNum", this.unreadNum);
            jsonObject.put("userStatus", this.userStatus);
            jsonObject.put("bindTapFlag", this.bindTapFlag);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }

}

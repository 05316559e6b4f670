/*
 * Holds a real-name verification reply: identity type, age, name, id card and real-name type, read
 * from the nested data object after the superclass parse. parseRealNameInfo turns these fields
 * into a RealNameInfo stamped with the current time. toJsonObject writes them back onto the
 * superclass object.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifiedResponse extends IResponse {

    private int identityType;

    private int age;

    private String realName;

    private String idCard;

    private int realNameType;

    public VerifiedResponse() {
        super();
    }

    public VerifiedResponse(int identityType, int age, String realName, String idCard,
                            int realNameType) {
        super();
        this.identityType = identityType;
        this.age = age;
        this.realName = realName;
        this.idCard = idCard;
        this.realNameType = realNameType;
    }

    public int getAge() {
        return age;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getRealName() {
        return realName;
    }

    public int getRealNameType() {
        return realNameType;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // Throws when data is missing or not an object. All five fields then keep their
            // earlier values, because the opt calls below never throw.
            JSONObject dataObject = jsonObject.getJSONObject("data");

            // Absent integer keys become 0 and absent string keys become the library's default
            // string.
            this.identityType = dataObject.optInt("identityType");
            this.age = dataObject.optInt("age");
            this.realName = dataObject.optString("realName");
            this.idCard = dataObject.optString("idCard");
            this.realNameType = dataObject.optInt("realNameType");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public RealNameInfo parseRealNameInfo() {
        // The Date is taken at call time, not at parse time, so each call returns a new object
        // with a fresh timestamp. Calling it before jsonToObject or the setters passes default
        // field values.
        RealNameInfo realNameInfo = new RealNameInfo(identityType, age, realName, idCard, realNameType, new Date());
        return realNameInfo;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // Placed at the top level, not under data; a null realName or idCard leaves that key
            // out.
            jsonObject.put("identityType", this.identityType);
            jsonObject.put("age", this.age);
            jsonObject.put("realName", this.realName);
            jsonObject.put("idCard", this.idCard);
            jsonObject.put("realNameType", this.realNameType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }

}

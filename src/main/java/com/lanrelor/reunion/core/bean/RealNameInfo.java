/*
 * Holds a real-name verification result: identity type, age, name, id card number, verification
 * type and date. jsonToObject reads it from JSON and toJsonObject writes it back with the same
 * date pattern, so the two round-trip; the getDec methods turn the stored name and id into plain
 * text with the SDK AES key.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.utils.AesUtil;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameInfo implements Serializable {

    /**
     * 用户类型
     */
    private int identityType;
    /**
     * 实名认证年龄
     */
    private int age;
    /**
     * 实名认证姓名
     */
    private String realName;
    /**
     * 实名认证身份证号码
     */
    private String idCard;
    /**
     * 实名认证类型
     */
    private int realNameType;
    /**
     * 实名认证时间
     */
    private Date createDate;

    public RealNameInfo() {
    }

    public RealNameInfo(int identityType, int age, String realName, String idCard, int realNameType, Date createDate) {
        this.identityType = identityType;
        this.age = age;
        this.realName = realName;
        this.idCard = idCard;
        this.realNameType = realNameType;
        this.createDate = createDate;
    }

    /**
     * Copies field by field; the createDate Date reference is shared with the source, not cloned,
     * so mutating one date changes both.
     */
    public RealNameInfo(RealNameInfo other) {
        this(other.identityType, other.age, other.realName, other.idCard, other.realNameType, other.createDate);
    }

    public static RealNameInfo jsonToObject(JSONObject resultObj) {
        if (resultObj == null) {
            return null;
        }
        RealNameInfo realNameInfo = new RealNameInfo();
        // Fields are read in order inside one try; if date parsing throws, the earlier fields stay
        // set and the partly filled object is still returned after logging.
        try {
            // Missing or non-numeric entries become 0 and missing strings become empty, e.g.
            // {"age":"18"} gives age 18 and identityType 0.
            realNameInfo.identityType = resultObj.optInt("identityType");
            realNameInfo.age = resultObj.optInt("age");
            realNameInfo.realName = resultObj.optString("realName");
            realNameInfo.idCard = resultObj.optString("idCard");
            realNameInfo.realNameType = resultObj.optInt("realNameType");

            // isNull is true both for an absent key and for JSON null, so either leaves createDate
            // null instead of reaching getString.
            realNameInfo.createDate = (resultObj.isNull("createDate")) ? null : CommonUtil.stringToDate(resultObj.getString("createDate"), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }

        return realNameInfo;
    }

    public boolean checkParams() {
        // Checks the stored values, which are the ones getDecRealName and getDecIdCard decrypt,
        // not the decrypted text.
        return CommonUtil.isNoneBlank(realName, idCard);
    }


    public int getAge() {
        return age;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * The name and the id card number come from the server AES-encrypted with the publisher key.
     */
    public String getDecIdCard() {
        return AesUtil.decrypt(SDKConfig.getAesKey(), idCard);
    }

    public String getDecRealName() {
        return AesUtil.decrypt(SDKConfig.getAesKey(), realName);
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

    public JSONObject toJsonObject() {
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("identityType", identityType);
            resultObj.put("age", age);
            resultObj.put("realName", realName);
            resultObj.put("idCard", idCard);
            resultObj.put("realNameType", realNameType);

            // Uses the same pattern as jsonToObject so the output can be parsed back.
            resultObj.put("createDate", CommonUtil.dateToString(createDate, "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return resultObj;
    }
}

/*
 * Type-297 payment request built from fourteen constructor values; it matches the two app-order
 * payment messages except that it has no appOrderNo. getSignParams exposes ten of the fields in
 * sorted key order, and toJsonObject writes all fourteen onto the base-class JSON. As a result,
 * expandData, mediaId, addictLimitFlag and cpUserId appear only in the JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 297)
public class PaymentOrderMessage extends FuncMsg {

    /*
     * APC游戏ID
     */
    private int apcId;

    /*
     * 支付类型
     */
    private int infullType;

    /*
     * 支付包名信息
     */
    private String packageData;


    /*
     * 产品的ID
     */
    private String productId;

    /*
     * 产品名称
     */
    private String productName;


    /*
     * 订单金额
     */

    private int orderAmount;

    /*
     * 游戏订单的通知地址
     */
    private String notifyUrl;

    /*
     * 游戏订单的返回地址
     */
    private String returnUrl;

    /*
     * 拓展字段
     */
    private String expandData;

    /*
     * 媒体ID
     */
    private int mediaId;


    /*
     * 防沉迷限制
     */
    int addictLimitFlag;

    /*
     * CP方的用户ID
     */
    private int cpUserId;

    /*
     *  游戏方的拓展消息
     */
    private String gaiaExtraInfo;

    /*
     * 支付中心拓展消息
     */
    private String payCenterExtra;

    /**
     * Without appOrderNo, productId comes directly after packageData, so a call written for the
     * fifteen-argument classes will not fit. Equal-type neighbours such as notifyUrl, returnUrl
     * and expandData swap silently if misordered.
     */
    public PaymentOrderMessage(int apcId, int infullType, String packageData, String productId, String productName,
                               int orderAmount, String notifyUrl, String returnUrl, String expandData, int mediaId,
                               int addictLimitFlag, int cpUserId, String gaiaExtraInfo, String payCenterExtra) {
        this.apcId = apcId;
        this.infullType = infullType;
        this.packageData = packageData;
        this.productId = productId;
        this.productName = productName;
        this.orderAmount = orderAmount;
        this.notifyUrl = notifyUrl;
        this.returnUrl = returnUrl;
        this.expandData = expandData;
        this.mediaId = mediaId;
        this.addictLimitFlag = addictLimitFlag;
        this.cpUserId = cpUserId;
        this.gaiaExtraInfo = gaiaExtraInfo;
        this.payCenterExtra = payCenterExtra;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> signParams = new TreeMap<>();
        //参数名:apcId
        signParams.put("apcId", this.apcId);
        // 参数名:infullType
        signParams.put("infullType", this.infullType);
        // 参数名:packageData
        signParams.put("packageData", this.packageData);
        //参数名:productId
        signParams.put("productId", this.productId);
        //参数名:productName
        signParams.put("productName", this.productName);
        // 参数名:orderAmount
        signParams.put("orderAmount", this.orderAmount);
        //参数名:notifyUrl
        signParams.put("notifyUrl", this.notifyUrl);
        // 参数名:returnUrl
        signParams.put("returnUrl", this.returnUrl);
        //参数名:gaiaExtraInfo
        signParams.put("gaiaExtraInfo", this.gaiaExtraInfo);

        // This is the tenth and last entry; any key added later is placed by name in the sorted
        // sequence, not by the order of these puts.
        signParams.put("payCenterExtra", this.payCenterExtra);
        return signParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // Ints appear even when 0, whereas a null string field is absent, since org.json's put
            // with null removes the key.
            jsonObject.put("apcId", this.apcId);
            jsonObject.put("infullType", this.infullType);
            jsonObject.put("packageData", this.packageData);
            jsonObject.put("productId", this.productId);
            jsonObject.put("productName", this.productName);
            jsonObject.put("orderAmount", this.orderAmount);
            jsonObject.put("notifyUrl", this.notifyUrl);
            jsonObject.put("returnUrl", this.returnUrl);
            jsonObject.put("expandData", this.expandData);
            jsonObject.put("mediaId", this.mediaId);
            jsonObject.put("addictLimitFlag", this.addictLimitFlag);
            jsonObject.put("cpUserId", this.cpUserId);
            jsonObject.put("gaiaExtraInfo", this.gaiaExtraInfo);
            jsonObject.put("payCenterExtra", this.payCenterExtra);
        } catch (JSONException e) {
            // After a failure only the keys put earlier remain, and the caller gets that partial
            // object with no error.
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }


}

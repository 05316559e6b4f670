/*
 * Records one successful purchase: app id, app and center order numbers, product id and name,
 * integer amount, and the pay success date kept as a string. It is filled through a constructor or
 * setters and turned into JSON by toJsonObject, which toString reuses so logs show the same JSON
 * text.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPurchaseRecord {
    /**
     * 游戏的appId
     */
    private String appId;
    /**
     * 游戏订单号
     */
    private String appOrderNo;
    /**
     * 平台订单号
     */
    private String centerOrderNo;

    /**
     * 商品ID
     */
    private String productId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 订单金额
     */
    private int orderAmount;
    /**
     * 订单支付成功时间
     */
    private String paySuccessDate;

    public ProductPurchaseRecord() {
    }

    /**
     * Parameter order is appId, appOrderNo, centerOrderNo, orderAmount, then productId,
     * productName and paySuccessDate, which differs from field order, so positional calls must
     * follow this list.
     */
    public ProductPurchaseRecord(String appId, String appOrderNo, String centerOrderNo, int orderAmount, String productId, String productName, String paySuccessDate) {
        this.appId = appId;
        this.appOrderNo = appOrderNo;
        this.centerOrderNo = centerOrderNo;
        this.orderAmount = orderAmount;
        this.productId = productId;
        this.productName = productName;
        this.paySuccessDate = paySuccessDate;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppOrderNo() {
        return appOrderNo;
    }

    public String getCenterOrderNo() {
        return centerOrderNo;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    /**
     * Kept exactly as the string it was given; no date parsing or format check happens here.
     */
    public String getPaySuccessDate() {
        return paySuccessDate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppOrderNo(String appOrderNo) {
        this.appOrderNo = appOrderNo;
    }

    public void setCenterOrderNo(String centerOrderNo) {
        this.centerOrderNo = centerOrderNo;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPaySuccessDate(String paySuccessDate) {
        this.paySuccessDate = paySuccessDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public JSONObject toJsonObject() {
        JSONObject recordObj = new JSONObject();
        try {
            // A null string field drops its key instead of writing JSON null, so a record from the
            // no-argument constructor serialises to just {"orderAmount":0}.
            recordObj.put("appId", appId);
            recordObj.put("appOrderNo", appOrderNo);
            recordObj.put("centerOrderNo", centerOrderNo);
            recordObj.put("orderAmount", orderAmount);
            recordObj.put("productId", productId);
            recordObj.put("productName", productName);
            recordObj.put("paySuccessDate", paySuccessDate);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return recordObj;
    }

    @Override
    public String toString() {
        // Builds a fresh JSON object on each call, so the printed form reflects the current field
        // values and omits null ones.
        return this.toJsonObject().toString();
    }
}

/*
 * Holds a single order as plain mutable fields: three order numbers, product data, amount and
 * count, the infull type and data, the previous page and two JSON objects. Values are set either
 * all at once by the long constructor or one by one through the setters. clientPayData has no
 * constructor parameter and is set only by setClientPayData.
 */
package com.lanrelor.publisher.core.bean;

import org.json.JSONObject;

public class OrderInfo {

    private String appOrderNo,
            platformOrderNo,
            centerOrderNo, /**中台订单号*/
            productDesc,
            productId,
            productName,
            productType, /**商品类型*/
            infullData, /**透传字段*/
            prePage;
            /**
             * amount, infullType, currencyType and count default to 0 when the no-argument
             * constructor is used.
             */
            private int amount, infullType,currencyType,count;
    /**
     * Both JSON fields store the caller's object reference. A later change to that object is
     * visible through the getters.
     */
    private JSONObject extraInfo, clientPayData;

    /**
     * The parameter order differs from the field order: amount comes right after centerOrderNo,
     * and productType comes before productDesc. Callers passing positional arguments must follow
     * this signature.
     */
    public OrderInfo(String appOrderNo, String platformOrderNo, String centerOrderNo, int amount, String productId, String productName, String productType, String productDesc, int infullType,
                     String infullData, int currencyType, int count, String prePage, JSONObject extraInfo) {
        this.appOrderNo = appOrderNo;
        this.platformOrderNo = platformOrderNo;
        this.centerOrderNo = centerOrderNo;
        this.amount = amount;
        this.productId = productId;
        this.productName = productName;
        this.productType = productType;
        this.productDesc = productDesc;
        this.infullType = infullType;
        this.infullData = infullData;
        this.currencyType = currencyType;
        this.count = count;
        this.prePage = prePage;
        this.extraInfo = extraInfo;
    }

    /**
     * Leaves every String and JSONObject null and every int 0, so the setters are needed to fill
     * the order.
     */
    public OrderInfo() {

    }

    public int getAmount() {
        return amount;
    }

    public String getAppOrderNo() {
        return appOrderNo;
    }

    public String getCenterOrderNo() {
        return centerOrderNo;
    }

    /**
     * Null until setClientPayData is called, even on an instance from the full constructor.
     */
    public JSONObject getClientPayData() {
        return clientPayData;
    }

    public int getCount() {
        return count;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public String getInfullData() {
        return infullData;
    }

    public int getInfullType() {
        return infullType;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getPrePage() {
        return prePage;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppOrderNo(String appOrderNo) {
        this.appOrderNo = appOrderNo;
    }

    public void setCenterOrderNo(String centerOrderNo) {
        this.centerOrderNo = centerOrderNo;
    }

    public void setClientPayData(JSONObject clientPayData) {
        this.clientPayData = clientPayData;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }


    public void setInfullData(String infullData) {
        this.infullData = infullData;
    }

    public void setInfullType(int infullType) {
        this.infullType = infullType;
    }

    public void setPlatformOrderNo(String platformOrderNo) {
        this.platformOrderNo = platformOrderNo;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}

/*
 * Describes a payment order: order numbers on the app, platform and center sides, amount, product
 * details, infull type and data, URLs, flags, user id, and nested JSON for extra info, client pay
 * data and product. It is filled by a seventeen-argument constructor or by setters, then turned
 * into a JSON object by toJsonObject, whose keys match the field names, and into a log string by
 * toString. No field is validated or cross-checked, so amount, count and currency must be kept
 * consistent by the caller.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not marked Serializable, and its JSONObject fields are not serializable either, so to store or
 * send an order use toJsonObject rather than Java serialization.
 */
public class OrderInfo {

    /**
     * 游戏方订单号
     */
    private String appOrderNo;
    /**
     * 中心：游戏订单号
     */
    private String platformOrderNo;
    /**
     * 中心：SDK订单号
     */
    private String centerOrderNo;
    /**
     * 订单金额
     */
    private int amount;
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品类型
     */
    private String productType;
    /**
     * 商品描述
     */
    private String productDesc;
    /**
     * 充值类型
     */
    private int infullType;
    /**
     * 充值数据
     */
    private String infullData;
    /**
     * 提交订单前的页面
     */
    private String prePage;
    /**
     * 其他参数，以json格式进行传输
     */
    private JSONObject extraInfo;
    /**
     * 游戏回调接口
     */
    private String notifyUrl;
    /**
     * 结果返回页面
     */
    private String returnUrl;
    /**
     * 游戏属性等
     */
    private String expandData;
    /**
     * 防沉迷限制
     */
    private int addictLimitFlag;
    /**
     * 用户id
     */
    private int cpUserId;
    /**
     * APP调用支付服务携带的数据
     */
    private JSONObject clientPayData;
    /**
     * 商品对象
     */
    private JSONObject product;
    /**
     * 币种类型
     */
    private int currencyType = 1;

    /**
     * 商品的数量
     */
    private int count = 1;

    /**
     * Keeps currencyType and count at their initial value of 1 and every other field at its Java
     * default (null or 0) until setters run.
     */
    public OrderInfo() {
    }

    /**
     * notifyUrl, returnUrl, expandData and clientPayData are not parameters and stay null until
     * their setters run; parameter order differs from field order, with currencyType and count
     * right after infullData and before prePage.
     */
    public OrderInfo(String appOrderNo, String platformOrderNo, String centerOrderNo, int amount, String productId, String productName, String productType, String productDesc, int infullType, String infullData, int currencyType, int count, String prePage, JSONObject extraInfo, JSONObject product, int addictLimitFlag, int cpUserId) {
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
        // Replaces the initial value of 1 with whatever is passed, so a caller passing 0 gets
        // currencyType 0 rather than the default.
        this.currencyType = currencyType;
        // Same for count: the default of 1 survives only through the no-argument constructor.
        this.count = count;
        this.prePage = prePage;
        this.extraInfo = extraInfo;
        this.product = product;
        this.addictLimitFlag = addictLimitFlag;
        this.cpUserId = cpUserId;
    }

    public int getAddictLimitFlag() {
        return addictLimitFlag;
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

    public JSONObject getClientPayData() {
        return clientPayData;
    }

    public int getCount() {
        return count;
    }

    public int getCpUserId() {
        return cpUserId;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public String getExpandData() {
        return expandData;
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getPrePage() {
        return prePage;
    }

    public JSONObject getProduct() {
        return product;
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

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setAddictLimitFlag(int addictLimitFlag) {
        this.addictLimitFlag = addictLimitFlag;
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

    /**
     * No range check here or in setCurrencyType: zero or negative values are stored and serialised
     * as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCpUserId(int cpUserId) {
        this.cpUserId = cpUserId;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public void setExpandData(String expandData) {
        this.expandData = expandData;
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

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPlatformOrderNo(String platformOrderNo) {
        this.platformOrderNo = platformOrderNo;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setProduct(JSONObject product) {
        this.product = product;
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

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Builds a new object on each call, so later setter changes only show up in the JSON after
     * calling this again.
     */
    public JSONObject toJsonObject() {
        JSONObject orderObj = new JSONObject();
        try {
            orderObj.put("appOrderNo", appOrderNo);
            orderObj.put("platformOrderNo", platformOrderNo);
            orderObj.put("centerOrderNo", centerOrderNo);
            orderObj.put("amount", amount);
            orderObj.put("productId", productId);
            orderObj.put("productName", productName);
            orderObj.put("productType", productType);
            orderObj.put("productDesc", productDesc);
            orderObj.put("infullType", infullType);
            // infullData is a String and is written as text even if it holds JSON, so unlike
            // extraInfo it is not nested as an object.
            orderObj.put("infullData", infullData);
            orderObj.put("prePage", prePage);
            // extraInfo and product go in as JSON objects, so the result has sub-objects under
            // those keys rather than strings.
            orderObj.put("extraInfo", extraInfo);
            // put with a null value removes the key instead of storing JSON null; with the
            // constructor alone, notifyUrl, returnUrl, expandData and clientPayData are therefore
            // absent, while the int fields always appear, as 0 when never set.
            orderObj.put("notifyUrl", notifyUrl);
            orderObj.put("returnUrl", returnUrl);
            orderObj.put("expandData", expandData);
            orderObj.put("addictLimitFlag", addictLimitFlag);
            orderObj.put("cpUserId", cpUserId);
            orderObj.put("clientPayData", clientPayData);
            orderObj.put("product", product);
            // currencyType and count are written even when left at 1, so the output always has
            // both keys.
            orderObj.put("currencyType", currencyType);
            orderObj.put("count", count);
        } catch (JSONException e) {
            // On failure the partly filled object is still returned after logging, never null.
            ReunionLog.printStackTrace(e);
        }
        return orderObj;
    }

    @Override
    public String toString() {
        // Unlike toJsonObject, null fields appear here as null or 'null', so this output shows
        // which fields were never set.
        return "OrderInfo{" +
                "appOrderNo='" + appOrderNo + '\'' +
                ", platformOrderNo='" + platformOrderNo + '\'' +
                ", centerOrderNo='" + centerOrderNo + '\'' +
                ", amount=" + amount +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productType='" + productType + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", infullType=" + infullType +
                ", infullData='" + infullData + '\'' +
                ", prePage='" + prePage + '\'' +
                ", extraInfo=" + extraInfo +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", returnUrl='" + returnUrl + '\'' +
                ", expandData='" + expandData + '\'' +
                ", addictLimitFlag=" + addictLimitFlag +
                ", cpUserId=" + cpUserId +
                ", clientPayData=" + clientPayData +
                ", product=" + product +
                ", currencyType=" + currencyType +
                ", count=" + count +
                '}';
    }
}

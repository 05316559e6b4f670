/*
 * Result of an order query. LogicHelper creates it by reflection through the implicit no-argument
 * constructor and fills it with jsonToObject. That method reads the order fields from a nested
 * "data" object after the base class reads its own fields. toJsonObject writes the same fields at
 * the top level rather than under "data". Its output therefore does not round-trip through
 * jsonToObject.
 */
package com.lanrelor.publisher.pay.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 订单查询Response。</p>
 */
public class QueryOrderResponse extends IResponse {

    /** 应用ID */
    private String appId;
    /** 游戏订单号 */
    private String appOrderNo;
    /** 平台订单号 */
    private String centerOrderNo;
    /** 充值时间 */
    private String paySuccessDate;
    /** 订单金额 */
    private int orderAmount;
    /** 订单状态 */
    private int orderStatus;
    /** 商品ID */
    private String productId;
    /** 商品名称 */
    private String productName;
    /** 扩展字段 */
    private String expandData;
    /** 订单存在标志 */
    private int existsFlag;

    public String getAppId(){
        return appId;
    }

    public String getAppOrderNo(){
        return appOrderNo;
    }

    public String getCenterOrderNo(){
        return centerOrderNo;
    }

    public int getExistsFlag(){
        return existsFlag;
    }

    public String getExpandData(){
        return expandData;
    }

    public int getOrderAmount(){
        return orderAmount;
    }

    public int getOrderStatus(){
        return orderStatus;
    }

    public String getPaySuccessDate(){
        return paySuccessDate;
    }

    public String getProductId(){
        return productId;
    }

    public String getProductName(){
        return productName;
    }

    @Override
    public void jsonToObject(JSONObject jo) {
        // A null object returns before the base class runs, leaving every field, including ret, at
        // its default.
        if (jo == null) {
            return;
        }
        super.jsonToObject(jo);
        try {
            // getJSONObject throws when "data" is missing or not an object. The exception is
            // caught, so all order fields keep their defaults while the base fields read above
            // stay filled. An error reply without data still reaches handleRequestResult with its
            // ret and msg.
            JSONObject data = jo.getJSONObject("data");
            // Missing string keys become "", and missing or non-numeric int keys become 0, so an
            // absent orderAmount cannot be told apart from an amount of 0. A numeric string such
            // as "12" is still read as 12.
            appId = data.optString("appId");
            appOrderNo = data.optString("appOrderNo");
            centerOrderNo = data.optString("centerOrderNo");
            orderAmount = data.optInt("orderAmount");
            orderStatus = data.optInt("orderStatus");
            productId = data.optString("productId");
            productName = data.optString("productName");
            expandData = data.optString("expandData");
            paySuccessDate = data.optString("paySuccessDate");
            existsFlag = data.optInt("existsFlag");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public void setAppOrderNo(String appOrderNo){
        this.appOrderNo = appOrderNo;
    }

    public void setCenterOrderNo(String centerOrderNo){
        this.centerOrderNo = centerOrderNo;
    }

    public void setExistsFlag(int existsFlag){
        this.existsFlag = existsFlag;
    }

    public void setExpandData(String expandData){
        this.expandData = expandData;
    }

    public void setOrderAmount(int orderAmount){
        this.orderAmount = orderAmount;
    }

    public void setOrderStatus(int orderStatus){
        this.orderStatus = orderStatus;
    }

    public void setPaySuccessDate(String paySuccessDate){
        this.paySuccessDate = paySuccessDate;
    }

    public void setProductId(String productId){
        this.productId = productId;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }

    @Override
    public JSONObject toJsonObject() {
        // Fields are written flat beside the base class fields, not inside a "data" object.
        JSONObject jo = super.toJsonObject();
        try {
            jo.put("appId", appId);
            jo.put("appOrderNo", appOrderNo);
            jo.put("centerOrderNo", centerOrderNo);
            jo.put("orderAmount", orderAmount);
            jo.put("orderStatus", orderStatus);
            jo.put("productId", productId);
            jo.put("productName", productName);
            jo.put("expandData", expandData);
            jo.put("paySuccessDate", paySuccessDate);
            jo.put("existsFlag", existsFlag);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jo;
    }
}

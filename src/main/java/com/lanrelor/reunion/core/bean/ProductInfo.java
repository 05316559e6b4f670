/*
 * Holds one product's pricing fields, fixed by the constructor, and renders them in toString as a
 * JSON object whose eight keys repeat the field names.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product as the server prices it; amounts in fen.
 */
public class ProductInfo {
    private String appId;
    private String productId;
    private String productName;
    /**
     * productAmount, activityAmount and productRealAmount are stored as given; nothing here checks
     * how they relate to each other.
     */
    private int productAmount;
    private int activityAmount;
    private String activityBeginDate;
    private String activityEndDate;
    private int productRealAmount;

    public ProductInfo(String appId, String productId, String productName, int productAmount, int activityAmount,
                       String activityBeginDate, String activityEndDate, int productRealAmount) {
        this.appId = appId;
        this.productId = productId;
        this.productName = productName;
        this.productAmount = productAmount;
        this.activityAmount = activityAmount;
        this.activityBeginDate = activityBeginDate;
        this.activityEndDate = activityEndDate;
        this.productRealAmount = productRealAmount;
    }

    /**
     * The JSON form, as ProductPurchaseRecord gives it.
     */
    @Override
    public String toString() {
        JSONObject productObj = new JSONObject();
        try {
            // A null string field is left out of the output, since JSONObject.put with a null
            // value removes the key.
            productObj.put("appId", appId);
            productObj.put("productId", productId);
            productObj.put("productName", productName);
            productObj.put("productAmount", productAmount);
            productObj.put("activityAmount", activityAmount);
            productObj.put("activityBeginDate", activityBeginDate);
            productObj.put("activityEndDate", activityEndDate);
            productObj.put("productRealAmount", productRealAmount);
        } catch (JSONException e) {
            // A JSONException is only logged, and the keys put before it are still returned as
            // text.
            ReunionLog.printStackTrace(e);
        }
        return productObj.toString();
    }
}

/*
 * Carries a product's price and an activity window from a reply's data object: app and product
 * ids, name, a base amount, an activity amount, begin and end dates and a real amount.
 * jsonToObject fills the fields, and toJsonObject writes all eight back onto the base class's
 * JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivityResponse extends IResponse
{
    private String appId;

    private String productId;

    private String productName;

    private int productAmount;

    private int activityAmount;

    private String activityBeginDate;

    private String activityEndDate;

    /**
     * Read straight from the reply; nothing here derives it from productAmount and activityAmount.
     */
    private int productRealAmount;

    public int getActivityAmount()
    {
        return activityAmount;
    }

    public String getActivityBeginDate()
    {
        return activityBeginDate;
    }

    public String getActivityEndDate()
    {
        return activityEndDate;
    }

    public int getProductAmount()
    {
        return productAmount;
    }

    public String getProductName()
    {
        return productName;
    }

    public int getProductRealAmount()
    {
        return productRealAmount;
    }

    @Override
    public void jsonToObject(JSONObject json)
    {
        if (json == null)
        {
            return;
        }

        super.jsonToObject(json);

        try
        {
            // If data is missing, the catch logs the exception and no field changes.
            JSONObject data = json.getJSONObject("data");
            appId = data.optString("appId");
            productId = data.optString("productId");
            productName = data.optString("productName");
            // Each amount passes through optInt: a numeric string such as "990" becomes 990, and a
            // missing or non-numeric value becomes 0.
            productAmount = data.optInt("productAmount");
            activityAmount = data.optInt("activityAmount");
            // Begin and end dates stay as text, and no order between them is checked.
            activityBeginDate = data.optString("activityBeginDate");
            activityEndDate = data.optString("activityEndDate");
            productRealAmount = data.optInt("productRealAmount");
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();

        try
        {
            json.put("appId", appId);
            json.put("productId", productId);
            json.put("productName", productName);
            json.put("productAmount", productAmount);
            json.put("activityAmount", activityAmount);
            json.put("activityBeginDate", activityBeginDate);
            json.put("activityEndDate", activityEndDate);
            json.put("productRealAmount", productRealAmount);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}

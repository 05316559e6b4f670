/*
 * Describes one order as returned by the server: app id, app and center order numbers, amount,
 * status, product id and name, extra data, payment time and an exists flag, all read from the data
 * object. jsonToObject fills the fields, getters expose them, and toJsonObject writes all ten onto
 * the base class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailResponse extends IResponse
{
    private String appId;

    private String appOrderNo;

    private String centerOrderNo;

    private int orderAmount;

    private int orderStatus;

    private String productId;

    private String productName;

    private String expandData;

    private String paySuccessDate;

    /**
     * An int flag; a missing key reads as 0, so a caller cannot tell an absent flag from an
     * explicit 0.
     */
    private int existsFlag;

    public String getAppId()
    {
        return appId;
    }

    public String getAppOrderNo()
    {
        return appOrderNo;
    }

    public String getCenterOrderNo()
    {
        return centerOrderNo;
    }

    public int getExistsFlag()
    {
        return existsFlag;
    }

    public int getOrderAmount()
    {
        return orderAmount;
    }

    public int getOrderStatus()
    {
        return orderStatus;
    }

    public String getPaySuccessDate()
    {
        return paySuccessDate;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProductName()
    {
        return productName;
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
            // Throws when data is missing. The catch logs it, and every order field keeps its
            // prior value, null or 0 on a new object.
            JSONObject data = json.getJSONObject("data");
            appId = data.optString("appId");
            appOrderNo = data.optString("appOrderNo");
            centerOrderNo = data.optString("centerOrderNo");
            // Amount and status go through optInt: "orderAmount":"600" gives 600, and a missing
            // key gives 0.
            orderAmount = data.optInt("orderAmount");
            orderStatus = data.optInt("orderStatus");
            productId = data.optString("productId");
            productName = data.optString("productName");
            expandData = data.optString("expandData");
            // The payment time stays a string exactly as sent; nothing here parses it.
            paySuccessDate = data.optString("paySuccessDate");
            existsFlag = data.optInt("existsFlag");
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
            // After a successful parse no string field is null, since optString falls back to an
            // empty string, so each of these keys is written.
            json.put("appId", appId);
            json.put("appOrderNo", appOrderNo);
            json.put("centerOrderNo", centerOrderNo);
            json.put("orderAmount", orderAmount);
            json.put("orderStatus", orderStatus);
            json.put("productId", productId);
            json.put("productName", productName);
            json.put("expandData", expandData);
            json.put("paySuccessDate", paySuccessDate);
            json.put("existsFlag", existsFlag);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}

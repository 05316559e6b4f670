/*
 * Holds the reply to a payment order request: order numbers, amount, open id, extra data and code,
 * and two nested objects for client payment data and the product. jsonToObject reads them from the
 * data object and toJsonObject writes them onto the base class's JSON. AppOrderNoResponse builds
 * on both methods by calling them first.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderResponse extends IResponse
{
    private String platformOrderNo;

    private String centerOrderNo;

    private int orderAmount;

    private String openId;

    private String extraData;

    private String extraCode;

    /**
     * Null when clientPayData is absent or not an object; getClientPayData returns the parsed
     * object itself.
     */
    private JSONObject clientPayData;

    private JSONObject product;

    public String getCenterOrderNo()
    {
        return centerOrderNo;
    }

    public JSONObject getClientPayData()
    {
        return clientPayData;
    }

    public String getExtraCode()
    {
        return extraCode;
    }

    public String getExtraData()
    {
        return extraData;
    }

    public String getPlatformOrderNo()
    {
        return platformOrderNo;
    }

    public JSONObject getProduct()
    {
        return product;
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
            // getJSONObject throws if data is missing, which skips all eight assignments; a
            // subclass that calls this method then hits the same exception in its own parse.
            JSONObject data = json.getJSONObject("data");
            platformOrderNo = data.optString("platformOrderNo");
            centerOrderNo = data.optString("centerOrderNo");
            orderAmount = data.optInt("orderAmount");
            openId = data.optString("openId");
            extraData = data.optString("extraData");
            extraCode = data.optString("extraCode");
            // optJSONObject gives null for a missing nested object instead of throwing, so the
            // other fields are still set.
            clientPayData = data.optJSONObject("clientPayData");
            product = data.optJSONObject("product");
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
            json.put("platformOrderNo", platformOrderNo);
            json.put("centerOrderNo", centerOrderNo);
            json.put("orderAmount", orderAmount);
            json.put("openId", openId);
            json.put("extraData", extraData);
            json.put("extraCode", extraCode);
            // Null nested objects make put remove the key, so clientPayData and product appear in
            // the output only when they were parsed.
            json.put("clientPayData", clientPayData);
            json.put("product", product);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}

/*
 * Declares calls for initializing an adapter, reporting named events, ad revenue and charges with
 * JSON extras, and setting or clearing a user type.
 */
package com.evlato.orion.sdk.thirdparty;

import android.content.Context;

import org.json.JSONObject;

public interface IMediaTapTapAdapter {

    void init(Context context);

    void reportEvent(String eventName, JSONObject customObject);

    void reportAdRevenue(JSONObject customObject);

    void reportCharge(String orderId, String goodId, int payType, int price, int success, JSONObject customObject);

    void setUser(int type);

    void clearUser();
}

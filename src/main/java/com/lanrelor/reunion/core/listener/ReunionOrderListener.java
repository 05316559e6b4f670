/*
 * Single callback receiving a cp order number string and its order JSONObject.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface ReunionOrderListener {
    void onReplaceOrder(String cpOrderNo, JSONObject orderInfo);
}

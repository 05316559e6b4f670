/*
 * Fakes the one-key-login number exchange. After a half-second pause it returns a JSON string
 * holding a random account id, a masked phone number and the given token echoed back.
 */
package com.lanrelor.publisher.account.view.third.onekeylogin.utils;

import android.util.Log;

import com.lanrelor.publisher.utils.PublishLog;

import java.util.UUID;

import org.json.JSONObject;

public class MockRequest {
    private static final String TAG = MockRequest.class.getSimpleName();

    /**
     * Blocks the calling thread for 500 ms. If the sleep is interrupted or the JSON cannot be
     * built, the trace is printed and an empty string is returned.
     */
    public static String getPhoneNumber(String securityPhone) {
        String result = "";
        try {
            Log.i(TAG, "一键登录换号：token: " + securityPhone);
            Thread.sleep(500);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", UUID.randomUUID().toString());
            jsonObject.put("phoneNumber", "***********");
            jsonObject.put("token", securityPhone);
            result = jsonObject.toString();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }

        return result;
    }

}

// Stand-in for the TapTap analytics adapter that the analytics' TapTapAdapterHelper loads by name,
// which wraps TapTap's analytics SDK that can't be had. It hands nothing on: it keeps, in call
// order, what it was given, so the caller can read it back.
package com.evlato.thirdparty.apiadapter;

import android.content.Context;

import com.evlato.orion.sdk.thirdparty.IMediaTapTapAdapter;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaTapTapAdapter implements IMediaTapTapAdapter {
    /** Each call as "method(what it was given)", in call order. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private static void record(String method, Object given) {
        calls.add(method + "(" + given + ")");
    }

    @Override
    public void init(Context context) {
        record("init", context.getPackageName());
    }

    @Override
    public void reportEvent(String eventName, JSONObject customObject) {
        record("reportEvent", eventName + " " + customObject);
    }

    @Override
    public void reportAdRevenue(JSONObject customObject) {
        record("reportAdRevenue", customObject);
    }

    @Override
    public void reportCharge(String orderId, String goodId, int payType, int price, int success, JSONObject customObject) {
        record("reportCharge", orderId + " " + goodId + " " + payType + " " + price + " " + success + " " + customObject);
    }

    @Override
    public void setUser(int type) {
        record("setUser", type);
    }

    @Override
    public void clearUser() {
        record("clearUser", "");
    }
}

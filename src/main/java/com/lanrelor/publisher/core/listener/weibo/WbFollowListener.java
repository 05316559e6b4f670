/*
 * Result in the weibo package: JSON on finish, an error text, or cancel.
 */
package com.lanrelor.publisher.core.listener.weibo;

import org.json.JSONObject;

public interface WbFollowListener {
    void onFinish(JSONObject json);

    void onError(String error);

    void onCancel();
}

/*
 * Success with an int and JSON text, a coded failure, or an AddictLimitType limit.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.constant.AddictLimitType;

public interface ChannelLoginListener {
    void onSuccess(int authCodeType, String channelResultJson);
    void onFailed(int code, String msg);
    void onAddictLimit(AddictLimitType type);
}

/*
 * Callback pair: success with a ThirdAuthInfo, or failure with a message.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.ThirdAuthInfo;

public interface ReunionThirdAuthListener {
    void onSuccess(ThirdAuthInfo authInfo);
    void onFailed(String msg);
}

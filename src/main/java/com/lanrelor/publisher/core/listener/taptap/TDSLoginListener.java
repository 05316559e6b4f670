/*
 * Login result of a TDS user session: the TDSUser, an error code with a message, or cancel.
 */
package com.lanrelor.publisher.core.listener.taptap;

import com.lanrelor.publisher.core.bean.TDSUser;

public interface TDSLoginListener {
    void onSuccess(TDSUser tdsUser);

    void onError(int code, String msg);

    void onCancel();
}

// Stand-in for the Alipay glue's auth result (outside payment SDK, can't be had): reads the
// result bundle ("result_code", "auth_code") the auth page hands back.
package com.alipay.sdk.apiadapter;

import android.os.Bundle;

public class AuthSchemaResult {
    private final String resultCode;
    private final String authCode;

    public AuthSchemaResult(Bundle bundle) {
        resultCode = bundle == null ? null : bundle.getString("result_code");
        authCode = bundle == null ? null : bundle.getString("auth_code");
    }

    public AliAuthStatus checkAuthStatus() {
        if (resultCode == null) {
            return AliAuthStatus.USER_BACK;
        }
        if (!"SUCCESS".equals(resultCode)) {
            return AliAuthStatus.USER_CANCEL;
        }
        return authCode == null || authCode.isEmpty() ? AliAuthStatus.AUTH_CODE_NONE : AliAuthStatus.SUCCESS;
    }

    public String getAuthCode() {
        return authCode;
    }
}

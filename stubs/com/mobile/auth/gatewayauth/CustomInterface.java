// Stand-in for the one-key phone-number login SDK (com.mobile.auth.gatewayauth, a vendor AAR not on
// Maven Central): only the members the project calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}

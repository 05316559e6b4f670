/*
 * Thin static wrappers over GaiaPublishManager's TapTap V4 adapter: an initialization check, a
 * login that forwards its listener, and a logout that is skipped when the adapter is absent or
 * uninitialized.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.listener.taptap.TapTapV4LoginListener;

public class TapTapV4Helper {

    public static boolean hasTapTapAdapter() {
        return GaiaPublishManager.getTapTapV4Adapter() != null && GaiaPublishManager.getTapTapV4Adapter().isInited();
    }

    /**
     * Performs no adapter check, so the V4 adapter must exist before this is called.
     */
    public static void login(final TapTapV4LoginListener loginListener) {
        GaiaPublishManager.getTapTapV4Adapter().doLogin(loginListener);
    }

    public static void logout() {
        if (!hasTapTapAdapter()) {
            return;
        }
        GaiaPublishManager.getTapTapV4Adapter().doLogout();
    }
}

// Stand-in for the MSA OAID SDK (outside SDK with a native library, not on Maven Central).
// InitCert accepts a PEM certificate text; InitSdk hands the listener, at once, this app's
// anonymous device id: a random UUID made on first use and kept in the app's preferences, like
// the real OAID it stays the same across calls and restarts. It returns the SDK's "sync ok" code.
package com.lanrelor.msa.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrelor.msa.interfaces.IIdentifierListener;
import com.lanrelor.msa.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final int INIT_OK_SYNC = 1008610;
    private static final String PREFS = "msa.standin";
    private static final String KEY_OAID = "oaid";

    public static boolean InitCert(Context context, String certPem) {
        return context != null && certPem != null
                && certPem.contains("-----BEGIN CERTIFICATE-----")
                && certPem.contains("-----END CERTIFICATE-----");
    }

    public static int InitSdk(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID,
                              boolean isLimit, IIdentifierListener listener) {
        final String oaid = oaid(context);
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return true;
                }

                @Override
                public boolean isLimited() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return isGetOAID ? oaid : "";
                }
            });
        }
        return INIT_OK_SYNC;
    }

    private static synchronized String oaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString(KEY_OAID, null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OAID, oaid).apply();
        }
        return oaid;
    }
}

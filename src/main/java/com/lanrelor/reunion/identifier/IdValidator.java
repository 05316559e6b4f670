package com.lanrelor.reunion.identifier;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Placeholder ids that systems hand out when the real one is hidden; such an id names no device.
 */
public class IdValidator {
    private static final List<String> INVALID_MACS = Arrays.asList("02:00:00:00:00:00", "00:00:00:00:00:00");
    private static final List<String> INVALID_OAIDS = Arrays.asList("00000000-0000-0000-0000-000000000000", "00000000000000000000000000000000");

    public static boolean isInvalidMac(String mac) {
        return TextUtils.isEmpty(mac) || INVALID_MACS.contains(mac.toUpperCase());
    }

    public static boolean isInvalidOaid(String oaid) {
        return TextUtils.isEmpty(oaid) || INVALID_OAIDS.contains(oaid);
    }
}

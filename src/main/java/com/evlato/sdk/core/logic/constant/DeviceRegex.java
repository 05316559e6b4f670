/*
 * Holds anchored patterns for checking device identifiers: exactly fifteen digits for IMEI,
 * exactly twelve letters or digits for MAC.
 */
package com.evlato.sdk.core.logic.constant;

public enum DeviceRegex {
    IMEI("^[0-9]{15}$"),
    MAC("^[A-Za-z0-9]{12}$");

    private final String regex;

    DeviceRegex(String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }
}

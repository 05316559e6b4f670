package com.lanrelor.reunion.identifier;

/**
 * Whole-value patterns of device ids, in the form the device helpers produce them.
 */
public enum IdPattern {
    /**
     * Six hex pairs separated by colons, as DeviceHelper.getMac gives them.
     */
    MAC("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$");

    private final String regex;

    IdPattern(String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }
}

/*
 * Holds the mobile exchange and bind limits read from a JSON object. parseSpecialConfig is the
 * only code shown that fills the fields; there are no setters, so an instance built with new keeps
 * every value at 0.
 */
package com.lanrelor.publisher.core.bean;

import org.json.JSONObject;

/**
 * Special settings of the server config (appSpecialConfig): mobile change/bind limits.
 */
public class AppSpecialConfig {

    private int exchangeMobileCheckId;
    private int exchangeMobileLimitYear;
    private int exchangeMobileLimitMonth;
    private int bindMobileLimitYear;
    private int bindMobileLimitMonth;

    /**
     * Returns null for a null object, so callers fall back to their defaults.
     */
    public static AppSpecialConfig parseSpecialConfig(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AppSpecialConfig config = new AppSpecialConfig();
        // optInt uses the default when a key is missing or not convertible; e.g.
        // {"bindMobileLimitYear":5} gives 5 for that field, 3 for the exchange year, and 1 for
        // both months and the check id.
        config.exchangeMobileCheckId = jsonObject.optInt("exchangeMobileCheckId", 1);
        config.exchangeMobileLimitYear = jsonObject.optInt("exchangeMobileLimitYear", 3);
        config.exchangeMobileLimitMonth = jsonObject.optInt("exchangeMobileLimitMonth", 1);
        config.bindMobileLimitYear = jsonObject.optInt("bindMobileLimitYear", 3);
        config.bindMobileLimitMonth = jsonObject.optInt("bindMobileLimitMonth", 1);
        return config;
    }

    public int getExchangeMobileCheckId() {
        return exchangeMobileCheckId;
    }

    public int getExchangeMobileLimitYear() {
        return exchangeMobileLimitYear;
    }

    public int getExchangeMobileLimitMonth() {
        return exchangeMobileLimitMonth;
    }

    public int getBindMobileLimitYear() {
        return bindMobileLimitYear;
    }

    public int getBindMobileLimitMonth() {
        return bindMobileLimitMonth;
    }
}

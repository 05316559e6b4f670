/*
 * Converts between Date and String with a caller's SimpleDateFormat pattern fixed to the GMT+8
 * offset, and checks a long for exactly thirteen digits. Failures are logged, not thrown:
 * formatting then yields "" and parsing yields null.
 */
package com.evlato.sdk.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateHelper {
    public static String formatDateToString(Date time, String format) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Both directions use this zone, so formatting and then parsing with one pattern keeps
            // the same instant.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            result = sdf.format(time);
        } catch (Exception exception) {
            LogHelper.printStackTrace("format date to string exception", exception);
        }

        return result;
    }

    public static Date formatStringToDate(String time, String format) {
        Date date = null;
        if (StringHelper.isRealEmpty(time)) {
            return null;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            date = sdf.parse(time);
        } catch (Exception exception) {
            LogHelper.printStackTrace("format string to date exception", exception);
        }

        return date;
    }

    public static boolean isValidTimestamp(long timestamp) {
        // Negatives are rejected here because their minus sign would count toward the length; the
        // accepted range is 1000000000000 through 9999999999999.
        if (timestamp < 1) {
            return false;
        }
        return String.valueOf(timestamp).length() == 13;
    }
}

package com.evlato.orion.sdk.core.adapter.newmedia.utils;

import com.evlato.sdk.core.utils.DateHelper;

import java.util.Date;

/**
 * Times for the local event table: text that sorts in time order.
 */
public class TimeConverter {

    public static String formatTime(long millis) {
        return DateHelper.formatDateToString(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }
}

/*
 * Computes whole-unit differences between two Dates. Each method subtracts their epoch
 * milliseconds and divides down to days, hours or minutes, truncating toward zero.
 */
package com.lanrelor.publisher.account.core.util;

import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;

public class DateUtil {

    public static int getDiffDays(Date startTime, Date endTime) {
        // A null argument is logged and returns 0, the same value as two equal times.
        if (startTime == null || endTime == null) {
            PublishLog.error("getDiffMinutes fail, startTime or endTime can not be null .");
            return 0;
        }
        long diff = endTime.getTime() - startTime.getTime();
        // The result is negative when endTime precedes startTime. For example, a 47-hour gap gives
        // 1 day, and a gap of -47 hours gives -1.
        return (int) (diff / 1000 / 60 / 60 / 24);
    }

    public static int getDiffHours(Date startTime, Date endTime) {
        if (startTime == null || endTime == null) {
            PublishLog.error("getDiffMinutes fail, startTime or endTime can not be null .");
            return 0;
        }
        long diff = endTime.getTime() - startTime.getTime();
        return (int) (diff / 1000 / 60 / 60);
    }

    public static int getDiffMinutes(Date startTime, Date endTime) {
        if (startTime == null || endTime == null) {
            PublishLog.error("getDiffMinutes fail, startTime or endTime can not be null .");
            return 0;
        }
        long diff = endTime.getTime() - startTime.getTime();
        return (int) (diff / 1000 / 60);
    }
}

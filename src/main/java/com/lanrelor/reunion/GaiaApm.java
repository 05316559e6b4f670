/*
 * Static facade that forwards breadcrumbs, exceptions, messages and tags unchanged to
 * SentryHelper. The tag methods return SentryHelper's int result as is, and no argument is checked
 * here.
 */
package com.lanrelor.reunion;

import com.lanrelor.reunion.monitor.SentryHelper;
import com.lanrelor.reunion.thirdparty.ApmBreadcrumb;
import com.lanrelor.reunion.thirdparty.GaiaApmLevel;

public class GaiaApm {

    public static void addApmBreadcrumb(ApmBreadcrumb apmBreadcrumb) {
        SentryHelper.addBreadcrumb(apmBreadcrumb);
    }

    public static void captureApmException(Throwable throwable) {
        SentryHelper.captureException(throwable);
    }

    public static void captureApmMessage(String message, GaiaApmLevel apmLevel) {
        SentryHelper.captureMessage(message, apmLevel);
    }

    public static int removeApmTag(String key) {
        return SentryHelper.removeTag(key);
    }

    public static int setApmTag(String key, String value) {
        return SentryHelper.setTag(key, value);
    }
}

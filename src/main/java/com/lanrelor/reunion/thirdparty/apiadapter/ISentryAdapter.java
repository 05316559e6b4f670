/*
 * Contract for an error-monitoring adapter: set up with a DSN, identify the user, record
 * breadcrumbs, manage tags and an order number, and capture messages at a GaiaApmLevel or
 * exceptions.
 */
package com.lanrelor.reunion.thirdparty.apiadapter;

import android.content.Context;

import com.lanrelor.reunion.thirdparty.ApmBreadcrumb;
import com.lanrelor.reunion.thirdparty.GaiaApmLevel;

public interface ISentryAdapter {

    /**
     * Initialize the third-party SDK.
     */
    void init(Context activity, String dsn);

    void setUserId(String gaiaId, String username);

    void addBreadcrumb(ApmBreadcrumb breadcrumb);

    /**
     * The int result is left to each implementation to define.
     */
    int setTag(String tagName, String value);

    int removeTag(String tagKey);

    void setOrderNo(String orderNo);

    void captureMessage(String msg, GaiaApmLevel level);

    void captureException(Throwable throwable);
}

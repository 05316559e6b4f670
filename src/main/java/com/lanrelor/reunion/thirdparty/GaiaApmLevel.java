/*
 * Severity levels for ApmBreadcrumb and ISentryAdapter.captureMessage, declared from debug to
 * fatal.
 */
package com.lanrelor.reunion.thirdparty;

public enum GaiaApmLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}

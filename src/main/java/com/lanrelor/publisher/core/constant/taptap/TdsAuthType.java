package com.lanrelor.publisher.core.constant.taptap;

/**
 * Auth platform of a TapTap (TDS) user session.
 */
public enum TdsAuthType {
    TAP_TAP,
    GAIA
}

package com.lanrelor.publisher.core.constant.taptap;

/**
 * The platforms a TapTap session (TDSUser) can be signed in or bound with: the TapTap account
 * itself, or this publisher's own account.
 */
public enum TdsAuthType {
    TAP_TAP,
    GAIA
}

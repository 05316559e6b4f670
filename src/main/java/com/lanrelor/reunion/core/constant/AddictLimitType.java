package com.lanrelor.reunion.core.constant;

/**
 * Why an addiction limit stopped login or pay.
 */
public enum AddictLimitType {
    OTHER
}

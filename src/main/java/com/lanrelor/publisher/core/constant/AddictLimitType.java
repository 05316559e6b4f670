package com.lanrelor.publisher.core.constant;

/**
 * Why an addiction limit stopped login or pay.
 */
public enum AddictLimitType {
    OTHER
}

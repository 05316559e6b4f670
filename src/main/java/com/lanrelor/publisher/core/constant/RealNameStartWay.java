package com.lanrelor.publisher.core.constant;

/**
 * How a real-name verification starts: the selection screen, Alipay auth, or a direct ID check.
 */
public enum RealNameStartWay {
    SELECT,
    ALI_PAY,
    ID_INFO_CHECK
}

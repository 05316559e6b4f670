/*
 * Enum of two values, SELECT and ID_INFO_CHECK, with no data attached.
 */
package com.lanrelor.reunion.core.constant;

public enum RealNameStartWay {
    SELECT,
    ID_INFO_CHECK
}

/*
 * Enumerates three crash kinds: Java, ANR and native crashes.
 */
package com.lanrelor.reunion.core.constant;

public enum CrashType {
    JAVA_CRASH,
    ANR_CRASH,
    NATIVE_CRASH
}

/*
 * Three share content kinds, WORD, IMAGE and URL, with no extra data.
 */
package com.lanrelor.reunion.core.constant;

public enum ShareType {
    WORD,
    IMAGE,
    URL
}

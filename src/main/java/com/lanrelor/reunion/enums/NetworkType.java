/*
 * Lists network connection kinds: unknown, Wi-Fi, and mobile 2G through 5G.
 */
package com.lanrelor.reunion.enums;

public enum NetworkType {
    UNKNOWN,
    WIFI,
    M_2G,
    M_3G,
    M_4G,
    M_5G
}

/*
 * Network connection kinds, where UNKNOWN is documented as no network.
 */
package com.lanrelor.publisher.account.core.constant;

/**
 * 网络标识符
 */
public enum NetworkType {
    UNKNOWN,//无网络
    WIFI,//wifi
    M_2G,
    M_3G,
    M_4G,
    M_5G,
}

/*
 * Three operators, each bound to a short code and an HTML anchor to its authentication terms, so
 * the terms can be found once the operator's code is known.
 */
package com.lanrelor.publisher.account.core.constant;

import java.util.HashMap;
import java.util.Map;

public enum CommOperator {
    CMCC("CMCC", "<a href='https://wap.cmpassport.com/resources/html/contract.html'>《中国移动认证服务条款》</a>"),
    CUCC("CUCC", "<a href='https://msv6.wosms.cn/html/oauth/protocol2.html'>《联通统一认证服务条款》</a>"),
    CTCC("CTCC", "<a href='https://e.189.cn/sdk/agreement/detail.do'>《天翼账号认证服务条款》</a>");

    /**
     * Filled once from values() in the static block; geCommOperator looks codes up here and
     * returns null for an unknown or null code.
     */
    private static Map<String, CommOperator> elemMap = new HashMap<>();

    static {
        for (CommOperator item : values()) {
            elemMap.put(item.shortName, item);
        }
    }

    private final String shortName;
    public final String privacyLink;

    CommOperator(String shortName, String privacyLink) {
        this.shortName = shortName;
        this.privacyLink = privacyLink;
    }

    public static CommOperator geCommOperator(String shortName) {
        return elemMap.get(shortName);
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getShortName() {
        return shortName;
    }
}

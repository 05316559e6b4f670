/*
 * Maps payment result code strings to constants through a lookup table filled once when the class
 * loads.
 */
package com.lanrelor.reunion.enums;

import com.lanrelor.reunion.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付状态枚举
 */
public enum PayStatus {

    PAY_SUCCESS("0010"), // 支付成功
    NEED_CONTRACT("0020"), // 需要签约
    NOT_SUPPORT_CONTRACT("0030"); // 不支持签约
    /**
     * Must stay declared before the static block that fills it, because the enum constructors run
     * before this field is set.
     */
    private static Map<String, PayStatus> codeMap = new HashMap<>();

    static {
        for (PayStatus constant : values()) {
            codeMap.put(constant.getCode(), constant);
        }
    }

    /**
     * Blank and unknown codes both give null; matching is exact, so "0020" gives NEED_CONTRACT but
     * "20" gives null.
     */
    public static PayStatus fromCode(String code) {
        if (CommonUtil.isBlank(code)) {
            return null;
        }
        return codeMap.get(code);
    }

    PayStatus(String code) {
        this.code = code;
    }

    private String code;
    
    public String getCode() {
        return code;
    }
}

package com.lanrelor.reunion.helper;

import java.util.Map;

public class SignHelper {

    /**
     * MD5 (lower-case hex) of the non-null values in the map's order, followed by the key.
     */
    public static String sign(Map<String, Object> params, String key) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.append(entry.getValue());
            }
        }
        builder.append(key);
        return Md5Helper.md5(builder.toString());
    }
}

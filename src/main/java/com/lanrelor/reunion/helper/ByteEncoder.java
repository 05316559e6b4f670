package com.lanrelor.reunion.helper;

import com.evlato.sdk.core.utils.StringHelper;

public class ByteEncoder {

    /**
     * Lower-case hex of the bytes.
     */
    public static String encode(byte[] bytes) {
        return StringHelper.toHexString(bytes);
    }
}

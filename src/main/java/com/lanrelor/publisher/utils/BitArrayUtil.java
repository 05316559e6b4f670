package com.lanrelor.publisher.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bit flags of the server config.
 */
public class BitArrayUtil {

    /**
     * The low len bits of src, most significant first: the last element is bit 0.
     */
    public static int[] binary2Array(int src, int len) {
        int[] bits = new int[len];
        for (int i = 0; i < len; i++) {
            bits[len - 1 - i] = (src >> i) & 1;
        }
        return bits;
    }

    /**
     * The low len bits of src, least significant first: element 0 is bit 0.
     */
    public static int[] dec2BinaryArray(int src, int len) {
        int[] bits = new int[len];
        for (int i = 0; i < len; i++) {
            bits[i] = (src >> i) & 1;
        }
        return bits;
    }

    /**
     * count groups of width bits, starting from the lowest group.
     */
    public static List<Integer> binary2DecimalList(int src, int width, int count) {
        List<Integer> list = new ArrayList<>();
        int mask = (1 << width) - 1;
        for (int i = 0; i < count; i++) {
            list.add((src >> (i * width)) & mask);
        }
        return list;
    }
}

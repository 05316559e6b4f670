/*
 * Converts between signed Java bytes, unsigned 0..255 ints and unsigned 32-bit little-endian
 * values held in longs, and strips trailing NUL padding from strings. Every 32-bit read and write
 * uses only the first four bytes of its array, and the int-array and long-array variants pass
 * through intsToBytes, writeUint32LE and readUint32LE, so all paths share one byte order.
 */
package com.lanrelor.reunion.bytes;

import java.util.Arrays;

public class ByteUtils {

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static int toUnsigned(int i) {
        return i & 0xFF;
    }

    /**
     * Cuts only when the last char is NUL, and then at the first NUL: "ab\0\0" gives "ab",
     * "a\0b\0" gives "a", while null or empty input gives "".
     */
    public static String trimNull(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char c = str.charAt(str.length() - 1);
        if (c != '\0') {
            return str;
        }
        return str.substring(0, str.indexOf(c));
    }

    /**
     * Writes the low 32 bits least significant byte first; bits above 32 are dropped, and buffer
     * must have at least four slots.
     */
    public static void writeUint32LE(byte[] buffer, long value) {
        buffer[0] = (byte) (value & 0xff);
        buffer[1] = (byte) ((value >>> 8) & 0xff);
        buffer[2] = (byte) ((value >>> 16) & 0xff);
        buffer[3] = (byte) ((value >>> 24) & 0xff);
    }

    public static byte[] longToBytes(long value) {
        byte[] buffer = new byte[4];
        writeUint32LE(buffer, value);
        return buffer;
    }

    /**
     * The narrowing cast keeps only the low 8 bits, so 255 becomes byte -1 and 256 becomes 0.
     */
    public static byte[] intsToBytes(int[] ints) {
        byte[] result = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            result[i] = (byte) ints[i];
        }
        return result;
    }

    public static int[] bytesToInts(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = toUnsigned(bytes[i]);
        }
        return ints;
    }

    public static long unsignedInt(long i) {
        return i & 0xFFFFFFFFL;
    }

    /**
     * Byte 3 shifted left by 24 can make the int negative, and it widens to a negative long;
     * unsignedInt masks it back, so {0x01, 0, 0, 0x80} reads as 2147483649.
     */
    public static long readUint32LE(byte[] bytes) {
        return unsignedInt(
                (((bytes[0] & 0xFF)) |
                        ((bytes[1] & 0xFF) << 8) |
                        ((bytes[2] & 0XFF) << 16) |
                        ((bytes[3] & 0XFF) << 24)
                )
        );
    }

    public static long readUint32LEFromInts(int[] ints) {
        return readUint32LE(intsToBytes(ints));
    }

    /**
     * Each of the four entries is in 0..255, least significant byte first.
     */
    public static int[] longToInts(long value) {
        byte[] bytes = longToBytes(value);
        int[] ints = new int[4];
        for (int i = 0; i < 4; i++) {
            ints[i] = toUnsigned(bytes[i]);
        }
        return ints;
    }

    /**
     * Reads four little-endian words from bytes 0..15; copyOfRange pads a buffer shorter than 16
     * with zeros, but throws when it is shorter than 12.
     */
    public static long[] bytesToLongs(byte[] buffer){
        byte[] longBytes0 = Arrays.copyOfRange(buffer, 0, 4);
        byte[] longBytes1 = Arrays.copyOfRange(buffer, 4, 8);
        byte[] longBytes2 = Arrays.copyOfRange(buffer, 8, 12);
        byte[] longBytes3 = Arrays.copyOfRange(buffer, 12, 16);
        return new long[]{
                readUint32LE(longBytes0),
                readUint32LE(longBytes1),
                readUint32LE(longBytes2),
                readUint32LE(longBytes3)
        };
    }

    public static long[] intsToLongs(int[] ints){
        return bytesToLongs(intsToBytes(ints));
    }
}

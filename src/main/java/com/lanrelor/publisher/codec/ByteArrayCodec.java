/*
 * Static helpers that convert between signed Java bytes, unsigned 0 to 255 ints and unsigned
 * 32-bit values stored as four little-endian bytes. The readers and writers are paired, so a value
 * written by toLittleEndianBytes or uint32ToByteInts reads back unchanged through
 * readLittleEndianUint32 or readUint32FromInts. The bulk helpers build on these, splitting a
 * 16-byte block into four consecutive 32-bit values.
 */
package com.lanrelor.publisher.codec;

import java.util.Arrays;

/**
 * Byte array conversion utility
 */
public class ByteArrayCodec {

    /**
     * Masking stops sign extension, so (byte) -1 becomes 255 instead of -1; the int overload
     * simply keeps the low 8 bits.
     */
    public static int toUnsignedByte(byte b) {
        return b & 0xFF;
    }

    public static int toUnsignedByte(int b) {
        return b & 0xFF;
    }

    public static String trimTrailingNul(String s) {
        // Null and empty input both return an empty string instead of failing.
        if (s == null || s.length() == 0) {
            return "";
        }
        char last = s.charAt(s.length() - 1);
        // Only the last character is tested, but the cut is made at the first NUL anywhere, so
        // "ab\0cd\0" becomes "ab", while "ab\0cd" is returned whole.
        if (last == '\0') {
            return s.substring(0, s.indexOf(last));
        } else {
            return s;
        }
    }

    /**
     * Writes the low 32 bits least significant byte first into target[0..3] and ignores higher
     * bits; 0x12345678 gives 78 56 34 12, and target needs at least four elements.
     */
    public static void writeLittleEndianUint32(byte[] target, long value) {
        target[0] = (byte) (value & 0xFF);
        target[1] = (byte) ((value >>> 8) & 0xFF);
        target[2] = (byte) ((value >>> 16) & 0xFF);
        target[3] = (byte) ((value >>> 24) & 0xFF);
    }

    public static byte[] toLittleEndianBytes(long value) {
        byte[] buffer = new byte[4];
        writeLittleEndianUint32(buffer, value);
        return buffer;
    }

    /**
     * Each int is cut to its low 8 bits, so 255 becomes -1 and 256 becomes 0.
     */
    public static byte[] intsToBytes(int[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    public static int[] bytesToInts(byte[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = toUnsignedByte(values[i]);
        }
        return result;
    }

    public static long toUnsignedUint32(long value) {
        return value & 0xFFFFFFFFL;
    }

    /**
     * Converts four bytes to a 32-bit unsigned integer with little endian
     *
     * @param bytes four byte array
     * @return a long value
     */
    public static long readLittleEndianUint32(byte[] bytes) {
        // The 0xFFL masks keep each byte unsigned before shifting, so FF FF FF FF reads as
        // 4294967295, not -1; only bytes[0..3] are read.
        long result = 0;
        // little endian
        result |= (bytes[0] & 0xFFL);
        result |= ((bytes[1] & 0xFFL) << 8);
        result |= ((bytes[2] & 0xFFL) << 16);
        result |= ((bytes[3] & 0xFFL) << 24);
        return toUnsignedUint32(result);
    }

    public static long readUint32FromInts(int[] values) {
        return readLittleEndianUint32(ByteArrayCodec.intsToBytes(values));
    }

    /**
     * Gives the four bytes of the value as unsigned ints, least significant first, so 0x01020304
     * yields {4, 3, 2, 1}.
     */
    public static int[] uint32ToByteInts(long value) {
        byte[] bytes = toLittleEndianBytes(value);
        int[] ints = new int[4];
        for (int i = 0; i < 4; i++) {
            ints[i] = toUnsignedByte(bytes[i]);
        }
        return ints;
    }

    public static long[] bytesToUint32Longs(byte[] values) {
        // Reads bytes 0 to 15 as four values and ignores anything after them; an input of 12 to 15
        // bytes is padded with zeros by copyOfRange, while one shorter than 12 bytes makes it
        // throw.
        byte[] length0Bufs = Arrays.copyOfRange(values, 0, 4);
        byte[] length1Bufs = Arrays.copyOfRange(values, 4, 8);
        byte[] length2Bufs = Arrays.copyOfRange(values, 8, 12);
        byte[] length3Bufs = Arrays.copyOfRange(values, 12, 16);
        return new long[]{
                ByteArrayCodec.readLittleEndianUint32(length0Bufs),
                ByteArrayCodec.readLittleEndianUint32(length1Bufs),
                ByteArrayCodec.readLittleEndianUint32(length2Bufs),
                ByteArrayCodec.readLittleEndianUint32(length3Bufs)
        };
    }

    public static long[] intsToUint32Longs(int[] values) {
       return ByteArrayCodec.bytesToUint32Longs(intsToBytes(values));
    }
}

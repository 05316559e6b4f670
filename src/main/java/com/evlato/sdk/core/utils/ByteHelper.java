/*
 * Static helpers for moving between signed Java bytes, unsigned values held in wider types, and
 * multi-byte integers. The fixed 4-byte conversions use little-endian order, and the 16-byte and
 * int[] variants are built on them. toInt, toLong and toShort take an EndianMode instead. The
 * class also pads and strips trailing zeros, joins arrays, formats hex digits, encodes strings and
 * XORs bytes.
 */
package com.evlato.sdk.core.utils;

import com.evlato.sdk.core.constants.EndianMode;

import java.nio.charset.Charset;
import java.util.Arrays;

public class ByteHelper {

    /**
     * Returned by unpad for null or empty input.
     */
    private final static String EMPTY = "";

    public static int[] bytes2Ints(byte[] src) {
        int[] ints = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            // Each signed byte widens to 0..255, e.g. (byte) -1 becomes 255.
            ints[i] = toUnsignedByte(src[i]);
        }
        return ints;
    }

    /**
     * byte[4] 转 无符号int
     */
    public static long bytes2UnsignedInt(byte[] bytes) {
        // Masking before widening stops sign extension, so byte 0x80 becomes 128 rather than a
        // negative long.
        long l0 = bytes[0] & 0xFF;
        long l1 = bytes[1] & 0xFF;
        long l2 = bytes[2] & 0xFF;
        long l3 = bytes[3] & 0xFF;

        // bytes[0] is the least significant byte: {1,0,0,0} gives 1 and {0,0,0,0x80} gives
        // 2147483648. At least 4 bytes are needed, and any extra are ignored.
        return toUnsignedInt(l3 << 24 | l2 << 16 | l1 << 8 | l0);
    }

    /**
     * byte[16] 转 无符号int[4]
     */
    public static long[] bytes2UnsignedInts(byte[] bytes) {
        // Each 4-byte group is decoded little-endian on its own. copyOfRange pads past the end
        // with zeros, so input of 12 to 15 bytes reads the missing bytes as zero, and bytes beyond
        // 16 are ignored.
        byte[] dst1 = Arrays.copyOfRange(bytes, 0, 4);
        byte[] dst2 = Arrays.copyOfRange(bytes, 4, 8);
        byte[] dst3 = Arrays.copyOfRange(bytes, 8, 12);
        byte[] dst4 = Arrays.copyOfRange(bytes, 12, 16);

        long unsignedInt1 = bytes2UnsignedInt(dst1);
        long unsignedInt2 = bytes2UnsignedInt(dst2);
        long unsignedInt3 = bytes2UnsignedInt(dst3);
        long unsignedInt4 = bytes2UnsignedInt(dst4);

        return new long[]{unsignedInt1, unsignedInt2, unsignedInt3, unsignedInt4};
    }

    /**
     * 连接新的数据到原始数据的前面
     *
     * @param orig       原始数据
     * @param appendByte 新的数据
     */
    public static byte[] concat(byte appendByte, byte[] orig) {
        // Null orig gives null. Otherwise a new array one longer is built, e.g. (0x7E, {1,2})
        // gives {0x7E,1,2}.
        if (orig == null) return null;
        byte[] newData = new byte[orig.length + 1];
        newData[0] = appendByte;
        System.arraycopy(orig, 0, newData, 1, orig.length);
        return newData;
    }

    /**
     * 连接新的数据到原始数据的后面
     *
     * @param orig       原始数据
     * @param appendByte 新的数据
     */
    public static byte[] concat(byte[] orig, byte appendByte) {
        // Mirror of the prepend overload: appendByte lands at the last index of a new array.
        if (orig == null) return null;
        byte[] newData = new byte[orig.length + 1];
        System.arraycopy(orig, 0, newData, 0, orig.length);
        newData[newData.length - 1] = appendByte;
        return newData;
    }

    /**
     * 拼接两个数组
     *
     * @param orig      原始数据
     * @param newOrigin 新的数据
     */
    public static byte[] concat(byte[] orig, byte[] newOrigin) {
        // Null orig yields null even when newOrigin is set, while a null newOrigin returns orig
        // itself rather than a copy.
        if (orig == null) {
            return null;
        }

        if (newOrigin == null) {
            return orig;
        }

        // copyOf sizes the result for both arrays and copies orig, then arraycopy fills the tail:
        // {1,2} and {3} give {1,2,3}.
        byte[] newWorld = Arrays.copyOf(orig,orig.length + newOrigin.length);
        System.arraycopy(newOrigin,0,newWorld,orig.length,newOrigin.length);

        return newWorld;
    }

    /**
     * 淘汰末尾填充0数
     */
    public static byte[] eliminateFilledZeroBytes(byte[] dst) {
        // Needs at least one non-zero byte. For {1,0,2,0,0} the index is 3 and the result is
        // {1,0,2}; inner zeros are kept.
        int index = getFilledZeroIndex(dst);
        byte[] resultBytes = new byte[index];
        System.arraycopy(dst, 0, resultBytes, 0, index);
        return resultBytes;
    }

    public static byte[] fillZeroByte(byte[] data, int zeroLen) {
        if (ObjectHelper.isNull(data)) return null;
        // Data already zeroLen long or longer comes back as the same array. Otherwise it is padded
        // on the right: {1,2} with zeroLen 4 gives {1,2,0,0}.
        if (data.length >= zeroLen) return data;
        byte[] newData = new byte[zeroLen];
        Arrays.fill(newData, (byte) 0);
        System.arraycopy(data, 0, newData, 0, data.length);
        return newData;
    }

    /**
     * 将0到255的值转为两位十六进制字符串
     */
    public static String getByte(int b) {
        char[] chars = new char[2];
        // The high nibble comes from b/16 and the low one from b%16, each mapped to 0-9 or A-F:
        // 171 gives 10 and 11, so "AB". Only 0..255 yields two hex digits.
        chars[0] = (char) (b / 16);
        chars[1] = (char) (b % 16);
        for (int i = 0; i < 2; i++) {
            if (chars[i] >= 0 && chars[i] <= 9) {
                chars[i] = (char) (chars[i] + '0');
            } else {
                chars[i] = (char) (chars[i] + 'A' - 10);
            }
        }
        return new String(chars);
    }

    /**
     * 字符串转字节数组，未指定字符集时使用UTF-8
     */
    public static byte[] getBytes(String dataString, final String... charsetNames) {
        // A null or empty varargs, or a blank first name, falls back to UTF-8. Only the first
        // charset name is read.
        if (charsetNames == null || charsetNames.length <= 0 || StringHelper.isRealEmpty(charsetNames[0])) {
            return dataString.getBytes(Charset.forName("UTF-8"));
        }
        return dataString.getBytes(Charset.forName(charsetNames[0]));
    }

    /**
     * 获取去除末尾填充0后的长度，全为0时返回-1
     */
    public static int getFilledZeroIndex(byte[] dst) {
        // Scans from the end for the last non-zero byte and returns its index plus one, the length
        // to keep: {5,0,0} gives 1. An empty array also gives -1.
        for (int i = dst.length - 1; i >= 0; i--) {
            if (dst[i] != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * int[] 转 byte[]
     */
    public static byte[] ints2Bytes(int[] src) {
        byte[] bytes = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            // The cast keeps only the low 8 bits, so 255 becomes (byte) -1 and 256 becomes 0.
            bytes[i] = (byte) src[i];
        }
        return bytes;
    }

    /**
     * long 的低4字节按小端写入 byte[]
     */
    public static void long2byte(byte[] buf, long intData) {
        // Writes the least significant byte first into buf[0..3], and bits above 32 are dropped.
        // buf needs length 4 or more. 0x12345678 gives {0x78,0x56,0x34,0x12}.
        buf[0] = (byte) (intData & 0xFF);
        buf[1] = (byte) (intData >>> 8 & 0xFF);
        buf[2] = (byte) (intData >>> 16 & 0xFF);
        buf[3] = (byte) (intData >>> 24 & 0xFF);
    }

    public static byte[] long2byte(long intData) {
        byte[] buf = new byte[4];
        long2byte(buf, intData);
        return buf;
    }

    /**
     * 字节数组转 int 根据大小端转换
     *
     * @param data      data
     * @param pos       开始下标位置
     * @param backArray 大小端模式
     */
    public static int toInt(byte[] data, int pos, EndianMode backArray) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            if (backArray == EndianMode.BigEndian) {
                // Big-endian puts data[pos] in the top byte: {0,0,1,0} gives 256, while
                // little-endian gives 65536. A top byte of 0x80 or more makes the int negative.
                // data must hold pos+3.
                value += (data[pos + i] & 0xff) << ((4 - i - 1) * 8);
            } else {
                value += (data[pos + i] & 0xff) << (i * 8);
            }
        }
        return value;
    }

    /**
     * 字节数组转 long 根据大小端转换
     *
     * @param data      data
     * @param pos       开始下标位置
     * @param backArray 大小端模式
     */
    public static long toLong(byte[] data, int pos, EndianMode backArray) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            if (backArray == EndianMode.BigEndian) {
                // 0xFFL keeps the shift in long arithmetic, because an int shift uses only the low
                // 5 bits of the count and shifts of 32 or more would wrap. Reads data[pos..pos+7].
                value += ((data[pos + i]) & 0xFFL) << ((8 - i - 1) * 8);
            } else {
                value += ((data[pos + i]) & 0xFFL) << (i * 8);
            }
        }
        return value;
    }

    /**
     * 字节数组转 short 根据大小端转换
     *
     * @param data      data
     * @param pos       开始下标位置
     * @param backArray 大小端模式
     */
    public static short toShort(byte[] data, int pos, EndianMode backArray) {
        int value = 0;
        for (int i = 0; i < 2; i++) {
            if (backArray == EndianMode.BigEndian) {
                // Two bytes are summed in an int, and the cast keeps 16 bits: big-endian
                // {0xFF,0xFE} gives 0xFFFE, which becomes -2.
                value += (data[pos + i] & 0xff) << ((2 - i - 1) * 8);
            } else {
                value += (data[pos + i] & 0xff) << (i * 8);
            }
        }
        return (short) value;
    }

    /**
     * 获取字节的无符号值-0到255
     */
    public static int toUnsignedByte(byte b) {
        return b & 0xFF;
    }

    /**
     * 获取字节的无符号值-0到255
     */
    public static int toUnsignedByte(char c) {
        // Keeps only the low 8 bits of the char code, so chars above 255 lose their high byte.
        return c & 0xFF;
    }

    /**
     * 获取字节的无符号值-0到255
     */
    public static int toUnsignedByte(int i) {
        return i & 0xFF;
    }

    /**
     * 获取字节的无符号值-0到255
     */
    public static int toUnsignedByte(long l) {
        // The int cast binds before the mask, which gives the same low 8 bits either way.
        return (int) l & 0xFF;
    }

    /**
     * 获取无符号int
     */
    public static long toUnsignedInt(long l) {
        // Keeps the low 32 bits as a non-negative long, so -1 becomes 4294967295.
        return l & 0xFFFFFFFFL;
    }

    /**
     * 去除填充0后的值
     */
    public static String unpad(final String text) {
        if (text == null || text.length() == 0) {
            return EMPTY;
        }

        // Only a string ending in NUL is trimmed; one with NUL only inside comes back unchanged.
        char last = text.charAt(text.length() - 1);
        if (last != 0) {
            return text;
        } else {
            // indexOf finds the first NUL, not the start of the trailing run, so "ab\0c\0" gives
            // "ab".
            int index = text.indexOf(last);
            return text.substring(0, index);

        }
    }

    /**
     * byte[4] 转 无符号int
     */
    public static long unsignedBytes2UnsignedInt(int[] bytes) {
        // Each int is cast to a byte first, so only its low 8 bits count, and the result is then
        // decoded little-endian.
        return bytes2UnsignedInt(ints2Bytes(bytes));
    }

    /**
     * byte[16] 转 无符号int[4]
     */
    public static long[] unsignedBytes2UnsignedInts(int[] bytes) {
        // Same narrowing per entry, then four little-endian groups from the first 16 values.
        return bytes2UnsignedInts(ints2Bytes(bytes));
    }

    /**
     * 无符号int 转 无符号byte[4]
     */
    public static int[] unsignedInt2UnsignedBytes(long l) {
        int[] unsignedInt = new int[4];
        for (int i = 0; i < unsignedInt.length; i++) {
            // Entry i is byte i of the little-endian layout widened to 0..255, so 256 gives
            // {0,1,0,0}.
            unsignedInt[i] = toUnsignedByte(long2byte(l)[i]);
        }
        return unsignedInt;
    }

    /**
     * 获取 byte[] 按位异或结果
     */
    public static byte xor(byte[] data) {
        // Starts from data[0], so at least one byte is needed: {1,2,3} gives 1^2^3 = 0.
        byte result = data[0];
        for (int i = 1; i < data.length; i++) {
            result ^= data[i];
        }
        return result;
    }
}

/*
 * Decrypts hex-encoded AES ciphertext with a white-box cipher loaded once through init, returning
 * the plaintext text or an empty string when the input is empty or malformed. init must have been
 * given a non-null stream before decrypt runs, since decrypt uses the shared static cipher
 * directly. decrypt turns each pair of hex digits into a byte value, runs the shared cipher under
 * a class-wide lock, then decodes the output with the requested charset and passes it through
 * ByteHelper.unpad.
 */
package com.evlato.sdk.core.encrypt;

import com.lanrelor.reunion.crypto2.WhiteBoxCipher;
import com.evlato.sdk.core.utils.ByteHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 基于白盒加密库，AES算法的解密工具类。
 */
public class WhiteBoxDecryptHelper {
    private final static String DEFAULT_CHARSET="UTF-8";
    private final static String EMPTY="";

    /**
     * Shared by all callers and assigned only in init; a null stream leaves any earlier cipher in
     * place.
     */
    private static WhiteBoxCipher decWaes;

    public static void init(InputStream whiteBoxLibStream){
        if(whiteBoxLibStream!=null) {
            decWaes = new WhiteBoxCipher(whiteBoxLibStream);
        }
    }

    public static String decrypt(String data, String charset) {
        if(data==null || data.trim().length()==0) {
            return EMPTY;
        }

        // A null or blank charset falls back to UTF-8, which is also used for the final decoding.
        String encoding = (charset==null || charset.trim().length()==0) ? DEFAULT_CHARSET : charset;
        byte[] DataByte=null;
        try {
            DataByte=data.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            LogHelper.printStackTrace(e);
            return EMPTY;
        }
        if (DataByte == null) {
            return EMPTY;
        }
        // Two hex digits make one byte, and the byte count must be a whole number of 16-byte AES
        // blocks: 64 hex characters give 32 bytes and pass, 40 give 20 and return empty. For hex
        // digits in UTF-8 the encoded length equals the character count.
        int DataByteLen = DataByte.length / 2;
        if ((DataByteLen) % 16 != 0) {
            return EMPTY;
        }

        int[] DataInt = new int[DataByteLen];
        // The output buffer has one more slot than the input length.
        int[] DataInt2 = new int[DataByteLen+1];
        char[] DataByteChar = data.toCharArray();
        // 将十六进制字符串按两位一组转换为整数
        for (int i = 0; i < DataByteLen; i++) {

            // Digits '0'-'9' give 0-9, 'a'-'f' give 10-15, and any other character is treated as
            // 'A'-'F' by subtracting 55; e.g. "3f" gives 3 x 16 + 15 = 63.
            DataInt[i] = (DataByteChar[2 * i] >= '0' && DataByteChar[2 * i] <= '9') ? ((DataByteChar[2 * i] - 48) * 16) : ((DataByteChar[2 * i] >= 'a' && DataByteChar[2 * i] <= 'f') ? ((DataByteChar[2 * i] - 97 + 10) * 16) : ((DataByteChar[2 * i] - 65 + 10) * 16));
            DataInt[i] = (char) (DataInt[i] + ((DataByteChar[2 * i + 1] >= '0' && DataByteChar[2 * i + 1] <= '9') ? (DataByteChar[2 * i + 1] - 48) : ((DataByteChar[2 * i + 1] >= 'a' && DataByteChar[2 * i + 1] <= 'f') ? (DataByteChar[2 * i + 1] - 97 + 10) : ((DataByteChar[2 * i + 1] - 65 + 10)))));
        }
        byte[] DataChar = ByteHelper.ints2Bytes(DataInt);

        // The cipher instance is static and shared, so decrypt calls are serialised on the class
        // lock.
        synchronized (WhiteBoxDecryptHelper.class) {
            // Decrypts DataByteLen bytes from DataChar into DataInt2.
            decWaes.decrypt(DataChar, DataInt2, DataByteLen);
        }

        byte[] DataChar2ss = ByteHelper.ints2Bytes(DataInt2);
        String DataChar2s = null;
        try {
            DataChar2s = new String(DataChar2ss, encoding);
            // The output is decoded with the same charset used for the input before
            // ByteHelper.unpad processes the text.
            DataChar2s = ByteHelper.unpad(DataChar2s);
        } catch (UnsupportedEncodingException e) {
            LogHelper.printStackTrace(e);
            return EMPTY;
        }
        return DataChar2s;
    }
}

/*
 * Turns a hex string into plaintext. It decodes each pair of hex digits to a byte, passes the
 * bytes in 16-byte blocks to a WhiteBoxCipher built from a table stream, and decodes the output as
 * text. setInputStream must run before decrypt, because decrypt uses the cipher it creates. One
 * shared instance serves all callers.
 */
package com.lanrelor.reunion.crypto2;

import com.lanrelor.reunion.bytes.ByteUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class Decryptor {

    private WhiteBoxCipher reader;

    private Decryptor()
    {
    }

    public static Decryptor getInstance() {
        return Decryptor.SingletonHolder.instance;
    }

    private final static class SingletonHolder {
        private final static Decryptor instance = new Decryptor();
    }

    public String decrypt(String encryptedString, String encoding) {

        // Blank input, an unknown encoding, or a length that is not a whole number of 16-byte
        // blocks all return an empty string instead of throwing.
        if (encryptedString == null || encryptedString.trim().length() == 0) {
            return "";
        }

        if (encoding == null || encoding.trim().length() == 0) {
            encoding = "UTF-8";
        }

        byte[] tempStrs;

        try {
            tempStrs = encryptedString.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }

        if (tempStrs == null) {
            return "";
        }

        // Two hex characters make one byte, so 64 characters give 32 bytes, which is two blocks.
        final int outInputSize = tempStrs.length / 2;
        if ((outInputSize % 16) != 0) {
            return "";
        }

        char[] byteChars;
        int[] inputInts = new int[outInputSize];
        int[] outInts = new int[outInputSize + 1];

        byteChars = encryptedString.toCharArray();

        for (int i = 0; i < outInputSize; i++) {
            int byte1 = (int) byteChars[2 * i];
            int high = 0;
            int low = 0;
            // Digits map to 0–9 and lowercase a–f to 10–15. Anything else is treated as uppercase:
            // 'F' is 70 - 55 = 15, so "3F" becomes 3 * 16 + 15 = 63.
            if (byte1 >= 48 && byte1 <= 57) {
                high = byte1 - 48;
            } else if (byte1 >= 97 && byte1 <= 102) {
                high = byte1 - 87;
            } else {
                high = byte1 - 55;
            }
            int byte2 = (int) byteChars[2 * i + 1];
            if (byte2 >= 48 && byte2 <= 57) {
                low = byte2 - 48;
            } else if (byte2 >= 97 && byte2 <= 102) {
                low = byte2 - 87;
            } else {
                low = byte2 - 55;
            }
            inputInts[i] = (char) (high * 16 + low);
        }

        byte[] inputBytes = ByteUtils.intsToBytes(inputInts);

        // If setInputStream was never called, reader is null and this throws NullPointerException.
        reader.decryptBlocks(inputBytes, outInts, outInputSize);

        byte[] outBytes = ByteUtils.intsToBytes(outInts);

        try {
            // Decodes the output with the same encoding used to read the input.
            return ByteUtils.trimNull(new String(outBytes, encoding));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setInputStream(InputStream decFileStream) {
        if (decFileStream == null) {
            throw new RuntimeException("dec file stream cannot be null.");
        }
        this.reader = new WhiteBoxCipher(false, decFileStream);
    }

}

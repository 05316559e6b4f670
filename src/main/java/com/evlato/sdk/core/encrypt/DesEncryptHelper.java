/*
 * Encrypts and decrypts data with DES using the bare "DES" transformation, so mode and padding are
 * the provider's defaults, and converts input and output between ISO-8859-1 strings, Base64, hex
 * and raw bytes. encrypt and decrypt turn the input into bytes, call doFinal, and encode the
 * output by the requested type. doFinal first normalises the key with handleKey, builds the key
 * through DESKeySpec and SecretKeyFactory, then runs the cipher once. Checked failures are
 * rethrown as EncryptException.
 */
package com.evlato.sdk.core.encrypt;

import android.util.Base64;

import com.evlato.sdk.core.encrypt.core.DecryptResultDataType;
import com.lanrelor.reunion.crypto.CipherType;
import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToDecryptDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;
import com.evlato.sdk.core.encrypt.exception.EncryptException;
import com.evlato.sdk.core.utils.ByteHelper;
import com.evlato.sdk.core.utils.HexHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryptHelper {
    /**
     * There is no IV parameter: the cipher is initialised only with the key and a random source.
     */
    public static Object encrypt(Object dataObject, ToEncryptDataType dataType, String key,
                                        EncryptResultDataType resultDataType) throws EncryptException {
        // String input goes through ByteHelper.getBytes; any other data type is cast to byte[].
        byte[] encryptedBytes = doFinal(Cipher.ENCRYPT_MODE, dataType == ToEncryptDataType.String ? ByteHelper.getBytes
                        ((String) dataObject) : ((byte[]) dataObject),
                key);
        if (resultDataType == EncryptResultDataType.String) {
            // ISO-8859-1 keeps one char per byte, so decrypt's String input type restores the
            // exact ciphertext bytes.
            return new String(encryptedBytes, StandardCharsets.ISO_8859_1);
        } else if (resultDataType == EncryptResultDataType.Base64String) {
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } else if (resultDataType == EncryptResultDataType.HexString) {
            return HexHelper.toHexString(encryptedBytes);
        } else {
            return encryptedBytes;
        }
    }

    /**
     * Input bytes are chosen by the declared type (ISO-8859-1 string, Base64 with default flags,
     * hex or raw bytes); the result is bytes or a String decoded with the platform default
     * charset.
     */
    public static Object decrypt(Object dataObject, ToDecryptDataType dataType, String key, DecryptResultDataType
            resultDataType) throws EncryptException {
        byte[] decryptedBytes = doFinal(Cipher.DECRYPT_MODE, dataType == ToDecryptDataType.String
                        ? ByteHelper.getBytes((String) dataObject, "ISO-8859-1") :
                        dataType == ToDecryptDataType.Base64String ? Base64.decode((String) dataObject, Base64
                                .DEFAULT) : dataType == ToDecryptDataType.HexString ? HexHelper.toBytes((String)
                                dataObject) :
                                ((byte[]) dataObject),
                key);
        if (resultDataType == DecryptResultDataType.String) {
            return new String(decryptedBytes);
        } else {
            return decryptedBytes;
        }
    }

    /**
     * Runs one full DES operation in cryptMode; handleKey must run before generateSecretKey
     * because DESKeySpec needs at least 8 key bytes.
     */
    public static byte[] doFinal(int cryptMode, byte[] data, String key)
            throws EncryptException {
        //handle the key
        key = handleKey(key);
        SecretKey secretKey = generateSecretKey(key);
        try {
            Cipher cipher = Cipher.getInstance(CipherType.DES.name());
            // The key is built only from the key string, not from this random source, so
            // decrypting with the same key string matches the encryption.
            cipher.init(cryptMode, secretKey, new SecureRandom());
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptException("failed to des encrypt.",e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptException("failed to des encrypt.",e);
        } catch (InvalidKeyException e) {
            throw new EncryptException("failed to des encrypt.",e);
        } catch (BadPaddingException e) {
            throw new EncryptException("failed to des encrypt.",e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptException("failed to des encrypt.",e);
        }
    }

    /**
     * 生成des加密key
     */
    private static SecretKey generateSecretKey(String key) throws EncryptException {
        // DESKeySpec uses only the first 8 bytes of the array, so text past the eighth byte does
        // not change the key; e.g. "abcdefgh1" and "abcdefgh2" give the same key when each char
        // encodes to one byte.
        byte[] keyByte = ByteHelper.getBytes(key);
        try {
            DESKeySpec dks = new DESKeySpec(keyByte);
            SecretKeyFactory skf = SecretKeyFactory.getInstance(CipherType.DES.name());
            return skf.generateSecret(dks);
        } catch (InvalidKeyException e) {
            // An InvalidKeyException here means fewer than 8 key bytes reached DESKeySpec.
            throw new EncryptException("failed to generate des secret key.",e);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptException("failed to generate des secret key.",e);
        } catch (InvalidKeySpecException e) {
            throw new EncryptException("failed to generate des secret key.",e);
        }
    }

    /**
     * 对key的长度做处理，不足8的补上\0
     */
    private static String handleKey(String key) throws EncryptException {
        // Keys that StringHelper.isRealEmpty treats as empty are rejected before any padding.
        if(StringHelper.isRealEmpty(key)){
            throw new EncryptException("can't use empty key for des encrypt.");
        }
        // The check counts chars but the copy works on default-charset bytes: "abc" gives 3 bytes
        // copied into an 8-byte zero array, i.e. "abc" followed by five zero chars. A key under 8
        // chars whose encoding is longer than 8 bytes makes arraycopy throw.
        if (key.length() < 8) {
            byte[] newKey = new byte[8];
            Arrays.fill(newKey, (byte) 0);
            byte[] keyBytes = key.getBytes();
            // key源字符串拷贝到数组中
            System.arraycopy(keyBytes, 0, newKey, 0, keyBytes.length);
            // The padded bytes are decoded back to a String with the default charset and encoded
            // again by ByteHelper.getBytes in generateSecretKey.
            return new String(newKey);
        }
        // Keys of 8 chars or more pass unchanged; DESKeySpec then reads only their first 8 bytes.
        return key;
    }
}

/*
 * DES encryption and decryption of strings with a key fixed in the code, with the ciphertext
 * carried as Base64. encrypt encodes the text as UTF-8, and decrypt Base64-decodes it first. Both
 * go through doFinal, which pads the key with handleKey, turns it into a SecretKey with
 * generateSecretKey and runs a Cipher in the given mode. Every JCA failure is rethrown as
 * CryptoException.
 */
package com.lanrelor.publisher.utils;

import android.util.Base64;

import com.lanrelor.reunion.crypto.CipherType;
import com.lanrelor.reunion.exception.CryptoException;

import java.nio.charset.Charset;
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

/**
 * DES加解密的工具类
 */
public class DesEncryptHelper {

    /**
     * 将密文字符串进行Base64解码后，使用DES算法进行解密
     *
     * @param encryptedStr 密文字符串
     * @return 明文字符串
     */
    public static String decrypt(String encryptedStr) {
        String key = "DES_KEY_PLACEHOLDER";
        // The decrypted bytes become text with the platform default charset, which on Android is
        // UTF-8, matching the encoding used by encrypt.
        byte[] bytes_decrypt = doFinal(Cipher.DECRYPT_MODE, Base64.decode(encryptedStr, 0), key);
        return new String(bytes_decrypt);
    }

    /**
     * 使用DES算法进行进行加／解密
     * 加密:使用Cipher.ENCRYPT_MODE
     * 解密:使用Cipher.DECRYPT_MODE
     *
     * @param mode  加密模式
     * @param bs    需要加／解密的字节数组
     * @param desKey  秘钥字符串
     * @return 加／解密后的字节数组
     * @throws CryptoException 加／解密异常
     */
    private static byte[] doFinal(int mode, byte[] bs, String desKey) throws CryptoException {
        // Key preparation runs outside the try, so its CryptoException reaches the caller
        // directly.
        SecretKey secretKey = generateSecretKey(handleKey(desKey));

        try {
            // The algorithm name is the enum constant's name; mode and padding are left to the
            // provider's defaults.
            Cipher cipher = Cipher.getInstance(CipherType.DES.name());
            cipher.init(mode, secretKey, new SecureRandom());
            return cipher.doFinal(bs);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException("failed to des encrypt.", e);
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("failed to des encrypt.", e);
        } catch (InvalidKeyException e) {
            throw new CryptoException("failed to des encrypt.", e);
        } catch (BadPaddingException e) {
            throw new CryptoException("failed to des encrypt.", e);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException("failed to des encrypt.", e);
        }
    }

    /**
     * 加密算法，使用加密算法加密后再使用Base64进行编码。
     *
     * @param content 需要加密的内容
     * @return 加密后的数据
     */
    public static String encrypt(String content) {
        String key = "DES_KEY_PLACEHOLDER";
        byte[] bytes_encrypt = doFinal(Cipher.ENCRYPT_MODE, getBytes(content), key);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output; decrypt's
        // Base64.decode with the same flag accepts them.
        return Base64.encodeToString(bytes_encrypt, 0);
    }

    private static SecretKey generateSecretKey(String strKey) throws CryptoException {
        byte[] keyBytes = getBytes(strKey);

        try{
            // DESKeySpec reads only the first 8 bytes, so keys that differ only after byte 8
            // produce the same secret key.
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CipherType.DES.name());
            return keyFactory.generateSecret(keySpec);
        }catch (InvalidKeyException e){
            throw new CryptoException("failed to generate des secret key.", e);
        }catch (NoSuchAlgorithmException e){
            throw new CryptoException("failed to generate des secret key.", e);
        }catch (InvalidKeySpecException e){
            throw new CryptoException("failed to generate des secret key.", e);
        }
    }

    /**
     * 处理秘钥
     * DESKeySpec的要求是秘钥长度必须大于等于8，如果小于8，则在尾部补0.
     * @param key 初始秘钥
     * @return 合规的秘钥
     * @throws CryptoException 如果秘钥为空CryptoException
     */
    private static String handleKey(String key) throws CryptoException {
        if (CommonUtil.isBlank(key)) {
            throw new CryptoException("can't use empty key for des encrypt.");
        }
        // Shorter keys are zero-padded to 8 bytes. Example: "abcde" becomes those five bytes
        // followed by three zero bytes.
        if (key.length() >= 8) {
            return key;
        }
        byte[] fillBytes = new byte[8];
        Arrays.fill(fillBytes, (byte) 0);
        System.arraycopy(key.getBytes(), 0, fillBytes, 0, key.getBytes().length);
        return new String(fillBytes);
    }

    /**
     * 根据指定的编码，将字符串进行编码
     */
    private static byte[] getBytes(String data, String... encode) {
        // The first encoding argument wins if it is not blank; otherwise UTF-8 is used. An unknown
        // name makes Charset.forName throw.
        String encoding = (encode != null && encode.length > 0 && !CommonUtil.isBlank(encode[0])) ? encode[0] : "UTF-8";

        return data.getBytes(Charset.forName(encoding));
    }
}

/*
 * Encrypts and decrypts data with AES through the JCE Cipher, converting input and output between
 * ISO-8859-1 strings, Base64, hex and raw bytes. The public encrypt and decrypt methods turn the
 * input into bytes, pass it to doFinal, and encode the result by the requested result type; the
 * short overloads fix CBC, PKCS5Padding and a 128-bit key. doFinal builds the transformation name
 * with getCipherName, derives the key with generateSecretKey, sets up an IV for every mode except
 * ECB, and pads unpadded block-mode input with spaces itself. Checked JCE failures are rethrown as
 * EncryptException with the cause attached.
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
import com.evlato.sdk.core.utils.ObjectHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description: Aes加密方式
 */

public class AesEncryptHelper {

    /**
     * Constant names are used verbatim as the third part of the transformation string built by
     * getCipherName, so they must match JCE padding names.
     */
    public enum AesPaddingMode {
        /**
         * 不补位
         */
        NoPadding,
        /**
         * 按照"PKCS#5"实现补位到16字节。
         */
        PKCS5Padding,
        /**
         * 按照"ISO10126"实现补位到16字节。
         */
        ISO10126Padding
    }

    /**
     * Constant names are used verbatim as the middle part of the transformation string; every mode
     * except ECB is given an IV in doFinal.
     */
    public enum AesEncryptMode {
        /**
         * 相同密钥的情况下，原文相同，密文就相同；
         * 该方式不需要偏移向量，所以Aes的iv值可传可不传
         */
        ECB,
        /**
         * 加入偏移向量；未传递iv时使用key作为偏移向量
         */
        CBC,
        /**
         * CFB and OFB also receive an IV in doFinal, but they are left out of the manual
         * space-padding branch there, so with NoPadding their input length is passed through
         * unchanged.
         */
        CFB,
        OFB,
        /**
         * 加入偏移向量；未传递iv时使用key作为偏移向量
         */
        PCBC
    }

    /**
     * Key size in bits handed to KeyGenerator.init in generateSecretKey: 128 gives a 16-byte key,
     * 192 a 24-byte key and 256 a 32-byte key.
     */
    public enum AesSecretType {
        Aes_128(128),
        Aes_192(192),
        Aes_256(256);

        private int secretKeyLength;
        AesSecretType(int secretKeyLength){
            this.secretKeyLength=secretKeyLength;
        }

        public int getSecretKeyLength(){
            return secretKeyLength;
        }
    }

    /**
     * 加密数据
     *
     * @param dataObject 需要加密的数据
     * @param dataType   待加密的数据类型
     * @param key        加密使用到的key
     * @param resultDataType 加密结果的数据类型
     * @param iv         仅在加密模式不为{@link AesEncryptMode#ECB}时使用，省略时使用key作为偏移向量
     */
    public static Object encrypt(Object dataObject, ToEncryptDataType dataType, String key,
                                        EncryptResultDataType resultDataType, AesEncryptMode aesEncryptMode, AesPaddingMode aesPaddingMode,
                                 AesSecretType aesSecretType,String... iv) throws EncryptException {
        // String input goes through ByteHelper.getBytes; any other data type is cast to byte[], so
        // a String passed with a non-String type fails with ClassCastException.
        byte[] encryptedBytes = doFinal(Cipher.ENCRYPT_MODE, dataType == ToEncryptDataType.String ? ByteHelper.getBytes
                        ((String) dataObject) :
                        ((byte[]) dataObject), key, aesEncryptMode,aesPaddingMode,aesSecretType
                , iv);
        // ISO-8859-1 maps each byte to exactly one char, so decrypt's String input type can
        // recover the same ciphertext bytes by encoding with ISO-8859-1 again.
        if (resultDataType == EncryptResultDataType.String) {
            return new String(encryptedBytes, StandardCharsets.ISO_8859_1);
        } else if (resultDataType == EncryptResultDataType.Base64String) {
            // Base64.DEFAULT inserts line breaks in long output; decrypt decodes with the same
            // flag.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } else if (resultDataType == EncryptResultDataType.HexString) {
            return HexHelper.toHexString(encryptedBytes);
        } else {
            // Any other result type returns the ciphertext bytes as they are.
            return encryptedBytes;
        }
    }

    /**
     * Mirror of encrypt: the input becomes bytes by its declared type (ISO-8859-1 string, Base64,
     * hex or raw bytes), goes through doFinal with the same mode, padding, key size and IV rules,
     * and is returned as bytes or a String.
     */
    public static Object decrypt(Object dataObject, ToDecryptDataType dataType, String key, DecryptResultDataType resultDataType
            , AesEncryptMode aesEncryptMode, AesPaddingMode aesPaddingMode,AesSecretType aesSecretType,String... iv) throws EncryptException {
        byte[] decryptedBytes = doFinal(Cipher.DECRYPT_MODE, dataType == ToDecryptDataType.String
                        ? ByteHelper.getBytes((String) dataObject, "ISO-8859-1") :
                        dataType == ToDecryptDataType.Base64String ? Base64.decode((String) dataObject, Base64
                                .DEFAULT) : dataType == ToDecryptDataType.HexString ? HexHelper.toBytes((String)
                                dataObject) :
                                ((byte[]) dataObject), key, aesEncryptMode,aesPaddingMode,aesSecretType
                , iv);
        if (resultDataType == DecryptResultDataType.String) {
            // This String constructor decodes with the platform default charset.
            return new String(decryptedBytes);
        } else {
            return decryptedBytes;
        }
    }

    /**
     * Defaults are CBC, PKCS5Padding and a 128-bit key; the matching decrypt overload uses the
     * same defaults, so output of one is accepted by the other given the same key and iv.
     */
    public static Object encrypt(Object dataObject, ToEncryptDataType dataType, String key,
                                        EncryptResultDataType resultDataType, String... iv) throws EncryptException {
        return encrypt(dataObject, dataType, key, resultDataType, AesEncryptMode.CBC, AesPaddingMode
                .PKCS5Padding,AesSecretType.Aes_128,iv);
    }

    public static Object decrypt(Object dataObject, ToDecryptDataType dataType, String key, DecryptResultDataType
            resultDataType, String... iv) throws EncryptException {
        return decrypt(dataObject, dataType, key, resultDataType, AesEncryptMode.CBC, AesPaddingMode
                .PKCS5Padding,AesSecretType.Aes_128,iv);
    }

    /**
     * Runs one complete AES operation in encryptMode (Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE)
     * and returns the output bytes; a null data array returns null before any cipher is created.
     */
    public static byte[] doFinal(int encryptMode, byte[] data, String key, AesEncryptMode
            aesEncryptMode,AesPaddingMode aesPaddingMode,AesSecretType aesSecretType, String... iv) throws EncryptException {
        if (ObjectHelper.isNull(data)) {
            return null;
        }
        // For example CBC with PKCS5Padding yields "AES/CBC/PKCS5Padding".
        String encryptName = getCipherName(aesEncryptMode,aesPaddingMode);
        try {
            Cipher cipher = Cipher.getInstance(encryptName);
            // The key string only seeds the key generator, so decryption depends on the same
            // string and key size producing the same key that encryption used.
            SecretKeySpec secretKeySpec = generateSecretKey(key,aesSecretType);
            // ECB takes no IV, so the cipher is initialised with the key alone.
            if (aesEncryptMode == AesEncryptMode.ECB) {
                cipher.init(encryptMode, secretKeySpec);
            } else {
                //初始化加密器
                byte[] ivBytes = ByteHelper.getBytes(iv != null && iv.length > 0 && !StringHelper.isRealEmpty(iv[0])
                        ? iv[0] : key);
                // AES needs exactly 16 IV bytes: shorter values go through fillZeroByte with a
                // target of 16, longer ones are cut to their first 16 bytes, e.g. a 24-byte key
                // used as IV keeps bytes 0 to 15.
                if(ivBytes.length<16){
                    ivBytes=ByteHelper.fillZeroByte(ivBytes,16);
                } else if (ivBytes.length > 16) {
                    ivBytes = Arrays.copyOf(ivBytes, 16);
                }
                IvParameterSpec iv1 = new IvParameterSpec(ivBytes);
                cipher.init(encryptMode, secretKeySpec, iv1);
            }
            // With NoPadding in CBC, ECB or PCBC the cipher rejects input that is not a whole
            // number of 16-byte blocks, so it is first extended with spaces: 20 bytes become 32,
            // bytes 20 to 31 being spaces. This happens only when encrypting, so decryption hands
            // those spaces back as part of the plaintext.
            if (encryptMode == Cipher.ENCRYPT_MODE
                    && aesPaddingMode==AesPaddingMode.NoPadding
                    && (aesEncryptMode == AesEncryptMode.CBC
                            || aesEncryptMode==AesEncryptMode.ECB
                            || aesEncryptMode==AesEncryptMode.PCBC)
                    &&
                    data
                            .length % 16 != 0) {
                //手动补位到16字节的整数倍
                byte[] newData = new byte[(data.length / 16 + 1) * 16];
                //使用空格填充
                Arrays.fill(newData, " ".getBytes()[0]);
                System.arraycopy(data, 0, newData, 0, data.length);
                // Only the local reference changes; the caller's array keeps its original length
                // and contents.
                data = newData;
            }
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            // Each checked exception is wrapped with its type named in the message.
            throw new EncryptException("aes failed of NoSuchAlgorithmException.", e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptException("aes failed of NoSuchPaddingException.", e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new EncryptException("aes failed of InvalidAlgorithmParameterException.",e);
        } catch (InvalidKeyException e) {
            throw new EncryptException("aes failed of InvalidKeyException.",e);
        } catch (BadPaddingException e) {
            throw new EncryptException("aes failed of BadPaddingException.",e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptException("aes failed of IllegalBlockSizeException.",e);
        }
    }

    /**
     * Joins the algorithm, mode and padding names with slashes; all three are plain enum names, so
     * the default locale does not alter the result.
     */
    public static String getCipherName(AesEncryptMode aesEncryptMode,AesPaddingMode aesPaddingMode) {
        return String.format(Locale.getDefault(),"%s/%s/%s", CipherType.AES.name(),aesEncryptMode.name(),aesPaddingMode.name());
    }

    /**
     * 根据指定的seed，生成密钥
     *
     */
    private static SecretKeySpec generateSecretKey(String key,AesSecretType secretType) throws EncryptException {
        // setSeed is called before the generator produces any output, which is what makes the key
        // drawn by KeyGenerator depend on the key string's bytes and the requested size.
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(CipherType.AES.name());
            byte[] keyBytes = ByteHelper.getBytes(key);
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(keyBytes);
            keyGenerator.init(secretType.getSecretKeyLength(),random);
            SecretKey secretKey = keyGenerator.generateKey();
            // getEncoded returns the raw key bytes, which are wrapped again as a SecretKeySpec for
            // Cipher.init.
            byte[] enCodeFormat = secretKey.getEncoded();
            return new SecretKeySpec(enCodeFormat, CipherType.AES.name());
        } catch (NoSuchAlgorithmException e) {
            // Raised when the AES key generator or the SHA1PRNG algorithm is not available.
            throw new EncryptException("generate aes secret key failed.", e);
        }
    }
}

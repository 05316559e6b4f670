/*
 * Encrypts with an RSA public key and decrypts with an RSA private key using RSA/ECB/PKCS1Padding,
 * splitting data longer than one RSA block into chunks. Keys arrive as Base64 strings: X.509
 * public-key bytes for encryption and PKCS#8 bytes for decryption. Each chunk gets its own doFinal
 * call and the outputs are concatenated, so the decrypt block size must equal the size of each
 * encrypted chunk. Results are an ISO-8859-1 string, NO_WRAP Base64, hex or raw bytes, and checked
 * failures become EncryptException.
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptHelper {
    /**
     * 117 is the largest plaintext PKCS#1 v1.5 padding allows for a 1024-bit key: 128 bytes minus
     * 11 bytes of padding. Larger keys would accept more per block, but the split here always uses
     * 117.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * 公钥加密
     *
     * @param dataObject 待加密数据是string或者byte数组
     * @param dataType 待加密数据的类型
     * @param key 公钥字符串
     * @param resultDataType 加密结果的数据类型
     * @return 加密后数据是string或者byte数组
     * @throws EncryptException 加密失败时抛出
     */
    public static Object encryptWithPublicKey(Object dataObject, ToEncryptDataType dataType, String key,
                                              EncryptResultDataType resultDataType) throws EncryptException {
        byte[] bytes;
        // String data goes through ByteHelper.getBytes; any other data type is cast to byte[].
        bytes=dataType== ToEncryptDataType.String?ByteHelper.getBytes((String)dataObject):(byte[])dataObject;
        int inputLength = bytes.length;
        // The key string is decoded with NO_WRAP; X509EncodedKeySpec expects DER-encoded
        // public-key bytes, and anything else fails in generatePublic with
        // InvalidKeySpecException.
        byte[] keyBytes=Base64.decode(key, Base64.NO_WRAP);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        try {
            RSAPublicKey publicK= (RSAPublicKey) KeyFactory.getInstance(CipherType.RSA.name()).generatePublic(x509EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicK);
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Each pass encrypts at most 117 bytes and appends one block the length of the
            // modulus; with a 1024-bit key, 300 input bytes split into 117, 117 and 66 and yield 3
            // x 128 = 384 output bytes. Empty input skips the loop and gives an empty result.
            while (inputLength - offSet > 0) {
                if (inputLength - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(bytes, offSet, MAX_ENCRYPT_BLOCK);
                    // offSet is recomputed from the chunk count i rather than incremented, which
                    // gives the same value: after the second full chunk it is 2 x 117 = 234.
                    offSet=MAX_ENCRYPT_BLOCK*++i;
                } else {
                    cache = cipher.doFinal(bytes, offSet, inputLength - offSet);
                    offSet = inputLength;
                }
                byteArrayOutputStream.write(cache, 0, cache.length);
            }
            byte[] encryptedBytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            if(resultDataType== EncryptResultDataType.String){
                return new String(encryptedBytes, StandardCharsets.ISO_8859_1);
            }else if(resultDataType== EncryptResultDataType.Base64String){
                // NO_WRAP produces a single-line Base64 string without line breaks.
                return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            }else if(resultDataType== EncryptResultDataType.HexString){
                return HexHelper.toHexString(encryptedBytes);
            }else{
                return encryptedBytes;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        } catch (InvalidKeySpecException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        } catch (InvalidKeyException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        } catch (BadPaddingException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        } catch (IOException e) {
            throw new EncryptException("failed to use rsa encrypted.",e);
        }
    }

    /**
     * 私钥解密
     *
     * @param dataObject 待解密数据是string或者byte数组
     * @param dataType 待解密数据的类型
     * @param key 私钥字符串
     * @param resultDataType 解密结果的数据类型
     * @param blockSize 分段解密时每段的字节数
     * @return 解密后数据是string或者byte数组
     * @throws EncryptException 解密失败时抛出
     */
    public static Object decryptWithPrivateKey(Object dataObject, ToDecryptDataType dataType, String key, DecryptResultDataType resultDataType,
                                               int blockSize) throws EncryptException {
        byte[] bytes;
        // Input bytes by declared type: ISO-8859-1 string, NO_WRAP Base64, hex or raw bytes; the
        // raw branch casts dataObject to byte[].
        bytes=dataType== ToDecryptDataType.String?ByteHelper.getBytes((String) dataObject, "ISO-8859-1") : dataType== ToDecryptDataType.Base64String?
                Base64.decode((String) dataObject,Base64.NO_WRAP):dataType== ToDecryptDataType.HexString?HexHelper.toBytes((String)
                dataObject) :
                ((byte[]) dataObject);
        int inputLength = bytes.length;
        byte[] keyBytes=Base64.decode(key, Base64.NO_WRAP);
        // The private key must be Base64 of DER PKCS#8 bytes; a PKCS#1-only RSA key encoding fails
        // in generatePrivate with InvalidKeySpecException.
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        try {
            RSAPrivateKey rsaPrivateKey= (RSAPrivateKey) KeyFactory.getInstance(CipherType.RSA.name()).generatePrivate(pkcs8EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);

            // 对数据分段解密
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // blockSize must be positive and equal the ciphertext block length, the modulus length
            // in bytes (128 for a 1024-bit key, 256 for 2048-bit); e.g. 384 input bytes with
            // blockSize 128 decrypt as three chunks.
            while (inputLength - offSet > 0) {
                if (inputLength - offSet > blockSize) {
                    cache = cipher.doFinal(bytes, offSet, blockSize);
                    offSet=blockSize*++i;
                } else {
                    cache = cipher.doFinal(bytes, offSet, inputLength - offSet);
                    offSet = inputLength;
                }
                // Each chunk decrypts to its original plaintext piece, so the concatenation
                // restores the input given to encryptWithPublicKey.
                byteArrayOutputStream.write(cache, 0, cache.length);
            }
            byte[] decryptedBytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            if(resultDataType== DecryptResultDataType.String){
                // Decoded with the platform default charset.
                return new String(decryptedBytes);
            } else{
                return decryptedBytes;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        } catch (InvalidKeySpecException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        } catch (InvalidKeyException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        } catch (BadPaddingException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        } catch (IOException e) {
            throw new EncryptException("failed to use rsa decrypt.",e);
        }
    }
}

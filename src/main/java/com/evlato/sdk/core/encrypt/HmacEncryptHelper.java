/*
 * Computes a keyed MAC of string or byte data with one of the HMAC algorithms listed in HmacPolicy
 * and returns it as an ISO-8859-1 string, Base64, hex or raw bytes. The policy's enum name serves
 * both as the Mac algorithm and as the key's algorithm label, and checked failures are rethrown as
 * EncryptException.
 */
package com.evlato.sdk.core.encrypt;

import android.util.Base64;

import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;
import com.evlato.sdk.core.encrypt.exception.EncryptException;
import com.evlato.sdk.core.utils.ByteHelper;
import com.evlato.sdk.core.utils.HexHelper;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacEncryptHelper {

    /**
     * Each constant name is passed verbatim to Mac.getInstance and SecretKeySpec, so it must match
     * a JCE MAC algorithm name.
     */
    public enum HmacPolicy{
        HmacMD5,
        HmacSHA1,
        HmacSHA256,
        HmacSHA384,
        HmacSHA512
    }

    public static Object encrypt(Object dataObject, ToEncryptDataType dataType, String key, HmacPolicy encryptType,
                                 EncryptResultDataType resultDataType) throws EncryptException {
        byte[] encryptedBytes;
        // String data goes through ByteHelper.getBytes; any other data type is cast to byte[].
        byte[] dataBytes=dataType==ToEncryptDataType.String?ByteHelper.getBytes((String)dataObject):(byte[])dataObject;
        byte[] keyBytes= ByteHelper.getBytes(key);
        // SecretKeySpec throws IllegalArgumentException, an unchecked exception, for an empty key
        // byte array, so that case is not caught by the handlers below.
        SecretKeySpec secretKeySpec=new SecretKeySpec(keyBytes, encryptType.name());
        try {
            Mac mac=Mac.getInstance(encryptType.name());
            mac.init(secretKeySpec);
            // MAC length depends on the policy: 16 bytes for HmacMD5, 20 for HmacSHA1, 32 for
            // HmacSHA256, 48 for HmacSHA384 and 64 for HmacSHA512.
            encryptedBytes = mac.doFinal(dataBytes);
            if(resultDataType== EncryptResultDataType.String){
                // ISO-8859-1 gives exactly one char per MAC byte.
                return new String(encryptedBytes, StandardCharsets.ISO_8859_1);
            }else if(resultDataType== EncryptResultDataType.Base64String){
                return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            }else if(resultDataType== EncryptResultDataType.HexString){
                return HexHelper.toHexString(encryptedBytes);
            }else{
                return encryptedBytes;
            }

        } catch (NoSuchAlgorithmException e) {
            throw new EncryptException("failed to use HmacEncrypt encrypt.",e);
        } catch (InvalidKeyException e) {
            throw new EncryptException("failed to use HmacEncrypt encrypt.",e);
        }
    }
}

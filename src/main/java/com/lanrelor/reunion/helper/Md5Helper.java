/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as encoded by
 * ByteEncoder.encode; if the algorithm or charset is unavailable it logs the message and returns
 * null.
 */
package com.lanrelor.reunion.helper;

import com.lanrelor.reunion.utils.ReunionLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {
  
  public static String md5(String in) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
      digest.update(in.getBytes("UTF-8"));
      byte[] messageDigest = digest.digest();
      return ByteEncoder.encode(messageDigest);
    } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
        ReunionLog.error("[md5 helper failed to encrypt.]" ,e.getMessage());
    }
    return null;
  }
}

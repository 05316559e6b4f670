/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the hex form, via StringHelper, of the
 * first 16 of the 32 digest bytes. AppInstaller uses it to name cached APK files.
 */
package com.lanrelor.reunion.helper;

import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class DigestUtil {
   public static String sha256Hex(String appId) {
      String hash = null;

      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         digest.update(appId.getBytes(StandardCharsets.UTF_8));
         byte[] d = digest.digest();
         d = Arrays.copyOf(d, 16);
         return StringHelper.toHexString(d);
      } catch (NoSuchAlgorithmException e) {
         ReunionLog.printStackTrace(e);
         // Null is returned only when SHA-256 is unavailable; a null input throws
         // NullPointerException at getBytes.
         return hash;
      }
   }
}

package com.lorretec.ddxy.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.io.ByteArrayOutputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.zip.Deflater;

/**
 * Device and data helpers for the game shell.
 */
public class Util {

  // 获取 wlan0 的 MAC，取不到时返回 ""
  public static String getMac(Context context) {
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (!"wlan0".equalsIgnoreCase(nif.getName())) {
          continue;
        }
        byte[] addr = nif.getHardwareAddress();
        if (addr == null) {
          return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : addr) {
          if (sb.length() > 0) sb.append(':');
          sb.append(String.format("%02x", b));
        }
        return sb.toString();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * A device id is valid when it is not blank and is not a placeholder made only of zeros,
   * separators, or the MAC that Android hands out when the real one is hidden.
   */
  public static boolean isDeviceIdValid(String id) {
    if (id == null || id.trim().isEmpty()) {
      return false;
    }
    if ("02:00:00:00:00:00".equals(id)) {
      return false;
    }
    return !id.replaceAll("[0:\\-]", "").isEmpty();
  }

  public static int getVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Top and bottom display-cutout insets as parts of the window height; {0, 0} without a cutout.
   */
  public static float[] getNotchHeight(Activity activity) {
    float[] rates = new float[]{0f, 0f};
    if (Build.VERSION.SDK_INT < 28) {
      return rates;
    }
    WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
    int height = activity.getWindow().getDecorView().getHeight();
    if (insets == null || height <= 0) {
      return rates;
    }
    DisplayCutout cutout = insets.getDisplayCutout();
    if (cutout != null) {
      rates[0] = (float) cutout.getSafeInsetTop() / height;
      rates[1] = (float) cutout.getSafeInsetBottom() / height;
    }
    return rates;
  }

  // zlib 压缩
  public static byte[] compress(byte[] data) {
    Deflater deflater = new Deflater();
    deflater.setInput(data);
    deflater.finish();
    ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
    byte[] buff = new byte[1024];
    while (!deflater.finished()) {
      out.write(buff, 0, deflater.deflate(buff));
    }
    deflater.end();
    return out.toByteArray();
  }

  /**
   * Lower-case ISO country of the SIM, else of the network, else of the default locale.
   */
  public static String getCountry(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (tm != null) {
      String country = tm.getSimCountryIso();
      if (country == null || country.isEmpty()) {
        country = tm.getNetworkCountryIso();
      }
      if (country != null && !country.isEmpty()) {
        return country.toLowerCase(Locale.ROOT);
      }
    }
    return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
  }
}

package com.lorretec.ddxy;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.provider.Settings;

/**
 * The program's application as a device runs it: before GameApplication starts, the package gets
 * the signature an installed app has and the device its Android id, which Robolectric leaves out.
 */
public class HostApplication extends GameApplication {
  @Override
  public void onCreate() {
    shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
        new Signature[]{new Signature("3082")};
    Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c1e8f20b74d61");
    super.onCreate();
  }
}

/*
 * Keeps the package's manifest meta-data Bundle in a static field and reads typed settings from
 * it, each with a default for a missing key. init must be called before any getter, because every
 * getter reads the stored Bundle directly.
 */
package com.lorretec.ddxy;

import android.os.Bundle;

public class AppConfig {

  private static Bundle mMetaData;

  public static Bundle getMetaData() {
    return mMetaData;
  }

  public static void init(Bundle metaData) {
    mMetaData = metaData;
  }

  public static boolean isTestEnv() {
    return mMetaData.getBoolean("is_test_env", false);
  }

  public static int agentID() {
    return mMetaData.getInt("agent_id", 0);
  }

  public static String firstName() {
    return mMetaData.getString("first_name", "");
  }

  public static int infullType() {
    return mMetaData.getInt("infull_type", 0);
  }

  public static boolean inChina() {
    // Unlike the other flags, this one defaults to true when the key is absent.
    return mMetaData.getBoolean("in_china", true);
  }
}

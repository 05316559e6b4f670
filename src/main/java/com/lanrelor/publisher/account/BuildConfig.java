package com.lanrelor.publisher.account;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.lanrelor.publisher.account";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 2242;
  public static final String VERSION_NAME = "2.24.2";
}

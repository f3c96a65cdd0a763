package com.lornelio.stc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lornelio.stc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.1";
  public static final String BASE_URL = "http://api.service.example";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String WS_URL = "ws://api.service.example/ws/user";
}

package com.obmebex.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obmebex.base";
  public static final String BUILD_TYPE = "release";
  public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
  public static final String WX_SECRET_KEY = "YOUR_WX_SECRET_KEY";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String VERSION_NAME = "1.0.3";
  public static final int VERSION_CODE = 4;
}

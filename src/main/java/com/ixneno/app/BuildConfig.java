package com.ixneno.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.ixneno.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Quality";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
}

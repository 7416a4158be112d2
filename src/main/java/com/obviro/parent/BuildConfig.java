package com.obviro.parent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bridelin.parent";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.11.40";
  public static final int VERSION_CODE = 31140002;
}

package cn.mellator.zt360.library.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "cn.mellator.zt360.library.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "TWAT";
  public static final String FLAVOR_channel = "TW";
  public static final String FLAVOR_platform = "AT";
  public static final String QUAMEDEX_ACCOUNT_KEY = "YOUR_ACCOUNT_KEY";
}

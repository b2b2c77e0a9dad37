package cn.mellator.zt360;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "cn.mellator.zt360";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "TWAT";

  public static final int VERSION_CODE = 238;

  public static final String VERSION_NAME = "3.2.10.240426";

  public static final String FLAVOR_channel = "TW";

  public static final String FLAVOR_platform = "AT";
}

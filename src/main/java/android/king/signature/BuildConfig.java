package android.king.signature;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "android.king.signature";
  public static final String BUILD_TYPE = "debug";
}

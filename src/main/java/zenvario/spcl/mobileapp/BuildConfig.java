package zenvario.spcl.mobileapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "space.spcpl.mobileapp";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final Boolean enableCrashlytics = true;
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "11.0.1";
}

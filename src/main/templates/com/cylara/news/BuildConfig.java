package com.cylara.news;

/**
 * Build constants, as the Android Gradle plugin would generate them for the flavour built here:
 * the market named by the Maven property flavor (local unless -Dflavor= names another), which the
 * build fills in, in debug mode (the developer settings, such as the API host, are on).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.cylara.news";
  public static final String FLAVOR = "${flavor}";

  private BuildConfig() {
  }
}

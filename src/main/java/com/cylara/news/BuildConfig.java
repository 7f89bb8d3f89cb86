package com.cylara.news;

/**
 * Build constants, as the Android Gradle plugin would generate them for the flavour built here
 * (this Maven build has one flavour, the local news market, in debug mode: the developer
 * settings, such as the API host, are on).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.cylara.news";
  public static final String FLAVOR = "local";

  private BuildConfig() {
  }
}

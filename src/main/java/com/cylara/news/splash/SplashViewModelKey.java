package com.cylara.news.splash;

/**
 * The key of SplashViewModel in the DI root's view model map. This string must match SplashViewModel's class name exactly.
 */
public final class SplashViewModelKey {
  public static String classKey() {
    return "com.cylara.news.splash.SplashViewModel";
  }
}

package com.cylara.news;

/**
 * The key of HomeViewModel in the DI root's view model map. This string must match HomeViewModel's class name exactly.
 */
public final class HomeViewModelKey {
  public static String classKey() {
    return "com.cylara.news.HomeViewModel";
  }
}

package com.cylara.news.news.latest;

/**
 * The key of LatestViewModel in the DI root's view model map. This string must match LatestViewModel's class name exactly.
 */
public final class LatestViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.latest.LatestViewModel";
  }
}

package com.cylara.news.news.topnews;

/**
 * The key of TopNewsViewModel in the DI root's view model map. This string must match TopNewsViewModel's class name exactly.
 */
public final class TopNewsViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.topnews.TopNewsViewModel";
  }
}

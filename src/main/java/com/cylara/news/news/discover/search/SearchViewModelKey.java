package com.cylara.news.news.discover.search;

/**
 * The key of SearchViewModel in the DI root's view model map. This string must match SearchViewModel's class name exactly.
 */
public final class SearchViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.discover.search.SearchViewModel";
  }
}

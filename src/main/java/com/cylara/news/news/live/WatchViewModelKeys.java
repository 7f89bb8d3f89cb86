package com.cylara.news.news.live;

/**
 * This string must match WatchViewModel's class name exactly. Renaming the class does not update
 * it.
 */
public final class WatchViewModelKeys {
  /**
   * @return Fully qualified class name of WatchViewModel.
   */
  public static String watchViewModelClassName() {
    return "com.cylara.news.news.live.WatchViewModel";
  }
}

package com.cylara.news.news.live;

/**
 * This string must match LiveViewModel's class name exactly. Renaming the class does not update
 * it.
 */
public final class LiveViewModelKeys {
  /**
   * @return Fully qualified class name of LiveViewModel.
   */
  public static String liveViewModelClassName() {
    return "com.cylara.news.news.live.LiveViewModel";
  }
}

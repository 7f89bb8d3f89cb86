package com.cylara.news.news.detail.video;

/**
 * The key of VideoDetailFragmentViewModel in the DI root's view model map. This string must match VideoDetailFragmentViewModel's class name exactly.
 */
public final class VideoDetailFragmentViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.detail.video.VideoDetailFragmentViewModel";
  }
}

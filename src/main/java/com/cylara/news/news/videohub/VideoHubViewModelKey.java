package com.cylara.news.news.videohub;

/**
 * The key of VideoHubViewModel in the DI root's view model map. This string must match VideoHubViewModel's class name exactly.
 */
public final class VideoHubViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.videohub.VideoHubViewModel";
  }
}

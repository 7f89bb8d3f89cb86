package com.cylara.news.news.videohub;

/**
 * The object generatedComponent() returns must implement this, or the cast in
 * HiltVideoHubFragment.inject throws.
 */
public interface VideoHubFragmentInjector {
  void injectVideoHubFragment(VideoHubFragment fragment);
}

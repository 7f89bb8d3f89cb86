package com.cylara.news.news.live;

/**
 * The object generatedComponent() returns must implement this, or the cast in injectFragment throws.
 */
public interface WatchFragmentInjector {
  void injectWatchFragment(com.cylara.news.news.live.WatchFragment fragment);
}

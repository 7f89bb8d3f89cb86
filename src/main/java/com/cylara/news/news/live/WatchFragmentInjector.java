package com.cylara.news.news.live;

/**
 * The object f0() returns must implement this, or the cast in injectFragment throws.
 */
public interface WatchFragmentInjector {
  void injectWatchFragment(com.cylara.news.news.live.WatchFragment fragment);
}

package com.cylara.news.news.latest;

/**
 * The object generatedComponent() returns must implement this, or injectFragment's cast throws.
 */
public interface LatestNewsInjector {
  void injectLatestNewsFragment(
      com.cylara.news.news.latest.LatestNewsFragment fragment);
}

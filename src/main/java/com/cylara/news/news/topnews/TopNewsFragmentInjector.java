/*
 * HiltTopNewsFragment.inject casts its component to this interface before injecting.
 */
package com.cylara.news.news.topnews;

public interface TopNewsFragmentInjector {
  void injectTopNewsFragment(TopNewsFragment topNewsFragment);
}

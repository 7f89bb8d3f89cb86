package com.cylara.news.news.notifications;

/**
 * The object f0() returns must implement this, or the cast in injectFragment throws.
 */
public interface AlertTagListInjector {
  void injectAlertTagListFragment(
      com.cylara.news.news.notifications.AlertTagListFragment fragment);
}

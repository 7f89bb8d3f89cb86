package com.cylara.news.news.notifications;

/**
 * The object generatedComponent() returns must implement this, or the cast in injectFragment throws.
 */
public interface AlertTagListInjector {
  void injectAlertTagListFragment(
      com.cylara.news.news.notifications.AlertTagListFragment fragment);
}

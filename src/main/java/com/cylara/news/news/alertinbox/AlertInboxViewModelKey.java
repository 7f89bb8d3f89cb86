package com.cylara.news.news.alertinbox;

/**
 * The key of AlertInboxViewModel in the DI root's view model map. This string must match AlertInboxViewModel's class name exactly.
 */
public final class AlertInboxViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.alertinbox.AlertInboxViewModel";
  }
}

package com.cylara.news;

import com.cylara.news.core.AppPreferences;

/** Sets the app-update receiver's injected field. */
public final class AppUpdateReceiverInjector {
  public static void injectPreferences(AppUpdateReceiver instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}

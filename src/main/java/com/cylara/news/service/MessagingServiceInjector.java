package com.cylara.news.service;

import com.cylara.news.core.AppPreferences;

/** Static setter the DI root calls for the Firebase Messaging service. */
public final class MessagingServiceInjector {
  public static void injectPreferences(NbcFirebaseMessagingService instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Static setters that store an AppPreferences and a ComScoreManager in the consent receiver's
 * lateinit fields, which onReceive reads after injectMembers runs.
 */
package com.cylara.news.core.utils;

import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.core.AppPreferences;

/** Sets the consent receiver's injected fields. */
public final class OneTrustReceiverInjector {
  public static void injectPreferences(OneTrustReceiver instance, AppPreferences preferences) {
    // Reading either field before it is set throws, so both must be set before onReceive.
    instance.preferences = preferences;
  }

  public static void injectComScoreManager(OneTrustReceiver instance, ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }
}

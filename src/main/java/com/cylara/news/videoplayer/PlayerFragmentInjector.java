package com.cylara.news.videoplayer;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.utils.ControlsVisibilityHelper;

/**
 * Each setter writes the field it is named after and overwrites it without a null check, so all
 * must run before the fragment uses them.
 */
public final class PlayerFragmentInjector {
  public static void injectAnalyticsTracker(PlayerFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectComScoreManager(PlayerFragment instance, ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }

  public static void injectConfigUtils(PlayerFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectControlsVisibilityHelper(PlayerFragment instance,
      ControlsVisibilityHelper controlsVisibilityHelper) {
    instance.controlsVisibilityHelper = controlsVisibilityHelper;
  }

  public static void injectPreferenceStorage(PlayerFragment instance, AppPreferences preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}

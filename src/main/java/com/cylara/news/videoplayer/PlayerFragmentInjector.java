package com.cylara.news.videoplayer;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.utils.ControlsVisibilityHelper;

/**
 * injectAdobeAnalytics sets analyticsTracker and injectUtils sets controlsVisibilityHelper. Each
 * overwrites its field without a null check, so all must run before the fragment uses them.
 */
public final class PlayerFragmentInjector {
  public static void injectAdobeAnalytics(PlayerFragment instance,
      AnalyticsTracker adobeAnalytics) {
    instance.analyticsTracker = adobeAnalytics;
  }

  public static void injectComscore(PlayerFragment instance, ComScoreManager comscore) {
    instance.comScoreManager = comscore;
  }

  public static void injectConfigUtils(PlayerFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectUtils(PlayerFragment instance, ControlsVisibilityHelper utils) {
    instance.controlsVisibilityHelper = utils;
  }

  public static void injectCore(PlayerFragment instance, AppPreferences core) {
    instance.preferenceStorage = core;
  }
}

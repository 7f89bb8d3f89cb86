package com.cylara.news;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.OneTrustManager;
import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;

/**
 * Component contract that fills a HomeFragment's fields, called once from its Hilt base, and the
 * static setters the DI root writes each field with.
 */
public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);

  static void injectAnalyticsTracker(HomeFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsManager = analyticsTracker;
  }

  static void injectOneTrustManager(HomeFragment instance, OneTrustManager oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }

  static void injectComScoreManager(HomeFragment instance, ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }

  static void injectTwcAlertsManager(HomeFragment instance, TwcAlertsManager twcAlertsManager) {
    instance.twcAlertsManager = twcAlertsManager;
  }

  static void injectConfigUtils(HomeFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  static void injectCustomTabServiceController(HomeFragment instance, CustomTabServiceController controller) {
    instance.customTabServiceController = controller;
  }

  static void injectPreferences(HomeFragment instance, AppPreferences preferences) {
    instance.preferenceStorage = preferences;
  }

  static void injectLocationHelper(HomeFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}

/*
 * Static setters for the settings panel's two lateinit fields. onViewCreated reads both of them,
 * so both must be set before the view is created.
 */
package com.cylara.news.weather.interactiveradar.settings;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.core.AppPreferences;

/** Setters the DI root calls to inject the radar settings panel. */
public final class MapLayerSettingsFragmentInjector {
   public static void injectPreferences(MapLayerSettingsFragment fragment, AppPreferences preferences) {
      fragment.preferences = preferences;
   }

   public static void injectAnalyticsTracker(MapLayerSettingsFragment fragment, AnalyticsTracker analyticsTracker) {
      fragment.analyticsTracker = analyticsTracker;
   }
}

/*
 * Stores the given AppPreferences in the view's preferenceStorage field, replacing any earlier
 * value.
 */
package com.cylara.news.weather.forecast;

import com.cylara.news.core.AppPreferences;

public final class CurrentConditionsViewInjector {
   public static void injectPreferenceStorage(CurrentConditionsView view, AppPreferences preferenceStorage) {
      view.preferenceStorage = preferenceStorage;
   }
}

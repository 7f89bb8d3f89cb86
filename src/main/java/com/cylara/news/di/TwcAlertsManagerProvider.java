/*
 * Builds the TwcAlertsManager from AppPreferences and a WorkManager, the type WorkManagerProvider
 * produces. It delegates to WeatherModule and throws if that returns null.
 */
package com.cylara.news.di;

import androidx.work.WorkManager;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;

import dagger.internal.Preconditions;

public final class TwcAlertsManagerProvider {
  public static TwcAlertsManager provideTwcAlertsManager(AppPreferences appPreferences,
      WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideTwcAlertsManager(appPreferences, workManager));
  }
}

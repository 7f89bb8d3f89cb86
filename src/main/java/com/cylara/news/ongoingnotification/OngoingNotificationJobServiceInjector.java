/*
 * Writes each of five dependencies into a matching field of an OngoingNotificationJobService.
 * Every setter is a plain assignment that replaces any earlier value and accepts null as given.
 */
package com.cylara.news.ongoingnotification;

import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.data.repository.WeatherRepository;

public final class OngoingNotificationJobServiceInjector {
  public static void injectConfigFetchHandler(OngoingNotificationJobService instance,
      ConfigFetchHandler configFetchHandler) {
    instance.configFetchHandler = configFetchHandler;
  }

  public static void injectConfigUtils(OngoingNotificationJobService instance,
      ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectLocationHelper(OngoingNotificationJobService instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectPreferenceStorage(OngoingNotificationJobService instance, AppPreferences preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectWeatherRepository(OngoingNotificationJobService instance,
      WeatherRepository weatherRepository) {
    // The weather repository is stored in the field named repository, not weatherRepository, so
    // code in the service must read it under that name.
    instance.repository = weatherRepository;
  }
}

package com.cylara.news;

import androidx.hilt.work.HiltWorkerFactory;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.news.notifications.NotificationHelper;
import com.cylara.news.weather.WeatherLocationManager;

import io.branch.referral.Branch;

/** Sets the Application's injected fields. */
public final class ApplicationInjector {
  public static void injectWorkerFactory(NbcNews instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectNotificationHelper(NbcNews instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectProcessLifeCycleObserver(NbcNews instance, ProcessLifeCycleObserver observer) {
    instance.processLifeCycleObserver = observer;
  }

  public static void injectPreferences(NbcNews instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocationManager(NbcNews instance, WeatherLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectBranch(NbcNews instance, Branch branch) {
    instance.branch = branch;
  }

  public static void injectLocationHelper(NbcNews instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}

/*
 * Injects dependencies into an OnBoardingFragment. Each static method writes one argument straight
 * into the matching field of the given instance and replaces any earlier value without a null
 * check. Each method declares its own binding type T, so callers need no instance of this class.
 */
package com.cylara.news.onboarding;

import androidx.viewbinding.ViewBinding;

import com.cylara.news.config.ConfigStore;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;

public final class OnBoardingFragmentInjector<T extends ViewBinding> {
  public static <T extends ViewBinding> void injectConfigManager(
      OnBoardingFragment<T> instance, ConfigStore configManager) {
    instance.configManager = configManager;
  }

  public static <T extends ViewBinding> void injectLocationHelper(
      OnBoardingFragment<T> instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static <T extends ViewBinding> void injectPreferenceStorage(
      OnBoardingFragment<T> instance, AppPreferences preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}

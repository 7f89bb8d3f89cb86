package com.cylara.news.onboarding;

import androidx.viewbinding.ViewBinding;

import com.cylara.news.config.ConfigStore;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;

/**
 * Each method writes one dependency straight into a fragment field with no null check. A null
 * argument is stored as is, and a repeat call overwrites.
 */
public final class OnBoardingFragmentInjector<T extends ViewBinding> {
  public static <T extends ViewBinding> void injectConfig(
      OnBoardingFragment<T> instance, ConfigStore config) {
    instance.configManager = config;
  }

  public static <T extends ViewBinding> void injectUtils(
      OnBoardingFragment<T> instance, LocationHelper utils) {
    instance.locationHelper = utils;
  }

  public static <T extends ViewBinding> void injectCore(
      OnBoardingFragment<T> instance, AppPreferences core) {
    instance.preferenceStorage = core;
  }
}

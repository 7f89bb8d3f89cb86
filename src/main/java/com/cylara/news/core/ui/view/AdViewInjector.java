/*
 * Static setters that write the DI-provided ConfigUtils and AppPreferences straight into
 * NbcAdView's @JvmField fields, so those fields must stay public under these names.
 */
package com.cylara.news.core.ui.view;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;

/** Sets the ad view's injected fields. */
public final class AdViewInjector {
  public static void injectConfigUtils(NbcAdView instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectPreferences(NbcAdView instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}

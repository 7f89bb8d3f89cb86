/*
 * Assigns the given ConfigFetchHandler straight into a SplashFragment's field, replacing any
 * earlier value.
 */
package com.cylara.news.splash;

import com.cylara.news.config.ConfigFetchHandler;

public final class SplashFragmentInjector {
  public static void injectConfigFetchHandler(SplashFragment instance,
      ConfigFetchHandler configFetchHandler) {
    instance.configFetchHandler = configFetchHandler;
  }
}

package com.cylara.news.news.section;

import com.cylara.news.config.ConfigUtils;

/**
 * Static setter the DI root calls on each new SectionViewModel.
 */
public final class SectionViewModelInjector {
  public static void injectConfigUtils(SectionViewModel instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}

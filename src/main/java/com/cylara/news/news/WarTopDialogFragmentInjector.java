package com.cylara.news.news;

import com.cylara.news.browser.customtab.CustomTabServiceController;

/**
 * Component contract that fills a WarTopDialogFragment's field, called once from its Hilt base,
 * and the static setter the DI root writes it with.
 */
public interface WarTopDialogFragmentInjector {
  void injectWarTopDialogFragment(WarTopDialogFragment warTopDialogFragment);

  static void injectCustomTabServiceController(WarTopDialogFragment instance,
      CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }
}

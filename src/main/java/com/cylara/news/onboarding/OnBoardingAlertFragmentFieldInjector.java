/*
 * Stores the push-notification tags manager in the field uaTagsManager of OnBoardingAlertFragment.
 */
package com.cylara.news.onboarding;

import com.cylara.news.news.notifications.PushNotificationTagsManager;

public final class OnBoardingAlertFragmentFieldInjector {
  public static void injectPushNotificationTagsManager(OnBoardingAlertFragment instance,
      PushNotificationTagsManager pushNotificationTagsManager) {
    instance.uaTagsManager = pushNotificationTagsManager;
  }
}

/*
 * HiltOnBoardingAlertComposeFragment.inject casts its component to this type before injecting.
 */
package com.cylara.news.onboarding;

public interface OnBoardingAlertComposeFragmentInjector {
  void injectOnBoardingAlertComposeFragment(OnBoardingAlertComposeFragment onBoardingAlertComposeFragment);
}

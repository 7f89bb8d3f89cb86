/*
 * HiltOnBoardingAlertFragment.inject casts its component to this interface before injecting.
 */
package com.cylara.news.onboarding;

public interface OnBoardingAlertFragmentInjector {
  void injectOnBoardingAlertFragment(OnBoardingAlertFragment onBoardingAlertFragment);
}

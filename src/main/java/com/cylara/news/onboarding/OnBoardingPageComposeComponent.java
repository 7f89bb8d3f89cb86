/*
 * Declares the single injection entry point for OnBoardingPageComposeFragment instances.
 */
package com.cylara.news.onboarding;

public interface OnBoardingPageComposeComponent  {
  void inject(OnBoardingPageComposeFragment instance);
}

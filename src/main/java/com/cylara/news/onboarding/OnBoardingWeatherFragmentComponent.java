/*
 * Declares the single injection entry point for OnBoardingWeatherFragment instances.
 */
package com.cylara.news.onboarding;

public interface OnBoardingWeatherFragmentComponent  {
  void inject(OnBoardingWeatherFragment instance);
}

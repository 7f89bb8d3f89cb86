package com.cylara.news.onboarding;

public final class OnBoardingStateViewModelName {
  /**
   * Returns the fully qualified class name for the class OnBoardingStateViewModel.
   */
  public static String className() {
    // This is a plain literal, so renaming or moving the class leaves it stale.
    return "com.cylara.news.onboarding.OnBoardingStateViewModel";
  }
}

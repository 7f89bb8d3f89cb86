/*
 * Provides OnBoardingStateViewModelName's class-name string, passed through Dagger's provider null
 * check.
 */
package com.cylara.news.onboarding;

public final class OnBoardingStateViewModelKey {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnBoardingStateViewModelName.className());
  }
}

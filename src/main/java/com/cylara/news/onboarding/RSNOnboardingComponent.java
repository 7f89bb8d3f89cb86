/*
 * Declares the single injection entry point for RSNOnboardingFragment instances.
 */
package com.cylara.news.onboarding;

public interface RSNOnboardingComponent  {
  void inject(RSNOnboardingFragment instance);
}

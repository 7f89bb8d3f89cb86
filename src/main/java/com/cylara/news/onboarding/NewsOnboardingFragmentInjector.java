/*
 * HiltNewsOnboardingFragment.inject casts its component to this interface to inject itself.
 */
package com.cylara.news.onboarding;

public interface NewsOnboardingFragmentInjector {
  void injectNewsOnboardingFragment(NewsOnboardingFragment newsOnboardingFragment);
}

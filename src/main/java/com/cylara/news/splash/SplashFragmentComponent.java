/*
 * Declares the single injection entry point for SplashFragment instances.
 */
package com.cylara.news.splash;

public interface SplashFragmentComponent  {
  void inject(SplashFragment instance);
}

/*
 * Declares the single injection entry point for SettingsFragment instances.
 */
package com.cylara.news.settings;

public interface SettingsFragmentComponent  {
  void inject(SettingsFragment instance);
}

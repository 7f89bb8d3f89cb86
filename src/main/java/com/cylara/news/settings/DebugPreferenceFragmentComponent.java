/*
 * The fragment base casts its generated component to this to inject DebugPreferenceFragment.
 */
package com.cylara.news.settings;

public interface DebugPreferenceFragmentComponent {
  void inject(DebugPreferenceFragment instance);
}

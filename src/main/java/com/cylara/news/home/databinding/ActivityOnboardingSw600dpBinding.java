package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/activity_onboarding.xml. No view or variable of it is used yet.
 */
public class ActivityOnboardingSw600dpBinding extends ActivityOnboardingBinding {
  public ActivityOnboardingSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp-land/activity_onboarding.xml. No view or variable of it is used yet.
 */
public class ActivityOnboardingLandBinding extends ActivityOnboardingBinding {
  public ActivityOnboardingLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

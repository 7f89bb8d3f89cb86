package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp-land/activity_onboarding.xml. No view or variable of it is used yet.
 */
public class ActivityOnboardingSw600dpLandBinding extends ActivityOnboardingBinding {
  public ActivityOnboardingSw600dpLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

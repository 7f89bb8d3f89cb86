package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_onboarding.xml. No view or variable of it is used yet.
 */
public class ActivityOnboardingBinding extends BaseDataBinding {
  public ActivityOnboardingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

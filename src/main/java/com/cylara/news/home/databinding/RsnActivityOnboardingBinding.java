package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/rsn_activity_onboarding.xml. No view or variable of it is used yet.
 */
public class RsnActivityOnboardingBinding extends BaseDataBinding {
  public RsnActivityOnboardingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

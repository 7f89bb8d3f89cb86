package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/rsn_activity_onboarding.xml. No view or variable of it is used yet.
 */
public class RsnActivityOnboardingSw600dpBinding extends RsnActivityOnboardingBinding {
  public RsnActivityOnboardingSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

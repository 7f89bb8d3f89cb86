package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_onboarding.xml. No view or variable of it is used yet.
 */
public class FragmentOnboardingSw600dpBinding extends FragmentOnboardingBinding {
  public FragmentOnboardingSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp-land/fragment_onboarding.xml. No view or variable of it is used yet.
 */
public class FragmentOnboardingSw600dpLandBinding extends FragmentOnboardingBinding {
  public FragmentOnboardingSw600dpLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

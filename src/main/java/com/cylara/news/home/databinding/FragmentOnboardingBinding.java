package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_onboarding.xml. No view or variable of it is used yet.
 */
public class FragmentOnboardingBinding extends BaseDataBinding {
  public FragmentOnboardingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

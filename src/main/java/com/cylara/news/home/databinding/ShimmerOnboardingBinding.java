package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/shimmer_onboarding.xml. No view or variable of it is used yet.
 */
public class ShimmerOnboardingBinding extends BaseDataBinding {
  public ShimmerOnboardingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

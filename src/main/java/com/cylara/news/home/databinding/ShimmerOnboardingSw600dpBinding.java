package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/shimmer_onboarding.xml. No view or variable of it is used yet.
 */
public class ShimmerOnboardingSw600dpBinding extends ShimmerOnboardingBinding {
  public ShimmerOnboardingSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

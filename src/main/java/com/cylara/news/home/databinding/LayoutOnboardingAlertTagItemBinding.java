package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_onboarding_alert_tag_item.xml. No view or variable of it is used yet.
 */
public class LayoutOnboardingAlertTagItemBinding extends BaseDataBinding {
  public LayoutOnboardingAlertTagItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

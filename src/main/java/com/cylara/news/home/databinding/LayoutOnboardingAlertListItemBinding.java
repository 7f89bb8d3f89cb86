package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_onboarding_alert_list_item.xml. No view or variable of it is used yet.
 */
public class LayoutOnboardingAlertListItemBinding extends BaseDataBinding {
  public LayoutOnboardingAlertListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

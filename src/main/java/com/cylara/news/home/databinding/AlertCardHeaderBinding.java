package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/alert_card_header.xml. No view or variable of it is used yet.
 */
public class AlertCardHeaderBinding extends BaseDataBinding {
  public AlertCardHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/alert_card.xml. No view or variable of it is used yet.
 */
public class AlertCardBinding extends BaseDataBinding {
  public AlertCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

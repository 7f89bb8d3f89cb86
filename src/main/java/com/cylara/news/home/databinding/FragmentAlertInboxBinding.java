package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_alert_inbox.xml. No view or variable of it is used yet.
 */
public class FragmentAlertInboxBinding extends BaseDataBinding {
  public FragmentAlertInboxBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

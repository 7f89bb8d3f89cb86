package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_alert_tag_list.xml. No view or variable of it is used yet.
 */
public class FragmentAlertTagListBinding extends BaseDataBinding {
  public FragmentAlertTagListBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

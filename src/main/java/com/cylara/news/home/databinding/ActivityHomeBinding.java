package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_home.xml. No view or variable of it is used yet.
 */
public class ActivityHomeBinding extends BaseDataBinding {
  public ActivityHomeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

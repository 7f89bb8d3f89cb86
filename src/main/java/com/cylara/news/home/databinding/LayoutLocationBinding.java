package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_location.xml. No view or variable of it is used yet.
 */
public class LayoutLocationBinding extends BaseDataBinding {
  public LayoutLocationBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_toolbar.xml. No view or variable of it is used yet.
 */
public class LayoutToolbarBinding extends BaseDataBinding {
  public LayoutToolbarBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_search.xml. No view or variable of it is used yet.
 */
public class LayoutSearchBinding extends BaseDataBinding {
  public LayoutSearchBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

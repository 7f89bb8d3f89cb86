package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_map_type.xml. No view or variable of it is used yet.
 */
public class LayoutMapTypeBinding extends BaseDataBinding {
  public LayoutMapTypeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/layout_search.xml. No view or variable of it is used yet.
 */
public class LayoutSearchSw600dpBinding extends LayoutSearchBinding {
  public LayoutSearchSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_search_bar.xml. No view or variable of it is used yet.
 */
public class LayoutSearchBarBinding extends BaseDataBinding {
  public LayoutSearchBarBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

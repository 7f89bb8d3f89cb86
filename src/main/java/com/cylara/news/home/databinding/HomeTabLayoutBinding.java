package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/home_tab_layout.xml. No view or variable of it is used yet.
 */
public class HomeTabLayoutBinding extends BaseDataBinding {
  public HomeTabLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/home_tab_layout.xml. No view or variable of it is used yet.
 */
public class HomeTabLayoutSw600dpBinding extends HomeTabLayoutBinding {
  public HomeTabLayoutSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_locations_list.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutLocationsListBinding extends BaseDataBinding {
  public LayoutLocationsListBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

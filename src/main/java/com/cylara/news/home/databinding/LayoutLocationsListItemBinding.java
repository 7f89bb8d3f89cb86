package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_locations_list_item.xml. No view or variable of it is used yet.
 */
public class LayoutLocationsListItemBinding extends BaseDataBinding {
  public LayoutLocationsListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

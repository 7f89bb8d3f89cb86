/*
 * Binds one row of the locations list, reusing LocationItemBinding's views and behavior without
 * adding members.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_locations_list_item.xml (see LocationItemBinding). */
public class LayoutLocationsListItemBinding extends LocationItemBinding {
  public LayoutLocationsListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Reuses RadarHeaderItemBinding's views and logic for a second layout and adds no members.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layer_list_item.xml (see RadarHeaderItemBinding). */
public class LayerListItemBinding extends RadarHeaderItemBinding {
  public LayerListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

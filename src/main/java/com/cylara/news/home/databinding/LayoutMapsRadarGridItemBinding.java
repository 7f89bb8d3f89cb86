package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_maps_radar_grid_item.xml. No view or variable of it is used yet.
 */
public class LayoutMapsRadarGridItemBinding extends BaseDataBinding {
  public LayoutMapsRadarGridItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

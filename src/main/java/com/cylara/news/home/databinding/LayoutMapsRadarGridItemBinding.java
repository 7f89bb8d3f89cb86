/*
 * Adds nothing to RadarItemBinding: the constructor passes component and root up, so all views and
 * behaviour come from that class.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_maps_radar_grid_item.xml (see RadarItemBinding). */
public class LayoutMapsRadarGridItemBinding extends RadarItemBinding {
  public LayoutMapsRadarGridItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Declares nothing of its own: component and root go straight to LayerItemBinding, which provides
 * everything this binding has.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_radar_layer.xml (see LayerItemBinding). */
public class LayoutRadarLayerBinding extends LayerItemBinding {
  public LayoutRadarLayerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

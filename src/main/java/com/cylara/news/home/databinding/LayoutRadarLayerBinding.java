package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_radar_layer.xml. No view or variable of it is used yet.
 */
public class LayoutRadarLayerBinding extends BaseDataBinding {
  public LayoutRadarLayerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

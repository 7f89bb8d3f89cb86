package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_radar_overlay.xml. No view or variable of it is used yet.
 */
public class LayoutRadarOverlayBinding extends BaseDataBinding {
  public LayoutRadarOverlayBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

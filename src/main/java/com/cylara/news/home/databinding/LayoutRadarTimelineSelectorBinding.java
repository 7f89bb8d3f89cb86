package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_radar_timeline_selector.xml. No view or variable of it is used yet.
 */
public class LayoutRadarTimelineSelectorBinding extends BaseDataBinding {
  public LayoutRadarTimelineSelectorBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

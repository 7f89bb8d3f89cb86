package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_radar_timeline.xml. No view or variable of it is used yet.
 */
public class LayoutRadarTimelineBinding extends BaseDataBinding {
  public LayoutRadarTimelineBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

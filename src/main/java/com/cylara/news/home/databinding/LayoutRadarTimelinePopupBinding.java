package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_radar_timeline_popup.xml. No view or variable of it is used yet.
 */
public class LayoutRadarTimelinePopupBinding extends BaseDataBinding {
  public LayoutRadarTimelinePopupBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_radar_title.xml. No view or variable of it is used yet.
 */
public class LayoutRadarTitleBinding extends BaseDataBinding {
  public LayoutRadarTitleBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

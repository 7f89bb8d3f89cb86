package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_graph_selection.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutWeatherGraphSelectionBinding extends BaseDataBinding {
  public LayoutWeatherGraphSelectionBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

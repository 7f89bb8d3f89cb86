package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_alert_tabs.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutWeatherAlertTabsBinding extends BaseDataBinding {
  public LayoutWeatherAlertTabsBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

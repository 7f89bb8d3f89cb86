package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_alert_settings.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutWeatherAlertSettingsBinding extends BaseDataBinding {
  public LayoutWeatherAlertSettingsBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

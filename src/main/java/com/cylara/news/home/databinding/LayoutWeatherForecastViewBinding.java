package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_forecast_view.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutWeatherForecastViewBinding extends BaseDataBinding {
  public LayoutWeatherForecastViewBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

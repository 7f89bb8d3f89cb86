package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_day_forecast_item.xml. No view or variable of it is used yet.
 */
public class LayoutWeatherDayForecastItemBinding extends BaseDataBinding {
  public LayoutWeatherDayForecastItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_weather_forecast.xml. No view or variable of it is used yet.
 */
public class FragmentWeatherForecastBinding extends BaseDataBinding {
  public FragmentWeatherForecastBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

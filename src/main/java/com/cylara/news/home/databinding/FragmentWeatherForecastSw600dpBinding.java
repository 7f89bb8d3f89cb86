package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_weather_forecast.xml. No view or variable of it is used yet.
 */
public class FragmentWeatherForecastSw600dpBinding extends FragmentWeatherForecastBinding {
  public FragmentWeatherForecastSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

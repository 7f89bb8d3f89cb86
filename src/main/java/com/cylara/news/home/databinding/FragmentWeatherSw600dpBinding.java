package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_weather.xml. No view or variable of it is used yet.
 */
public class FragmentWeatherSw600dpBinding extends FragmentWeatherBinding {
  public FragmentWeatherSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

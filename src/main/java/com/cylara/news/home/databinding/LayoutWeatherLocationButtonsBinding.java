package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_location_buttons.xml. No view or variable of it is used yet.
 */
public class LayoutWeatherLocationButtonsBinding extends BaseDataBinding {
  public LayoutWeatherLocationButtonsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

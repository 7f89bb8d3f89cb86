package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/layout_weather_layer_location_view_guideline.xml. No view or variable of it is used yet.
 */
public class LayoutWeatherLayerLocationViewGuidelineSw600dpBinding extends LayoutWeatherLayerLocationViewGuidelineBinding {
  public LayoutWeatherLayerLocationViewGuidelineSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

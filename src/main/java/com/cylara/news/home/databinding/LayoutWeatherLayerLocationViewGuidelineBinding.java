package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weather_layer_location_view_guideline.xml. No view or variable of it is used yet.
 */
public class LayoutWeatherLayerLocationViewGuidelineBinding extends BaseDataBinding {
  public LayoutWeatherLayerLocationViewGuidelineBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

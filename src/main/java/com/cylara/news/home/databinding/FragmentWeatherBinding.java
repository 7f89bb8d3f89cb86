package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_weather.xml. No view or variable of it is used yet.
 */
public class FragmentWeatherBinding extends BaseDataBinding {
  public FragmentWeatherBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

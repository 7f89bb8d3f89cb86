/*
 * Holds the forecast screen's refresh layout and forecast view, found by id when the binding is
 * built. The inflate method creates both the layout and the binding.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.weather.forecast.WeatherForecastView;
import com.cylara.news.R;

/** Binding of layout/fragment_weather_forecast.xml: the forecast of the selected place. */
public class FragmentWeatherForecastBinding extends BaseDataBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final WeatherForecastView forecastView;

  public FragmentWeatherForecastBinding(DataBindingComponent component, View root) {
    super(component, root);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    // findViewById is generic, so the cast happens at this assignment. If the view under this id
    // is a different class, a ClassCastException is thrown here.
    forecastView = root.findViewById(R.id.forecastView);
  }

  public static FragmentWeatherForecastBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather_forecast, parent, attachToParent, null);
  }
}

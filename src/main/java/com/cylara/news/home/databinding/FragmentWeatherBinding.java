/*
 * Collects the weather tab's views by id at construction: the forecast container, the radar
 * container, the radar timeline, the layer list and the settings container. The inflate method
 * creates the layout and this binding together through the data-binding library.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.weather.interactiveradar.RadarTimeLineView;
import com.cylara.news.R;

/** Binding of layout/fragment_weather.xml: the weather tab, forecast over the radar. */
public class FragmentWeatherBinding extends BaseDataBinding {
  public final FrameLayout forecastContainer;
  public final FrameLayout radarContainer;
  public final RadarTimeLineView radarTimeline;
  public final RecyclerView radarLayers;
  public final FrameLayout radarSettingsContainer;

  public FragmentWeatherBinding(DataBindingComponent component, View root) {
    super(component, root);
    forecastContainer = root.findViewById(R.id.forecastContainer);
    radarContainer = root.findViewById(R.id.radarContainer);
    // The timeline and the layer list are custom and list views inside the radar area. A layout
    // variant without one of these ids leaves that field null.
    radarTimeline = root.findViewById(R.id.radarTimeline);
    radarLayers = root.findViewById(R.id.radarLayers);
    radarSettingsContainer = root.findViewById(R.id.radarSettingsContainer);
  }

  public static FragmentWeatherBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The trailing null selects the default binding component. The root is attached to parent only
    // if attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather, parent, attachToParent, null);
  }
}

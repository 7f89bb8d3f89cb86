/*
 * Wraps fragment_map_layer_settings and exposes its one RecyclerView as mapOptions; inflate
 * creates the layout and this binding, and callers supply the adapter.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.R;

/** Binding of layout/fragment_map_layer_settings.xml: the radar settings list. */
public class FragmentMapLayerSettingsBinding extends BaseDataBinding {
  public final RecyclerView mapOptions;

  /**
   * mapOptions is null if the inflated layout lacks the mapOptions id.
   */
  public FragmentMapLayerSettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
    mapOptions = root.findViewById(R.id.mapOptions);
  }

  /**
   * Passes no DataBindingComponent, like the other inflate methods in this package.
   */
  public static FragmentMapLayerSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_layer_settings, parent, attachToParent, null);
  }
}

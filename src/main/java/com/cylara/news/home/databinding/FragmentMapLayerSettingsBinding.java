package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_map_layer_settings.xml. No view or variable of it is used yet.
 */
public class FragmentMapLayerSettingsBinding extends BaseDataBinding {
  public FragmentMapLayerSettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_location_settings.xml. No view or variable of it is used yet.
 */
public class FragmentLocationSettingsBinding extends BaseDataBinding {
  public FragmentLocationSettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

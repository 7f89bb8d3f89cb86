package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/settings_fragment.xml. No view or variable of it is used yet.
 */
public class SettingsFragmentBinding extends BaseDataBinding {
  public SettingsFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

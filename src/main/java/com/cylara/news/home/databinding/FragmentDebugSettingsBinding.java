package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_debug_settings.xml. No view or variable of it is used yet.
 */
public class FragmentDebugSettingsBinding extends BaseDataBinding {
  public FragmentDebugSettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

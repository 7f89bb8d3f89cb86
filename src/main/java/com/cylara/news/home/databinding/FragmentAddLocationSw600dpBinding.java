package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_add_location.xml. No view or variable of it is used yet.
 */
public class FragmentAddLocationSw600dpBinding extends FragmentAddLocationBinding {
  public FragmentAddLocationSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_add_location.xml. No view or variable of it is used yet.
 */
public class FragmentAddLocationBinding extends BaseDataBinding {
  public FragmentAddLocationBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

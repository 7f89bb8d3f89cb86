package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_home.xml. No view or variable of it is used yet.
 */
public class FragmentHomeBinding extends BaseDataBinding {
  public FragmentHomeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

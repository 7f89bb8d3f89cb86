package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/shimmer_home.xml. No view or variable of it is used yet.
 */
public class ShimmerHomeBinding extends BaseDataBinding {
  public ShimmerHomeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

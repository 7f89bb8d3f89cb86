package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/shimmer_home.xml. No view or variable of it is used yet.
 */
public class ShimmerHomeSw600dpBinding extends ShimmerHomeBinding {
  public ShimmerHomeSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/shimmer_fast.xml. No view or variable of it is used yet.
 */
public class ShimmerFastBinding extends BaseDataBinding {
  public ShimmerFastBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/watch_read_floating_layout.xml. No view or variable of it is used yet.
 */
public class WatchReadFloatingLayoutBinding extends BaseDataBinding {
  public WatchReadFloatingLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

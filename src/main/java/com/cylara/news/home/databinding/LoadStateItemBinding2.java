package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/load_state_item.xml. */
public class LoadStateItemBinding2 extends LoadStateItemBinding {
  public LoadStateItemBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_watch.xml. No view or variable of it is used yet.
 */
public class FragmentWatchBinding extends BaseDataBinding {
  public FragmentWatchBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

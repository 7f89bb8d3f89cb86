package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_unknown.xml. No view or variable of it is used yet.
 */
public class FragmentUnknownBinding extends BaseDataBinding {
  public FragmentUnknownBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

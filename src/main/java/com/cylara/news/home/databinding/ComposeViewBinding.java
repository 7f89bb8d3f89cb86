package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/compose_view.xml. No view or variable of it is used yet.
 */
public class ComposeViewBinding extends BaseDataBinding {
  public ComposeViewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

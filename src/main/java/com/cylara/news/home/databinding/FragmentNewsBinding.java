package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_news.xml. No view or variable of it is used yet.
 */
public class FragmentNewsBinding extends BaseDataBinding {
  public FragmentNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

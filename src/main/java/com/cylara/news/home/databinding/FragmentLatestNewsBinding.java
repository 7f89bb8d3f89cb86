package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_latest_news.xml. No view or variable of it is used yet.
 */
public class FragmentLatestNewsBinding extends BaseDataBinding {
  public FragmentLatestNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_search_news.xml. No view or variable of it is used yet.
 */
public class FragmentSearchNewsBinding2 extends BaseDataBinding {
  public FragmentSearchNewsBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_top_news.xml. No view or variable of it is used yet.
 */
public class FragmentTopNewsBinding2 extends BaseDataBinding {
  public FragmentTopNewsBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

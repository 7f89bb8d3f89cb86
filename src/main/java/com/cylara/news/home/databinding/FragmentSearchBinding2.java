package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_search.xml. No view or variable of it is used yet.
 */
public class FragmentSearchBinding2 extends BaseDataBinding {
  public FragmentSearchBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_search.xml.
 */
public class FragmentSearchBinding2 extends FragmentSearchBinding {
  public FragmentSearchBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

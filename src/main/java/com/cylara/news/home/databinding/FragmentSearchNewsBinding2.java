package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_search_news.xml.
 */
public class FragmentSearchNewsBinding2 extends FragmentSearchNewsBinding {
  public FragmentSearchNewsBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding the mapper builds for layout/fragment_top_news.xml. */
public class FragmentTopNewsBindingImpl extends FragmentTopNewsBinding {
  public FragmentTopNewsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

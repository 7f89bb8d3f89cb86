package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_news.xml. No view or variable of it is used yet.
 */
public class FragmentNewsSw600dpBinding extends FragmentNewsBinding {
  public FragmentNewsSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

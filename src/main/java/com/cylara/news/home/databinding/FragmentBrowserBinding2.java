package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_browser.xml. No view or variable of it is used yet.
 */
public class FragmentBrowserBinding2 extends BaseDataBinding {
  public FragmentBrowserBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

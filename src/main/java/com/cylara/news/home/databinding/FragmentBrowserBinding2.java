package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_browser.xml.
 */
public class FragmentBrowserBinding2 extends FragmentBrowserBinding {
  public FragmentBrowserBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

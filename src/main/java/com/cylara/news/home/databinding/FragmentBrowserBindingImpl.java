/*
 * Gives FragmentBrowserBinding a concrete class whose constructor only forwards the component and
 * root to it.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_browser.xml.
 */
public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {
  public FragmentBrowserBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Makes the abstract FragmentSearchBinding instantiable; its constructor only forwards the
 * component and root, so every lookup happens in the parent.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_search.xml.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  public FragmentSearchBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

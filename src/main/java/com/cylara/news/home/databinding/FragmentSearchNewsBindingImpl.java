/*
 * Makes the abstract FragmentSearchNewsBinding instantiable; its constructor only forwards the
 * component and root, so every lookup happens in the parent.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_search_news.xml.
 */
public class FragmentSearchNewsBindingImpl extends FragmentSearchNewsBinding {
  public FragmentSearchNewsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Makes the abstract FragmentDetailBinding instantiable; its constructor only forwards the
 * component and root, so every view lookup happens in the parent.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_detail.xml.
 */
public class FragmentDetailBindingImpl extends FragmentDetailBinding {
  public FragmentDetailBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

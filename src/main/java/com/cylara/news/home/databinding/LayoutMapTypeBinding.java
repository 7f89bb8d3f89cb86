/*
 * Gives layout_map_type its own binding type; it only passes component and root to MapTypeBinding,
 * whose constructor finds the three choices.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_map_type.xml (see MapTypeBinding). */
public class LayoutMapTypeBinding extends MapTypeBinding {
  public LayoutMapTypeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

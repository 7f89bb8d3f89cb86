/*
 * Passes component and root to MapSectionBinding, which finds the title; this subclass adds no
 * views or methods.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_radar_title.xml (see MapSectionBinding). */
public class LayoutRadarTitleBinding extends MapSectionBinding {
  public LayoutRadarTitleBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

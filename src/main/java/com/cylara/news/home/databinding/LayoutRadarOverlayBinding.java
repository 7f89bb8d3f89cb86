/*
 * Forwards component and root to OverlayItemBinding, whose constructor finds the overlay toggle;
 * nothing else is added here.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_radar_overlay.xml (see OverlayItemBinding). */
public class LayoutRadarOverlayBinding extends OverlayItemBinding {
  public LayoutRadarOverlayBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

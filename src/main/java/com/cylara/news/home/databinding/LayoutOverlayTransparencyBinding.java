/*
 * Adds no members to TransparencyBinding; its constructor passes component and root up, so all
 * lookups happen in the parent.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_overlay_transparency.xml (see TransparencyBinding). */
public class LayoutOverlayTransparencyBinding extends TransparencyBinding {
  public LayoutOverlayTransparencyBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

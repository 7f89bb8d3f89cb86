package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_overlay_transparency.xml. No view or variable of it is used yet.
 */
public class LayoutOverlayTransparencyBinding extends BaseDataBinding {
  public LayoutOverlayTransparencyBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

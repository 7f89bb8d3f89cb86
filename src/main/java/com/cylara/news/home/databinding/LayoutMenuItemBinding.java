/*
 * Only forwards component and root to GroupMenuBinding; every view and method of this binding
 * comes from there.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_menu_item.xml.
 */
public class LayoutMenuItemBinding extends GroupMenuBinding {
  public LayoutMenuItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

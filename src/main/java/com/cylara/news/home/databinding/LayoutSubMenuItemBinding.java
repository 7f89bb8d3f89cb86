/*
 * Only forwards component and root to ChildMenuBinding; all views and methods of this binding come
 * from there.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_sub_menu_item.xml.
 */
public class LayoutSubMenuItemBinding extends ChildMenuBinding {
  public LayoutSubMenuItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

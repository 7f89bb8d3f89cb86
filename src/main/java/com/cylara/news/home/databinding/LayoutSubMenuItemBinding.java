package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_sub_menu_item.xml. No view or variable of it is used yet.
 */
public class LayoutSubMenuItemBinding extends BaseDataBinding {
  public LayoutSubMenuItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_menu_item.xml. No view or variable of it is used yet.
 */
public class LayoutMenuItemBinding extends BaseDataBinding {
  public LayoutMenuItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

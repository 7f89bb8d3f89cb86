package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/unkown_item.xml. No view or variable of it is used yet.
 */
public class UnkownItemBinding extends BaseDataBinding {
  public UnkownItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

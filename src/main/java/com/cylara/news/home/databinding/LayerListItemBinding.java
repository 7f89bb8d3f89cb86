package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layer_list_item.xml. No view or variable of it is used yet.
 */
public class LayerListItemBinding extends BaseDataBinding {
  public LayerListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

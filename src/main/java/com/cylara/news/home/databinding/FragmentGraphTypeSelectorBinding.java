package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_graph_type_selector.xml. No view or variable of it is used yet.
 */
public class FragmentGraphTypeSelectorBinding extends BaseDataBinding {
  public FragmentGraphTypeSelectorBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_graph_type_selector.xml. No view or variable of it is used yet.
 */
public class FragmentGraphTypeSelectorSw600dpBinding extends FragmentGraphTypeSelectorBinding {
  public FragmentGraphTypeSelectorSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

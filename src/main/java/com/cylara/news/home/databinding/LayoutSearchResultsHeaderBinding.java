package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_search_results_header.xml. No view or variable of it is used yet.
 */
public class LayoutSearchResultsHeaderBinding extends BaseDataBinding {
  public LayoutSearchResultsHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

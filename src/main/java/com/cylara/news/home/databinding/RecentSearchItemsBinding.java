package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recent_search_items.xml. No view or variable of it is used yet.
 */
public class RecentSearchItemsBinding extends BaseDataBinding {
  public RecentSearchItemsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

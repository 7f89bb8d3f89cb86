package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_locations_search_suggestions_item.xml. No view or variable of it is used yet.
 */
public class LayoutLocationsSearchSuggestionsItemBinding extends BaseDataBinding {
  public LayoutLocationsSearchSuggestionsItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

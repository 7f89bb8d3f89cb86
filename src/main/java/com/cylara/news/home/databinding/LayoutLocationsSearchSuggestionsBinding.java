package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_locations_search_suggestions.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutLocationsSearchSuggestionsBinding extends BaseDataBinding {
  public LayoutLocationsSearchSuggestionsBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

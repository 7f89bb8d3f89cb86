/*
 * Gives the search suggestion row its own binding type; component and root go straight to
 * LocationChoiceItemBinding, which finds locationName.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_locations_search_suggestions_item.xml (see LocationChoiceItemBinding). */
public class LayoutLocationsSearchSuggestionsItemBinding extends LocationChoiceItemBinding {
  public LayoutLocationsSearchSuggestionsItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

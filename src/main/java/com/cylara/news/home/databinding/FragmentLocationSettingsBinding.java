/*
 * Holds the location settings screen's views, each looked up by id in the constructor, with
 * inflate producing the layout and this binding in one step. The search input, its results list
 * and the saved-places list are plain fields. Wiring the text to the results and the edit button
 * to the saved list is left to callers, because this class sets no listeners.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.R;

/**
 * Binding of layout/fragment_location_settings.xml: the toolbar, the place search field with its
 * results, the edit button and the list of saved places.
 */
public class FragmentLocationSettingsBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final EditText searchInput;
  public final Button editButton;
  public final RecyclerView searchResults;
  public final RecyclerView locationsList;

  /**
   * A field is null if fragment_location_settings has no view with that id.
   */
  public FragmentLocationSettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    searchInput = root.findViewById(R.id.searchInput);
    editButton = root.findViewById(R.id.editButton);
    searchResults = root.findViewById(R.id.searchResults);
    locationsList = root.findViewById(R.id.locationsList);
  }

  /**
   * Inflates fragment_location_settings with no DataBindingComponent.
   */
  public static FragmentLocationSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_settings, parent, attachToParent, null);
  }
}

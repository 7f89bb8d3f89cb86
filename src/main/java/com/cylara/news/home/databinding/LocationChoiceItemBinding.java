/*
 * Binds one suggestion row: the constructor looks up locationName by id, and inflate builds the
 * row from layout_locations_search_suggestions_item through the data binding library.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layout_locations_search_suggestions_item.xml: one place a search found. */
public class LocationChoiceItemBinding extends BaseDataBinding {
  public final TextView locationName;

  public LocationChoiceItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    locationName = root.findViewById(R.id.locationName);
  }

  public static LocationChoiceItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // No DataBindingComponent is passed; the library's binding for the layout is cast to this
    // type, and with a null parent attachToParent is ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_locations_search_suggestions_item, parent, attachToParent, null);
  }
}

/*
 * Holds the add-location sheet's views and a LocationItemViewModel whose display name is shown.
 * setItem schedules a rebind, after which executeBindings writes the name. There is no setVariable
 * override, so the item can be set only through setItem.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;
import com.cylara.news.weather.settings.LocationItemViewModel;

/**
 * Binding of layout/fragment_add_location.xml: the sheet's toolbar, the place's name and the save
 * button; secondaryButton is only in layouts that have one (null here).
 */
public class FragmentAddLocationBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final TextView name;
  public final Button saveButton;
  @Nullable public final View secondaryButton;

  @Nullable protected LocationItemViewModel mItem;

  public FragmentAddLocationBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    name = root.findViewById(R.id.name);
    saveButton = root.findViewById(R.id.saveButton);
    // Always null in this class, whatever the layout holds.
    secondaryButton = null;
  }

  /**
   * Binds an already-inflated view; the cast requires the library to return this type for
   * fragment_add_location.
   */
  public static FragmentAddLocationBinding bind(View view) {
    return (FragmentAddLocationBinding) ViewDataBinding.bind(null, view, R.layout.fragment_add_location);
  }

  @Nullable
  public LocationItemViewModel getItem() {
    return mItem;
  }

  public void setItem(@Nullable LocationItemViewModel item) {
    mItem = item;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // A null item leaves the name's previous text.
    if (mItem != null) name.setText(mItem.getDisplayName());
  }
}

/*
 * Holds the TeamPickerModel of one team picker row. setModel, called directly or through
 * setVariable with the model id, stores the model and schedules a rebind, and subclasses read
 * mModel in executeBindings to draw the row. inflate returns the binding that data binding creates
 * for team_picker_list_item, typed as this base class.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.ui.model.TeamPickerModel;

/** Binding of a team of the team picker (team_picker_list_item), with its model variable. */
public abstract class TeamPickerItemBinding extends BaseDataBinding {
  @Nullable protected TeamPickerModel mModel;

  protected TeamPickerItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }

  public static TeamPickerItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.team_picker_list_item, parent, attachToParent, null);
  }

  @Nullable
  public TeamPickerModel getModel() {
    return mModel;
  }

  public void setModel(@Nullable TeamPickerModel model) {
    mModel = model;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Other variable ids return false. A value that is not a TeamPickerModel throws
    // ClassCastException at the cast.
    if (variableId != BR.model) return false;
    setModel((TeamPickerModel) value);
    return true;
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/team_picker.xml. No view or variable of it is used yet.
 */
public class TeamPickerBinding extends BaseDataBinding {
  public TeamPickerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

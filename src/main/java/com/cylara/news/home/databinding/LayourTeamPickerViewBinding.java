package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layour_team_picker_view.xml. No view or variable of it is used yet.
 */
public class LayourTeamPickerViewBinding extends BaseDataBinding {
  public LayourTeamPickerViewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/team_picker_list_item.xml. No view or variable of it is used yet.
 */
public class TeamPickerListItemBinding extends BaseDataBinding {
  public TeamPickerListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

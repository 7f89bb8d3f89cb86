package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/date_picker_list_item.xml. No view or variable of it is used yet.
 */
public class DatePickerListItemBinding extends BaseDataBinding {
  public DatePickerListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_date_picker_view.xml. No view or variable of it is used yet.
 */
public class LayoutDatePickerViewBinding extends BaseDataBinding {
  public LayoutDatePickerViewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_message_dialog.xml. No view or variable of it is used yet.
 */
public class FragmentMessageDialogBinding extends BaseDataBinding {
  public FragmentMessageDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

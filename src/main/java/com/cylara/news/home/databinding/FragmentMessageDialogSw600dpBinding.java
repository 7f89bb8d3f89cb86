package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_message_dialog.xml. No view or variable of it is used yet.
 */
public class FragmentMessageDialogSw600dpBinding extends FragmentMessageDialogBinding {
  public FragmentMessageDialogSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_inapp_messages.xml. No view or variable of it is used yet.
 */
public class LayoutInappMessagesBinding extends BaseDataBinding {
  public LayoutInappMessagesBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

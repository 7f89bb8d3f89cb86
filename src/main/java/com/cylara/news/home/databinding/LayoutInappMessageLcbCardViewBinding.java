package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_inapp_message_lcb_card_view.xml. No view or variable of it is used yet.
 */
public class LayoutInappMessageLcbCardViewBinding extends BaseDataBinding {
  public LayoutInappMessageLcbCardViewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

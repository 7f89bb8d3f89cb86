package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_firebase_inapp_card.xml. No view or variable of it is used yet.
 */
public class LayoutFirebaseInappCardBinding extends BaseDataBinding {
  public LayoutFirebaseInappCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

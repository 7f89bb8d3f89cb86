/*
 * Tablet binding of the in-app card. It extends the phone binding unchanged, so setCard and
 * executeBindings behave the same way.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/layout_firebase_inapp_card.xml (see InAppMessageBinding).
 */
public class LayoutFirebaseInappCardSw600dpBinding extends LayoutFirebaseInappCardBinding {
  public LayoutFirebaseInappCardSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

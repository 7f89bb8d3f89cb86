/*
 * Concrete phone binding of the in-app card. Card binding and every view field come from
 * InAppMessageBinding.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_firebase_inapp_card.xml (see InAppMessageBinding). */
public class LayoutFirebaseInappCardBinding extends InAppMessageBinding {
  public LayoutFirebaseInappCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Tablet-landscape binding of the dialog. It inherits the default implementation, so it has the
 * same fields, and any view missing from its layout is null.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp-land/fragment_war_top_dialog.xml. Its views are FragmentWarTopDialogBinding's.
 */
public class FragmentWarTopDialogSw600dpLandBinding extends FragmentWarTopDialogBindingImpl {
  public FragmentWarTopDialogSw600dpLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

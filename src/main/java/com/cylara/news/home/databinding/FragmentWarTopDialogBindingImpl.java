/*
 * Concrete binding for the default dialog layout. It adds nothing of its own, and both tablet
 * variants extend it.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_war_top_dialog.xml. Its views are FragmentWarTopDialogBinding's.
 */
public class FragmentWarTopDialogBindingImpl extends FragmentWarTopDialogBinding {
  public FragmentWarTopDialogBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

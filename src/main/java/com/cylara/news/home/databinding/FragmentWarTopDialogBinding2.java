package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_war_top_dialog.xml. No view or variable of it is used yet.
 */
public class FragmentWarTopDialogBinding2 extends BaseDataBinding {
  public FragmentWarTopDialogBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

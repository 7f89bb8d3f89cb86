/*
 * Concrete LoadStateItemBinding that adds nothing; the three views are found in the abstract
 * parent's constructor.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/load_state_item.xml. */
public class LoadStateItemBindingImpl extends LoadStateItemBinding {
  public LoadStateItemBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

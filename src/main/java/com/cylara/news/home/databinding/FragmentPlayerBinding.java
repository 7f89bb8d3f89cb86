package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_player.xml. No view or variable of it is used yet.
 */
public class FragmentPlayerBinding extends BaseDataBinding {
  public FragmentPlayerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/sport_header.xml. No view or variable of it is used yet.
 */
public class SportHeaderBinding extends BaseDataBinding {
  public SportHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

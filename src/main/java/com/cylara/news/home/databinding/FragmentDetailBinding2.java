package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_detail.xml. No view or variable of it is used yet.
 */
public class FragmentDetailBinding2 extends BaseDataBinding {
  public FragmentDetailBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

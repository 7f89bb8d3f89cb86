package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_section.xml. No view or variable of it is used yet.
 */
public class FragmentSectionBinding2 extends BaseDataBinding {
  public FragmentSectionBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

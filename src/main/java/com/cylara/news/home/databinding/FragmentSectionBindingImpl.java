package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_section.xml as the data-binding mapper builds it; SectionFragment
 * reads it as FragmentSectionBinding.
 */
public class FragmentSectionBindingImpl extends FragmentSectionBinding {
  public FragmentSectionBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

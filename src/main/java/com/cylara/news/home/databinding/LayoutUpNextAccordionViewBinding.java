package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_up_next_accordion_view.xml (multi-root). No view or variable of it is used yet.
 */
public class LayoutUpNextAccordionViewBinding extends BaseDataBinding {
  public LayoutUpNextAccordionViewBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
  }
}

package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_box_ad.xml. */
public class LayoutBoxAdBinding2 extends LayoutBoxAdBinding {
  public LayoutBoxAdBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}

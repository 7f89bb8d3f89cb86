/*
 * Concrete binding for the ad row. Its adContainer comes from the abstract parent.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_box_ad.xml. */
public class LayoutBoxAdBindingImpl extends LayoutBoxAdBinding {
  public LayoutBoxAdBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}

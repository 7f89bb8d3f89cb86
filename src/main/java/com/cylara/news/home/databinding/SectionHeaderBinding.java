/*
 * Binds the section header layout, taking every view and variable from FeedHeaderBinding; the
 * constructor only forwards the root.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/section_header.xml, a feed header. */
public class SectionHeaderBinding extends FeedHeaderBinding {
  public SectionHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

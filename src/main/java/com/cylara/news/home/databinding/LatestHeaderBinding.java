/*
 * Binds the latest-news header. It adds nothing to FeedHeaderBinding, so all its fields and
 * behavior come from there.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/latest_header.xml, a feed header. */
public class LatestHeaderBinding extends FeedHeaderBinding {
  public LatestHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

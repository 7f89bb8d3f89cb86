/*
 * Binds the recommend header layout, taking every view and variable from FeedHeaderBinding; the
 * constructor only forwards the root.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/recommend_header.xml, a feed header. */
public class RecommendHeaderBinding extends FeedHeaderBinding {
  public RecommendHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

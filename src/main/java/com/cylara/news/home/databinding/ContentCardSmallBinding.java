/*
 * Small article card; ArticleCardBinding supplies its view fields, article binding and tap
 * handling without change.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_small.xml, an article card. */
public class ContentCardSmallBinding extends ArticleCardBinding {
  public ContentCardSmallBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Latest-small article card; view lookup, article binding and tap routing are inherited from
 * ArticleCardBinding unchanged.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_latest_small.xml, an article card. */
public class ContentCardLatestSmallBinding extends ArticleCardBinding {
  public ContentCardLatestSmallBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Large article card that adds nothing to ArticleCardBinding; view lookup, binding and tap
 * handling all come from the parent.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_large.xml, an article card. */
public class ContentCardLargeBinding extends ArticleCardBinding {
  public ContentCardLargeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

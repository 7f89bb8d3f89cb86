/*
 * Medium article card whose constructor only forwards to ArticleCardBinding, which does all
 * lookup, binding and click routing.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_medium.xml, an article card. */
public class ContentCardMediumBinding extends ArticleCardBinding {
  public ContentCardMediumBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
